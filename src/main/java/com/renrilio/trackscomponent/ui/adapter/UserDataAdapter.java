/*
 * Binds followable user rows with the tracks_item_user_data layout. It sets the view model, picks
 * a badge icon and shows the follow state on the check button. Taps are passed to a
 * FollowingPeopleClickListener together with the new state.
 */
package com.renrilio.trackscomponent.ui.adapter;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.TracksCheckableBinding;
import com.renrilio.trackscomponent.locationimp.FollowingPeopleClickListener;
import com.renrilio.trackscomponent.viewmodel.UserHomeViewModel;

import java.util.List;

/**
 * @Package: com.renrilio.trackscomponent.ui.adapter
 */
public class UserDataAdapter extends BaseBindingAdapter<UserHomeViewModel, TracksCheckableBinding> {
    FollowingPeopleClickListener userClickListener;

    public UserDataAdapter(List<UserHomeViewModel> data, FollowingPeopleClickListener onChecked) {
        super(R.layout.tracks_item_user_data, data);
        this.userClickListener = onChecked;
    }

    @Override
    protected void convert(TracksCheckableBinding binding, final UserHomeViewModel item) {
        binding.setViewModel(item);
        // When isShowFollow is true the row gets the blue vip icon; otherwise it gets the user
        // badge vip icon.
        binding.iconImage.setImageResource(item.isShowFollow() ? R.mipmap.common_blue_vip : R.mipmap.common_user_badge_vip);
        binding.checkButton.setChecked(item.getCurrentFollowStatus());
        binding.checkButton.setOnClickListener(view -> {
            // The button moves to the next follow status first, so the listener receives the new
            // checked state.
            binding.checkButton.setChecked(item.getNextFollowStatus());
            if (userClickListener != null) {
                userClickListener.onFollowingPeopleItemClickListener(item.getUserHome(), binding.checkButton.isChecked());
            }
        });

    }
}
