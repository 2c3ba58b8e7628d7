/*
 * Binds comment notices into cards. The view model drives the bound text, and the background
 * picture is chosen per item. Two click handlers route through ARouter: the avatar opens the user
 * detail page for the item's uid, and the card opens the common web view on the item's share URL.
 */
package com.renrilio.minecomponent.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.FeedItemBinding;
import com.renrilio.minecomponent.viewmodel.NtcCommentItemViewModel;

import java.util.List;

public class CommentNoticeAdapter extends BaseBindingAdapter<NtcCommentItemViewModel, FeedItemBinding> {
    public CommentNoticeAdapter(List<NtcCommentItemViewModel> data) {
        super(R.layout.mine_item_ntc_cmt, data);
    }

    @Override
    protected void convert(FeedItemBinding binding, NtcCommentItemViewModel item) {
        binding.setUserCardViewModel(item);

        // Special-share notices show a fixed local image instead of loading the item's resource
        // URL through Glide.
        if (item.isSpecialShare()) {
            binding.backgroundImage.setImageResource(R.mipmap.mine_notice_liked_resort_cmt);
        } else {
            GlideUtils.loadImage(mContext, binding.backgroundImage, item.getResUrl());
        }

        // The listeners capture this bind's item, so they are set again on every bind to follow
        // cell reuse.
        binding.avatarImage.setOnClickListener(new View.OnClickListener() {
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
                ARouter.getInstance().build("/common/webview").withString("url", item.getShrUrl()).navigation();
            }
        });
    }
}
