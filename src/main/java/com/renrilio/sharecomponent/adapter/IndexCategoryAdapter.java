/*
 * Binds index category view models to icon rows. After handing the item to data binding, it loads
 * each category's icon through GlideUtils with a corner radius of 1.
 */
package com.renrilio.sharecomponent.adapter;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.IndexCategoryViewModel;

import java.util.List;

public class IndexCategoryAdapter extends BaseBindingAdapter<IndexCategoryViewModel, com.renrilio.sharecomponent.databinding.IconBinding> {

    public IndexCategoryAdapter(List<IndexCategoryViewModel> data) {
        super(R.layout.share_item_index_category, data);
    }


    @Override
    protected void convert(final com.renrilio.sharecomponent.databinding.IconBinding binding, IndexCategoryViewModel item) {
        binding.setViewModel(item);
        GlideUtils.loadImageWithRadius(mContext, item.icon.get(), binding.icon, 1);
    }

    /**
     * Returns the base count unchanged, so the number of rows is whatever the base adapter
     * reports.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

}
