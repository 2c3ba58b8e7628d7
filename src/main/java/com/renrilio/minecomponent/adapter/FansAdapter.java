/*
 * Binds fan entries into rows with a follow toggle. A click sets the button to the view model's
 * next follow status. It then reports the user data and the new checked state to the optional
 * listener given at construction. The badge icon follows the talent-probation flag, and the
 * subtitle colour follows the vip flag.
 */
package com.renrilio.minecomponent.adapter;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.goskibase.viewmodel.UserHomeItemViewModel;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.CheckableItemBindingBase;
import com.renrilio.minecomponent.listener.FollowingPeopleClickListener;

import java.util.List;

public class FansAdapter extends BaseBindingAdapter<UserHomeItemViewModel, CheckableItemBindingBase> {
    FollowingPeopleClickListener followListener;

    public FansAdapter(List<UserHomeItemViewModel> data,FollowingPeopleClickListener followListener) {
        super(R.layout.mine_item_fans, data);
        this.followListener = followListener;
    }

    @Override
    protected void convert(CheckableItemBindingBase binding, UserHomeItemViewModel item) {
        binding.setCheckableViewModel(item);
        binding.imageView.setImageResource(item.isTalentProbation()?R.mipmap.common_blue_vip:R.mipmap.common_user_badge_vip);
        binding.checkButton.setChecked(item.getCurrentFollowStatus());
        // The button is set from getNextChangeFollowStatus before the listener reads isChecked, so
        // the listener receives the status just chosen, not the old one.
        binding.checkButton.setOnClickListener(v->{
            binding.checkButton.setChecked(item.getNextChangeFollowStatus());
            if(null!=followListener){
                followListener.onFollowingPeopleItemClickListener(item.getUserHomeData(),binding.checkButton.isChecked());
            }
        });

        binding.subtitleText.setTextColor(binding.subtitleText.getContext().getResources().getColor(item.vip.get()?R.color.common_colorOrange:R.color.common_color_black));
    }
}
