/*
 * Abstract base that holds the CareGroupItemViewModel, which UserInfoItemBinding fills and reads,
 * and leaves setViewModel for the subclass to implement.
 */
package com.renrilio.logincomponent.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.logincomponent.viewmodel.CareGroupItemViewModel;

public abstract class UserInfoBindingBase extends ViewDataBinding {
    protected CareGroupItemViewModel viewModel;
    protected UserInfoBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setViewModel(CareGroupItemViewModel ViewModel);

}
