/*
 * Binds user manager rows with the tracks_item_user_manager layout, setting the view model and
 * checking the box from the item's selected state.
 */
package com.renrilio.trackscomponent.ui.adapter;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.CheckItemBaseBinding;
import com.renrilio.trackscomponent.viewmodel.UserItemViewModel;

import java.util.List;

/**
 * @Package: com.renrilio.trackscomponent.ui.adapter
 */
public class UserManagerAdapter extends BaseBindingAdapter<UserItemViewModel, CheckItemBaseBinding> {

    public UserManagerAdapter(List<UserItemViewModel> data) {
        super(R.layout.tracks_item_user_manager, data);
    }

    @Override
    protected void convert(CheckItemBaseBinding binding, UserItemViewModel item) {
        binding.setViewModel(item);
        // Set after the view model, so the box shows isSelected for the item this row now holds.
        binding.checkBox.setChecked(item.isSelected());
    }
}
