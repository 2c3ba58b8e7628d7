/*
 * Single-layout list binding each UserSortViewModel to a media_item_user_info row through data
 * binding alone, with no view code.
 */
package com.renrilio.mediacomponent.ui.adapter;

import com.common.component.basiclib.adapter.BaseSingleTypeBindingAdapter;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.AbstractUserInfoBinding;
import com.renrilio.mediacomponent.viewmodel.UserSortViewModel;

import java.util.List;

public class UserInfoAdapter extends BaseSingleTypeBindingAdapter<UserSortViewModel, AbstractUserInfoBinding> {
  public UserInfoAdapter(List<UserSortViewModel> data) {
    super(R.layout.media_item_user_info, data);
  }

  @Override
  protected void bindItem(AbstractUserInfoBinding DataBinding, UserSortViewModel item) {
    DataBinding.setViewModel(item);
  }
}
