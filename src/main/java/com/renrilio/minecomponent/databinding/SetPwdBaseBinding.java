/*
 * Abstract data-binding base for the set-password screen that only holds a bindable view model and
 * leaves setViewModel to a concrete subclass.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.viewmodel.SetPwdViewModel;

public abstract class SetPwdBaseBinding extends ViewDataBinding {

    @Bindable
    protected SetPwdViewModel viewModel;

    /**
     * Adds no views; localFieldCount is passed straight through to ViewDataBinding.
     */
    protected SetPwdBaseBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setViewModel(@Nullable SetPwdViewModel viewModel);
}
