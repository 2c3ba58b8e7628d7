/*
 * Lists recommended users, each with an avatar and a follow toggle whose clicks go to an optional
 * callback. The toggle shows the item's current follow status when bound. On click it switches to
 * the item's next status, and then the callback receives the user id as a string and the new
 * checked state.
 */
package com.renrilio.sharecomponent.adapter;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.goskibase.callback.FollowClickCallback;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.CheckableButtonBinding;
import com.renrilio.sharecomponent.viewmodel.RecommendedUserViewModel;

import java.util.List;

public class RecommendUserAdapter extends BaseBindingAdapter<RecommendedUserViewModel, CheckableButtonBinding> {

    /**
     * May be null, in which case a click only updates the toggle.
     */
    FollowClickCallback followListener;

    public RecommendUserAdapter(List<RecommendedUserViewModel> data, FollowClickCallback listener) {
        super(R.layout.share_item_recommend_user, data);
        followListener = listener;
    }


    @Override
    protected void convert(CheckableButtonBinding binding, RecommendedUserViewModel item) {
        binding.setViewModel(item);
        binding.cbCheck.setChecked(item.getCurrentFollowStatus());
        binding.cbCheck.setOnClickListener(v -> {
            // The new state is taken from the item instead of being flipped by the view, so the
            // item decides what follows each click.
            binding.cbCheck.setChecked(item.getNextFollowStatus());
            if (followListener != null) {
                followListener.followClick(String.valueOf(item.getUid()), binding.cbCheck.isChecked());
            }
        });
        // Loads the avatar URL into the right-hand image and passes the default user avatar
        // resource along with it.
        GlideUtils.loadTransformedImage(mContext, R.mipmap.common_default_user_avatar,
                item.avatar.get(), binding.ivRight);
    }


}
