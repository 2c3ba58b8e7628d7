/*
 * Declares the binding for a screen with a toolbar, a search button and a frame container, exposed
 * as final fields so callers can use the views directly. setViewModel takes a MyCircleViewModel
 * and is left for the subclass.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.MyCircleViewModel;

public abstract class MyCircleBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final FrameLayout frameContainer;
    public final ImageButton searchButton;



    /**
     * The constructor takes the views in the order toolbar, container, search button; subclasses
     * must pass them in that order.
     */
    protected MyCircleBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, FrameLayout frameContainer, ImageButton searchButton) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.frameContainer = frameContainer;
        this.searchButton = searchButton;
    }


    public abstract void setViewModel(MyCircleViewModel viewModel);
}
