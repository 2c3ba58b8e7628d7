/*
 * Binds followed users into rows with a care button that toggles following. A click sets the
 * button to the view model's next follow status and reports the user data and the resulting
 * checked state to the optional listener. The badge icon follows the talent-probation flag, and
 * the title turns orange for vip users.
 */
package com.renrilio.minecomponent.adapter;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.goskibase.viewmodel.UserHomeSimpleViewModel;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.CheckItemBinding;
import com.renrilio.minecomponent.listener.FollowingPeopleClickListener;

import java.util.List;

public class FollowingPeopleAdapter extends BaseBindingAdapter<UserHomeSimpleViewModel, CheckItemBinding> {
    FollowingPeopleClickListener followListener;

    public FollowingPeopleAdapter(List<UserHomeSimpleViewModel> data, FollowingPeopleClickListener followListener) {
        super(R.layout.mine_item_following_people, data);
        this.followListener = followListener;
    }

    @Override
    protected void convert(CheckItemBinding checkItemBinding, UserHomeSimpleViewModel item) {
        checkItemBinding.setViewModel(item);
        checkItemBinding.icon.setImageResource(item.isTalentProbation()?R.mipmap.common_blue_vip:R.mipmap.common_user_badge_vip);
        // convert does not set the button's initial checked state, so that state comes only from
        // what the binding does with the view model.
        checkItemBinding.careButton.setOnClickListener(v -> {
            checkItemBinding.careButton.setChecked(item.getNextChangeFollowStatus());
            if (null != followListener) {
                followListener.onFollowingPeopleItemClickListener(item.getUserHomeData(), checkItemBinding.careButton.isChecked());
            }

        });
        checkItemBinding.titleText.setTextColor(checkItemBinding.titleText.getContext().getResources().getColor(item.vip.get() ? R.color.common_colorOrange : R.color.common_color_black));
    }
}
