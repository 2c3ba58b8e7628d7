/*
 * Binds one photo card from a share in one of two modes. When the share has user info, it shows
 * the author, loads the share's first resource, and on tap opens either a photo detail or the
 * share itself; the heart box reports likes through the listener. Without user info, it loads the
 * share's picture, hides the author row and always opens the photo detail screen.
 */
package com.renrilio.sharecomponent.widget.circle;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.utils.Utils;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.listener.ShareItemListener;
import com.renrilio.sharecomponent.viewmodel.ShareItemViewModel;
import com.umeng.analytics.MobclickAgent;

public class SignlePhotographView extends LinearLayout {
    ImageView photoView;
    CheckBox favoriteBox;
    ImageView avatarView;
    TextView nameView;
    RelativeLayout userInfoLayout;
    public SignlePhotographView(Context context) {
        super(context);
        initViews();
    }
    public SignlePhotographView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.share_layout_signle_photo, this);
        photoView = findViewById(R.id.signle_photo);
        avatarView = findViewById(R.id.user_avatar);
        nameView = findViewById(R.id.user_name);
        favoriteBox = findViewById(R.id.favorite_button);
        userInfoLayout = findViewById(R.id.user_info_layout);
    }

    /**
     * Click listeners are set again on every call, replacing those from an earlier bind when the
     * view is reused.
     */
    public void bindData(ShareDat shareDat, ShareItemListener shareItemListener){
        if (shareDat==null){
            return;
        }
        UserHomeData userHomeData = shareDat.getUserInfo();
        if (userHomeData != null) {
            userInfoLayout.setVisibility(VISIBLE);
            GlideUtils.loadTransformedImage(getContext(), R.mipmap.common_default_user_avatar, userHomeData.getAvatar(), avatarView);
            nameView.setText(userHomeData.getUsername());
            userInfoLayout.setOnClickListener(view -> LinkRouter.getInstance().openUserDetailByUid(userHomeData.getUserId()));
            photoView.setOnClickListener(view -> {
                MobclickAgent.onEvent(getContext(), "v3_cameraman_card_click");
                // A non-empty source type other than "0" is passed on as the photo id, with the
                // resort tags as the field name. An empty or "0" value opens the share by its id
                // instead.
                if (!TextUtils.isEmpty(shareDat.getSrcType()) && !"0".equals(shareDat.getSrcType())) {
                    ARouter.getInstance().build("/share/skifieldphotodetailactivity")
                            .withString("photoId", shareDat.getSrcType())
                            .withString("skiFieldName", shareDat.getRelatedResortTags()).navigation();
                } else {
                    LinkRouter.getInstance().openShare(shareDat.getShareId());
                }
            });
            // The grey rounded drawable is passed along with the image url and a 4dp corner radius
            // converted to pixels.
            GlideUtils.loadRoundedImage(getContext(), R.drawable.common_round_corner_grey_bg, shareDat.getFirstResUrl(), photoView, Utils.dp2px(getContext(), 4f));
            favoriteBox.setChecked(shareDat.getLikeStatus());
            favoriteBox.setOnClickListener(view -> {
                // The listener is called with position 0 before the local like status is flipped,
                // so the next tap starts from the toggled value.
                shareItemListener.onPriseShare(0,new ShareItemViewModel(shareDat));
                shareDat.setLikeStatus(!shareDat.getLikeStatus());
            });
        } else {
            GlideUtils.loadRoundedImage(getContext(), R.drawable.common_round_corner_grey_bg, shareDat.getPic(), photoView, Utils.dp2px(getContext(), 4f));
            photoView.setOnClickListener(view -> {
                MobclickAgent.onEvent(getContext(), "v3_cameraman_card_click");
                // In this mode the share's id and sort fields are sent as the photo id and field
                // name.
                ARouter.getInstance().build("/share/skifieldphotodetailactivity").withString("photoId", shareDat.getId()).withString("skiFieldName", shareDat.getSort()).navigation();
            });
            userInfoLayout.setVisibility(GONE);
        }
    }

}
