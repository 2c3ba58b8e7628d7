/*
 * Exposes a CoutryCode model's code, name and checked flag to data binding. It keeps no state of
 * its own, so each getter reads the wrapped model live.
 */
package com.renrilio.logincomponent.viewmodel;

import androidx.databinding.BaseObservable;

import com.renrilio.logincomponent.model.CoutryCode;

public class CountryItemViewModel extends BaseObservable {

    CoutryCode country;

    public CountryItemViewModel(CoutryCode country) {
        this.country = country;
    }

    public String getCountryCode() {
        return country.getCountryCode();
    }

    public String getCountryName() {
        return country.getCountryName();
    }

    public boolean isChecked() {
        return country.isChecked();
    }
}
