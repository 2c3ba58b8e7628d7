/*
 * Shows a list of cities by inflating the city row layout and giving each item's view model to the
 * row binding, which fills the row on its own.
 */
package com.renrilio.minecomponent.adapter;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.TextItemBindingBase;
import com.renrilio.minecomponent.viewmodel.CityItemViewModel;

import java.util.List;

public class CityAdapter extends BaseBindingAdapter<CityItemViewModel, TextItemBindingBase> {
    public CityAdapter(List<CityItemViewModel> data) {
        super(R.layout.mine_item_city, data);
    }

    @Override
    protected void convert(TextItemBindingBase binding, CityItemViewModel item) {
        binding.setItemViewModel(item);
    }
}
