/*
 * Holds a layout's root View as a final reference and declares the setter through which a concrete
 * subclass receives an ActivityTagViewModel.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.ActivityTagViewModel;

public abstract class ActivityTagBinding extends ViewDataBinding {
    public final View viewRoot;

    public abstract void setViewModel(ActivityTagViewModel viewModel);

    /**
     * The first three arguments go to ViewDataBinding unchanged; only viewRoot is kept here.
     */
    protected ActivityTagBinding(Object bindingComponent, View view, int i, View viewRoot) {
        super(bindingComponent, view, i);
        this.viewRoot = viewRoot;
    }
}
