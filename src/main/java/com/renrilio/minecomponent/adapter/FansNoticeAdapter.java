/*
 * Binds new-follower notices into rows with a follow button and two tap targets. A follow click
 * sets the button to the view model's next status and tells the optional listener the user data
 * and a follow state. Tapping either the avatar or the whole card opens the user detail page
 * through ARouter with the item's user id.
 */
package com.renrilio.minecomponent.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.FollowItemBinding;
import com.renrilio.minecomponent.listener.FollowingPeopleClickListener;
import com.renrilio.minecomponent.viewmodel.NtcFansItemViewModel;

import java.util.List;

public class FansNoticeAdapter extends BaseBindingAdapter<NtcFansItemViewModel, FollowItemBinding> {
    FollowingPeopleClickListener followListener;

    public FansNoticeAdapter(List<NtcFansItemViewModel> data,FollowingPeopleClickListener followListener) {
        super(R.layout.mine_item_ntc_fans, data);
        this.followListener = followListener;
    }

    @Override
    protected void convert(FollowItemBinding binding, NtcFansItemViewModel item) {
        binding.setViewModel(item);
        binding.followButton.setChecked(item.getCurrentFollowStatus());
        binding.followButton.setOnClickListener(v->{
            // The listener is told the negation of the state read here, not the state set on the
            // next line; for example, reading true here reports false.
            boolean checked = binding.followButton.isChecked();
            binding.followButton.setChecked(item.getNextChangeFollowStatus());
            if(null!=followListener){
                followListener.onFollowingPeopleItemClickListener(item.getUserHomeData(),!checked);
            }
        });
        binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ARouter.getInstance()
                       .build("/mine/userdetailinfo")
                       .withString("uid", item.getUserId())
                       .navigation();
            }
        });
        // The card and the avatar open the same page with the same uid, so the whole row acts as
        // one tap target.
        binding.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ARouter.getInstance()
                       .build("/mine/userdetailinfo")
                       .withString("uid", item.getUserId())
                       .navigation();
            }
        });
    }
}
