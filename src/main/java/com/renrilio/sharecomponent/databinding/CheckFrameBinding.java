/*
 * Exposes a check box, a frame and an image view as final public fields, with a
 * PhotoDetailViewModel slot that subclasses fill through setViewModel.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.PhotoDetailViewModel;

public abstract class CheckFrameBinding extends ViewDataBinding {
 public final CheckBox checkBox;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
 protected PhotoDetailViewModel mViewModel;
    /**
     * Hands the binding component, the root view and the count of observed fields to
     * ViewDataBinding, then keeps the three view references for callers.
     */
    protected CheckFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, FrameLayout frameLayout, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
    }

    public abstract void setViewModel(PhotoDetailViewModel ViewModel);

}
