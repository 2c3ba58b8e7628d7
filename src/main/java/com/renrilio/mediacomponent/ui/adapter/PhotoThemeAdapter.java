/*
 * Single-layout list binding each ThemeItemViewModel to a media_item_photo_theme row through data
 * binding alone, with no view code.
 */
package com.renrilio.mediacomponent.ui.adapter;

import com.common.component.basiclib.adapter.BaseSingleTypeBindingAdapter;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.FlagItemBinding;
import com.renrilio.mediacomponent.viewmodel.ThemeItemViewModel;

import java.util.List;

public class PhotoThemeAdapter extends BaseSingleTypeBindingAdapter<ThemeItemViewModel, FlagItemBinding> {

  public PhotoThemeAdapter(List<ThemeItemViewModel> data) {
    super(R.layout.media_item_photo_theme, data);
  }

  @Override
  protected void bindItem(FlagItemBinding flagItemBinding, ThemeItemViewModel item) {
    flagItemBinding.setViewModel(item);
  }
}
