/*
 * Abstract data-binding base for an image list item. It holds a frame container, the image view
 * inside it, and a protected SkiPhotoViewModel slot that a concrete setViewModel can fill for its
 * binding pass.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.sharecomponent.viewmodel.SkiPhotoViewModel;

public abstract class ImageItemBindingBase extends ViewDataBinding {

    public final FrameLayout container;
    public final NiceImageView image;
    // variables
    protected SkiPhotoViewModel viewModel;

    // Methods
    protected ImageItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, NiceImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.image = image;
    }
    /**
     * Implemented by concrete bindings; this base neither stores the model nor triggers a rebind
     * itself.
     */
    public abstract void setViewModel(SkiPhotoViewModel ViewModel);
}
