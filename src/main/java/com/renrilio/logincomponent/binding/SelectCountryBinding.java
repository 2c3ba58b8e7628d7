/*
 * Abstract binding for the country-selection screen. It exposes the Toolbar and the RecyclerView
 * as public fields, filled in from the subclass constructor, and requires subclasses to accept a
 * SelectCountryViewModel.
 */
package com.renrilio.logincomponent.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.logincomponent.viewmodel.SelectCountryViewModel;

public abstract class SelectCountryBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final RecyclerView countryList;
    protected SelectCountryBinding(Object bindingComponent, View root, int localFieldCount
            , Toolbar toolbar
            , RecyclerView countryList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.countryList = countryList;
    }
    public abstract void setViewModel(SelectCountryViewModel ViewModel);

}
