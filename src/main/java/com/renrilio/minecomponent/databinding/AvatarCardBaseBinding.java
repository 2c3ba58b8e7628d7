/*
 * Abstract data-binding base that holds an avatar image view and its card container, plus a
 * nullable comment-display view model that subclasses set and read when binding.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.minecomponent.viewmodel.NtcCommentDisplayViewModel;

public abstract class AvatarCardBaseBinding extends ViewDataBinding {
    /**
     * Starts null and is protected so a subclass can store the model given to setViewModel and
     * read it during binding.
     */
    @Nullable
    protected NtcCommentDisplayViewModel viewModel;
    @NonNull
    public final NiceImageView avatar;
    @NonNull
    public final CardView card;
    protected AvatarCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NiceImageView avatar, CardView card
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.card = card;
    }
    public abstract void setViewModel(@Nullable NtcCommentDisplayViewModel vm);

}
