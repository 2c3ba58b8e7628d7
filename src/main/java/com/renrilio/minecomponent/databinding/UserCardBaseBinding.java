/*
 * Abstract data-binding base for a liked-user card item with two round images and a card view,
 * plus a bindable view model whose setter a concrete subclass provides.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.minecomponent.viewmodel.NtcLikedItemViewModel;

public abstract class UserCardBaseBinding extends ViewDataBinding {

    @NonNull
    public final NiceImageView leftImage;
    @NonNull
    public final NiceImageView rightImage;
    @NonNull
    public final CardView cardView;
    /**
     * Stored by the subclass's setViewModel; null is allowed.
     */
    @Bindable
    protected NtcLikedItemViewModel viewModel;

    /**
     * Assignment is positional: avatar fills leftImage and backAvatar fills rightImage, so
     * subclasses must pass the views in that order.
     */
    protected UserCardBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                  NiceImageView avatar, NiceImageView backAvatar, CardView cardView) {
        super(bindingComponent, view, localFieldCount);
        this.leftImage = avatar;
        this.rightImage = backAvatar;
        this.cardView = cardView;
    }

    public abstract void setViewModel(@Nullable NtcLikedItemViewModel viewModel);
}
