/*
 * Exposes no view fields, only a protected CityItemViewModel slot and the abstract setter that
 * supplies it; the constructor passes its arguments straight to ViewDataBinding.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.viewmodel.CityItemViewModel;

/**
 * Base binding for a single text list item.
 */
public abstract class TextItemBindingBase extends ViewDataBinding {

    // variables
    protected CityItemViewModel itemViewModel;

    protected TextItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItemViewModel(@Nullable CityItemViewModel itemViewModel);
}
