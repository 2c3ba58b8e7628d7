/*
 * Abstract base that keeps the recycleLayout view given at construction and leaves the
 * SkiActivityViewModel setter to subclasses.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.SkiActivityViewModel;

/**
 * Base binding with a single view, recycleLayout, typed as plain View so any layout type can fill
 * it.
 */
public abstract class SkiActivitySubBinding extends ViewDataBinding {

    public final View recycleLayout;

    /**
     * localFieldCount passes straight to the base class; recycleLayout is fixed for the binding's
     * lifetime.
     */
    protected SkiActivitySubBinding(Object bindingComponent, View root, int localFieldCount, View recycleLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recycleLayout = recycleLayout;
    }


    public abstract void setViewModel(SkiActivityViewModel viewModel);
}
