/*
 * Abstract data-binding base that holds an AspectRatioItemViewModel in mViewModel for subclasses
 * and requires each subclass to implement setViewModel, which stores the model and drives
 * rebinding.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ModelBaseBinding extends ViewDataBinding {

    protected com.renrilio.mediacomponent.viewmodel.AspectRatioItemViewModel mViewModel;

    protected ModelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(com.renrilio.mediacomponent.viewmodel.AspectRatioItemViewModel viewModel);

}
