/*
 * Abstract holder for the container and image views and the bound CircleViewModel, which
 * CircleBinding fills.
 */
package com.renrilio.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.android.viewmodel.CircleViewModel;

abstract public class CircleBindingBase  extends ViewDataBinding {

    // views
    public final FrameLayout container;
    /**
     * Receives the click listener that forwards to the view model.
     */
    public final ImageView imageView;
    // variables
    protected com.renrilio.android.viewmodel.CircleViewModel viewModel;

    protected CircleBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , ImageView imageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageView = imageView;
    }

    /**
     * CircleBinding stores the model and requests a rebind without observing it.
     */
    public abstract void setViewModel(CircleViewModel viewModel);
}
