/*
 * Abstract data-binding base for a single-image layout. It holds the final ImageView reference and
 * a protected FeedItemViewModel slot that subclasses fill through setViewModel.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.FeedItemViewModel;

public abstract class ImageBindingBase extends ViewDataBinding {

    public final ImageView image;
    // variables
    protected FeedItemViewModel viewModel;

    // Methods
    protected ImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
    /**
     * Implementations decide whether setting the model schedules a rebind.
     */
    public abstract void setViewModel(FeedItemViewModel ViewModel);
}
