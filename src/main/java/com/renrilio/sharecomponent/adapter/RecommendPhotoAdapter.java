/*
 * Binds each ski field view model to a recommended photo row through data binding only. convert
 * just sets the view model, so the row's content is decided entirely by the layout's binding
 * expressions.
 */
package com.renrilio.sharecomponent.adapter;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.SkiFieldItemViewModel;

import java.util.List;

public class RecommendPhotoAdapter extends BaseBindingAdapter<SkiFieldItemViewModel, com.renrilio.sharecomponent.databinding.RecommendPhotoSkiFieldItemBinding> {

    public RecommendPhotoAdapter(List<SkiFieldItemViewModel> data) {
        super(R.layout.share_item_recommend_photo_ski_field, data);
    }

    @Override
    protected void convert(final com.renrilio.sharecomponent.databinding.RecommendPhotoSkiFieldItemBinding binding, SkiFieldItemViewModel item) {
        binding.setViewModel(item);
    }
}
