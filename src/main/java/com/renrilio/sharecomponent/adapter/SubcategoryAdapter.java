/*
 * Binds each head config view model to a subcategory row through data binding only. The whole row
 * content comes from the layout's binding expressions.
 */
package com.renrilio.sharecomponent.adapter;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.HeadConfigViewModel;

import java.util.List;

public class SubcategoryAdapter extends BaseBindingAdapter<HeadConfigViewModel, com.renrilio.sharecomponent.databinding.EmptyBinding> {

    public SubcategoryAdapter(List<HeadConfigViewModel> data) {
        super(R.layout.share_layout_item_subcategories, data);
    }

    @Override
    protected void convert(final com.renrilio.sharecomponent.databinding.EmptyBinding binding, HeadConfigViewModel item) {
        binding.setViewModel(item);
    }

}
