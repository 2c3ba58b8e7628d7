/*
 * Holds the views of an avatar layout (a FrameLayout, a LinearLayout and a NiceImageView) as final
 * public fields. It also keeps the UserItemViewModel slot, which concrete subclasses fill through
 * setViewModel.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.sharecomponent.viewmodel.UserItemViewModel;

public abstract class AvatarBinding extends ViewDataBinding {
 public final FrameLayout frameLayout;
    public final LinearLayout linearLayout;
    public final NiceImageView avatarImage;
 protected UserItemViewModel mViewModel;
    /**
     * Keeps the three views a subclass found in the inflated hierarchy. They are final, so a
     * binding keeps the same views for its whole life.
     */
    protected AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, LinearLayout linearLayout, NiceImageView avatarImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.avatarImage = avatarImage;
    }

    public abstract void setViewModel(UserItemViewModel ViewModel);

}
