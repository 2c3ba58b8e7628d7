package com.renrilio.logincomponent.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.logincomponent.viewmodel.CountryItemViewModel;

/**
 * Base for the phone-code row; titleText is exposed to callers, the view model is kept for
 * subclasses.
 */
public abstract class PhoneCodeBindingBase extends ViewDataBinding {
    public final TextView titleText;
    protected CountryItemViewModel viewModel;
    protected PhoneCodeBindingBase(Object bindingComponent, View root, int localFieldCount
            , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
    public abstract void setViewModel(CountryItemViewModel ViewModel);

}
