/*
 * Binds nearby-friend rows using the fixed tracks_item_nearby_friends layout. It sets the view
 * model, hides the title, and shows the badge label only when there is badge text. It also shows
 * the follow state on the check button, colors the nickname by vip status, and passes button taps
 * to a follow callback.
 */
package com.renrilio.trackscomponent.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.goskibase.callback.FollowClickCallback;
import com.renrilio.goskibase.viewmodel.UserHomeItemViewModel;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.CheckableItemBinding;

import java.util.List;

/**
 * @Package: com.renrilio.trackscomponent.ui.adapter
 */
public class NearbyFriendsAdapter extends BaseBindingAdapter<UserHomeItemViewModel, CheckableItemBinding> {

    private FollowClickCallback followClickListener;

    public NearbyFriendsAdapter(List<UserHomeItemViewModel>data, FollowClickCallback clickCallback) {
        super(R.layout.tracks_item_nearby_friends, data);
        this.followClickListener = clickCallback;
    }

    @Override
    protected void convert(CheckableItemBinding binding, final UserHomeItemViewModel item) {
        binding.setViewModel(item);
        binding.titleText.setVisibility(View.GONE);
        binding.labelLayout.setVisibility(TextUtils.isEmpty(item.getFirstBadgeDesc()) ? View.GONE : View.VISIBLE);
        binding.checkButton.setChecked(item.getCurrentFollowStatus());
        binding.checkButton.setOnClickListener(view -> {
            // The button moves to the next follow status before the callback runs, so isChecked
            // hands the callback the new state.
            binding.checkButton.setChecked(item.getUserHomeData().getNextChangeFollowStatus());
            if (followClickListener != null) {
                followClickListener.followClick(item.getUserId(), binding.checkButton.isChecked());
            }
        });
        // Orange for vip, black otherwise. vip must hold a value, because its Boolean is unboxed
        // here.
        binding.subtitleText.setTextColor(binding.subtitleText.getContext().getResources().getColor(item.vip.get() ? R.color.common_colorOrange: R.color.common_color_black));


    }
}
