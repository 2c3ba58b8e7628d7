/*
 * Abstract data-binding base for an avatar layout. The constructor passes the binding component,
 * root view and observable-slot count to ViewDataBinding and keeps the image view and its
 * container as final public fields for callers to reach directly.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.mediacomponent.viewmodel.ImageResourceViewModel;

public abstract class AvatarBinding extends ViewDataBinding {

    /**
     * Protected so a subclass's setViewModel can store the bound ImageResourceViewModel where its
     * binding code can read it.
     */
    protected ImageResourceViewModel viewModel;

    public final NiceImageView avatarView;

    public final FrameLayout avatarContainer;

    protected AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NiceImageView avatarView, FrameLayout avatarContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.avatarContainer = avatarContainer;
    }

    public abstract void setViewModel(ImageResourceViewModel ViewModel);
}
