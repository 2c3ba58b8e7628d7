/*
 * Shows a list of provinces; each row is inflated from the province layout and filled only by
 * setting the item's view model on its binding.
 */
package com.renrilio.minecomponent.adapter;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.TextItemBinding;
import com.renrilio.minecomponent.viewmodel.ProvinceItemViewModel;

import java.util.List;

public class ProvinceAdapter extends BaseBindingAdapter<ProvinceItemViewModel, TextItemBinding> {
    public ProvinceAdapter(List<ProvinceItemViewModel> data) {
        super(R.layout.mine_item_province, data);
    }

    @Override
    protected void convert(TextItemBinding binding, ProvinceItemViewModel item) {
        binding.setViewModel(item);
    }
}
