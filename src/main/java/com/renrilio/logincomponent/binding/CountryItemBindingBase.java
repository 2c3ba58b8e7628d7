/*
 * Abstract base that holds the SkillLevelViewModel, which CountryItemBinding fills and reads, and
 * leaves setViewModel for subclasses to implement.
 */
package com.renrilio.logincomponent.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.logincomponent.viewmodel.SkillLevelViewModel;

public abstract class CountryItemBindingBase extends ViewDataBinding {
    protected SkillLevelViewModel viewModel;
    protected CountryItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setViewModel(SkillLevelViewModel ViewModel);

}
