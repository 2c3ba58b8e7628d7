package com.renrilio.logincomponent.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.logincomponent.viewmodel.CountryItemViewModel;

/**
 * Base for the phone-code row; viewName is exposed to callers, the view model is kept for
 * subclasses.
 */
public abstract class PhoneCodeBindingBase extends ViewDataBinding {
    public final TextView viewName;
    protected CountryItemViewModel viewModel;
    protected PhoneCodeBindingBase(Object bindingComponent, View root, int localFieldCount
            , TextView viewName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.viewName = viewName;
    }
    public abstract void setViewModel(CountryItemViewModel ViewModel);

}
