/*
 * Single-layout list binding each AspectRatioItemViewModel to a media_item_photo_ratio row through
 * data binding alone, with no view code.
 */
package com.renrilio.mediacomponent.ui.adapter;

import com.common.component.basiclib.adapter.BaseSingleTypeBindingAdapter;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.ModelBaseBinding;
import com.renrilio.mediacomponent.viewmodel.AspectRatioItemViewModel;

import java.util.List;

public class PhotoRatioAdapter extends BaseSingleTypeBindingAdapter<AspectRatioItemViewModel, ModelBaseBinding> {

  public PhotoRatioAdapter(List<AspectRatioItemViewModel> list) {
    super(R.layout.media_item_photo_ratio, list);
  }

  @Override
  protected void bindItem(ModelBaseBinding modelBaseBinding, AspectRatioItemViewModel item) {
    modelBaseBinding.setViewModel(item);
  }
}
