/*
 * Binds like notices into cards. The view model fills the text. The right picture is a fixed image
 * for special shares; otherwise it is the item's picture URL loaded through Glide. Through
 * ARouter, the left image opens the user's detail page and the card opens the common web view on
 * the item's share URL.
 */
package com.renrilio.minecomponent.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.UserCardBaseBinding;
import com.renrilio.minecomponent.viewmodel.NtcLikedItemViewModel;

import java.util.List;

public class LikedNoticeAdapter extends BaseBindingAdapter<NtcLikedItemViewModel, UserCardBaseBinding> {
    public LikedNoticeAdapter(List<NtcLikedItemViewModel> data) {
        super(R.layout.mine_item_ntc_liked, data);
    }


    @Override
    protected void convert(UserCardBaseBinding binding, NtcLikedItemViewModel item) {
        binding.setViewModel(item);
        if(item.isSpecialShare()){
            binding.rightImage.setImageResource(R.mipmap.mine_notice_liked_resort_cmt);
        }else{
            GlideUtils.loadImage(mContext, binding.rightImage, item.getPicUrl());
        }

        // The listeners capture this bind's item and are reset on each bind, so a reused card
        // always routes to the item it currently shows.
        binding.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/mine/userdetailinfo")
                        .withString("uid", item.getUid())
                        .navigation();
            }
        });

        binding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/common/webview").withString("url", item.getShareUrl()).navigation();
            }
        });
    }
}
