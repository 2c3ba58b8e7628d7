/*
 * Abstract base for a one-image layout. It keeps the ImageView a subclass finds and declares
 * setViewModel; the implementation in this package uses that setter to register the model as an
 * observed field and schedule a rebind.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.ColorFilterViewModel;

/**
 * Binding base for a layout with a single image view and a colour-filter view model.
 */
public abstract class ColorFilterItemBinding extends ViewDataBinding {
 public final ImageView imageView;
 /**
  * Left for subclasses to hold the model set through setViewModel.
  */
 protected ColorFilterViewModel mViewModel;
    protected ColorFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setViewModel(ColorFilterViewModel ViewModel);

}
