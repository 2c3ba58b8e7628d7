/*
 * Binds each share summary view model to a top post row through data binding only. convert sets
 * the view model and nothing else.
 */
package com.renrilio.sharecomponent.adapter;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.TipTextBinding;
import com.renrilio.sharecomponent.viewmodel.ShareSummaryViewModel;

import java.util.List;

public class TopPostAdapter extends BaseBindingAdapter<ShareSummaryViewModel, com.renrilio.sharecomponent.databinding.TipTextBinding> {

    public TopPostAdapter(List<ShareSummaryViewModel> data) {
        super(R.layout.share_layout_item_top_post, data);
    }

    @Override
    protected void convert(final TipTextBinding binding, ShareSummaryViewModel item) {
        binding.setViewModel(item);
    }

}
