/*
 * List adapter for country codes: every row uses login_item_country_code, and each convert call
 * hands that row's CountryItemViewModel to its PhoneCodeBindingBase through setViewModel.
 */
package com.renrilio.logincomponent.ui.adapter;

import com.common.component.basiclib.adapter.BaseSingleItemAdapter;
import com.renrilio.logincomponent.R;
import com.renrilio.logincomponent.binding.PhoneCodeBindingBase;
import com.renrilio.logincomponent.viewmodel.CountryItemViewModel;

import java.util.List;

public class CountryCodeAdapter extends BaseSingleItemAdapter<CountryItemViewModel, PhoneCodeBindingBase> {

    public CountryCodeAdapter(List<CountryItemViewModel> data) {
        super(R.layout.login_item_country_code, data);
    }

    @Override
    protected void convert(PhoneCodeBindingBase binding, CountryItemViewModel item) {
        binding.setViewModel(item);
    }
}
