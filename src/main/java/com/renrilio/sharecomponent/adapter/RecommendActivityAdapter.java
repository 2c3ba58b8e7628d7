/*
 * Binds each recommended camp view model to its activity row through data binding only. convert
 * does nothing beyond setting the view model, so the row's content comes from the layout.
 */
package com.renrilio.sharecomponent.adapter;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.RecommendCampItemViewModel;

import java.util.List;

public class RecommendActivityAdapter extends BaseBindingAdapter<RecommendCampItemViewModel, com.renrilio.sharecomponent.databinding.ContentBaseBinding> {

    public RecommendActivityAdapter(List<RecommendCampItemViewModel> data) {
        super(R.layout.share_item_recommend_activity, data);
    }

    @Override
    protected void convert(final com.renrilio.sharecomponent.databinding.ContentBaseBinding binding, RecommendCampItemViewModel item) {
        binding.setViewModel(item);
    }

}
