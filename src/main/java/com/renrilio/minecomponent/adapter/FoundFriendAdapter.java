/*
 * Binds recommended users into cards with a follow button, up to three shareable pictures and
 * links to the user's detail page. A follow click sets the button from the item's view type and
 * passes the uid and checked state to the callback. Picture and profile handlers are attached only
 * once setShareItemOnClickListener has supplied a share listener. That call must therefore come
 * before cards are bound.
 */
package com.renrilio.minecomponent.adapter;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.goskibase.callback.FollowClickCallback;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.UserCardBinding;
import com.renrilio.minecomponent.viewmodel.RecomUserItemViewModel;

import java.util.List;

public class FoundFriendAdapter extends BaseBindingAdapter<RecomUserItemViewModel, UserCardBinding> {
    FollowClickCallback followListener;
    /**
     * One listener is shared by all cards; each picture view carries its share URL as its tag, so
     * this listener can tell the pictures apart.
     */
    private View.OnClickListener shareItemClickListener ;
    public FoundFriendAdapter(List<RecomUserItemViewModel> data, FollowClickCallback followListener) {
        super(R.layout.mine_item_found_friend, data);
        this.followListener = followListener;
    }


    @Override
    protected void convert(UserCardBinding userCardBinding, RecomUserItemViewModel item) {
        userCardBinding.checkButton.setOnClickListener(v -> {
            userCardBinding.checkButton.setChecked(item.getViewType());
            // followListener is called with no null check, so the adapter needs a callback passed
            // at construction.
            followListener.followClick(item.getUid(), userCardBinding.checkButton.isChecked());
        });
        userCardBinding.setViewModel(item);
        /// 设置图片的分享事件
        if(null!=shareItemClickListener){
            if(!TextUtils.isEmpty(item.shareUrl1)){
                userCardBinding.avatar.setTag(item.shareUrl1);
                userCardBinding.avatar.setOnClickListener(shareItemClickListener);
            } else {
                userCardBinding.avatar.setTag(null);
                userCardBinding.avatar.setOnClickListener(null);
            }

            if(!TextUtils.isEmpty(item.shareUrl2)){
                userCardBinding.badge.setTag(item.shareUrl2);
                userCardBinding.badge.setOnClickListener(shareItemClickListener);
            } else {
                userCardBinding.badge.setTag(null);
                userCardBinding.badge.setOnClickListener(null);
            }

            if(!TextUtils.isEmpty(item.shareUrl3)){
                userCardBinding.icon1.setTag(item.shareUrl3);
                userCardBinding.icon1.setOnClickListener(shareItemClickListener);
            } else {
                userCardBinding.icon1.setTag(null);
                userCardBinding.icon1.setOnClickListener(null);
            }
            // icon2 and the name text both open the user detail page for the item's uid.
            userCardBinding.icon2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   ARouter.getInstance()
                           .build("/mine/userdetailinfo")
                           .withString("uid", item.getUid())
                           .navigation();
                }
            });
            userCardBinding.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance()
                            .build("/mine/userdetailinfo")
                            .withString("uid", item.getUid())
                            .navigation();
                }
            });
        }

    }

    public void setShareItemOnClickListener(View.OnClickListener onClickListener){
        this.shareItemClickListener = onClickListener;
    }

    public void setShareAvatarOnClickListener(View.OnClickListener onClickListener){

    }
}
