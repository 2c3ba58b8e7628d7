/*
 * Renders the header of a share card: avatar, name, badge, user tag, a follow button and a "more"
 * button. setShareData binds the user info, hiding the header when the item or its user is null.
 * Avatar and name taps open the user detail page. The more button calls a ReloadAction, and the
 * follow button sets itself to the next follow status and reports it through a
 * CheckedStringListener. hideCareFlag and showMoreActivityFlag are stored by their setters and
 * applied during setShareData, so they take effect on the next bind.
 */
package com.renrilio.sharecomponent.widget.cardview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.widget.checkbox.CheckableButton;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.listener.CheckedStringListener;
import com.renrilio.sharecomponent.listener.ReloadAction;
import com.umeng.analytics.MobclickAgent;

public class CardHeaderView extends FrameLayout implements View.OnClickListener {
    /**
     * 用户头像
     */
    private ImageView avatar;
    /**
     * 更多右侧按钮
     */
    private ImageView moreButton;

    /**
     * 关注按钮
     */
    private CheckableButton careButton;
    /**
     * 用户姓名的ViewGroup
     */
    private LinearLayout userNameLayout;


    private ImageView vipIcon;
    /**
     * 用户姓名
     */
    private TextView nameText;
    /**
     * 用户描述
     */
    private TextView descText;
    /**
     * 用户评论的徽章
     */
    private ImageView  vipFlag;

    /**
     * 动态 分享相关的动态 旁边显示的标签名
     */
    private TextView tagText;
    /**
     * 动态 头部的标签的容器
     */
    private  LinearLayout tagLayout;
    private ShareDat shareData;
    private ReloadAction showMoreListener;
    private  boolean showMoreActivityFlag=true;
    private CheckedStringListener careListener;
    private boolean  hideCareFlag=false;
    public CardHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CardHeaderView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.share_layout_card_header, this);
        tagLayout=findViewById(R.id.ll_tag);
        tagText=findViewById(R.id.tv_tag);
        avatar=findViewById(R.id.share_imageview);
        avatar.setOnClickListener(this);
        moreButton = findViewById(R.id.share_imageview2);
        careButton=findViewById(R.id.care_button);
        moreButton.setOnClickListener(this);
        // isClickable reflects what the View constructor read from the attributes. A header not
        // declared clickable starts with both buttons hidden, though setShareData can show them
        // again.
        if (!isClickable()){
            moreButton.setVisibility(GONE);
            careButton.setVisibility(GONE);
        }
        userNameLayout=findViewById(R.id.user_name_layout);
        userNameLayout.setOnClickListener(this);
        vipIcon=findViewById(R.id.vip_icon);
        nameText=findViewById(R.id.share_textview);
        descText=findViewById(R.id.user_desc);
        vipFlag=findViewById(R.id.vip_flag);
        careButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.share_imageview||v.getId()==R.id.user_name_layout){
            // Avatar and name taps are ignored until an item has been bound.
            if (shareData == null) return;
            UserDat data = shareData.getUserInfo();
            ARouter.getInstance().build("/mine/userdetailinfo").withString("uid", data.getUserId())
                    .navigation();
            MobclickAgent.onEvent(getContext(),"v3_list_user_head_click");
        }else  if(v.getId()==R.id.share_imageview2){
            if (showMoreListener!=null){
                showMoreListener.onTrigger();
            }
        }else if (v.getId()==R.id.care_button){
            // The button is set to the user's next follow status, and the listener gets the user
            // id and the resulting checked state; the user data itself is not changed here.
            careButton.setChecked(shareData.userInfo.getNextChangeFollowStatus());
            if (careListener!=null){
                careListener.onStringChecked(shareData.userInfo.getUserId(),careButton.isChecked());
            }
        }
    }
    public  void setHideCareButton(boolean hide){
        hideCareFlag=hide;
    }
    public void setOnShareCareClickListener( CheckedStringListener listener) {
        this.careListener=listener;
    }

    public void setOnShowMoreClickListener(ReloadAction listener){
        this.showMoreListener=listener;
    }
    public void setShareData(ShareDat shareData) {
        // The field is assigned before the null check, so a null bind also clears it and later
        // avatar taps do nothing.
        this.shareData=shareData;
        if (shareData == null||shareData.getUserInfo()==null){
            this.setVisibility(View.GONE);
            return;
        }else{
            this.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(shareData.userInfo.getUsertag())){
            tagLayout.setVisibility(VISIBLE);
            tagText.setText(shareData.userInfo.getUsertag());
        }else {
            tagLayout.setVisibility(GONE);
        }
        // 关注取消关注功能
        if (shareData.userInfo!=null&&!Account.getCurrentAccount().getUserIdStr().equals(shareData.userInfo.getUserId())
                && shareData.userInfo.getCurrentFollowStatus() != 1
                && shareData.userInfo.getCurrentFollowStatus() != 2) {
            careButton.setVisibility(View.VISIBLE);
            careButton.setChecked(shareData.userInfo.getCurrentFollowStatus());
        } else {
            careButton.setVisibility(View.GONE);
        }

        // The more button is hidden when the flag is off or the item is a recommended share.
        if (showMoreActivityFlag) {
            if (shareData.isRecommendShare()){
                moreButton.setVisibility(GONE);
            }else{
                moreButton.setVisibility(View.VISIBLE);
            }
        }else{
            moreButton.setVisibility(View.GONE);
        }
        UserHomeData userData = shareData.getUserInfo();
        // The default avatar resource is used as the placeholder for the loaded image.
        GlideUtils.loadTransformedImage(getContext(), R.mipmap.common_default_user_avatar, userData.getAvatar(), avatar);
        vipIcon.setVisibility(userData.isZoneTalent() ? View.VISIBLE : View.GONE);
        if (userData.isZoneTalent()) {
            // A first badge named "ski_probation" selects the blue badge icon; any other name uses
            // the standard one.
            vipIcon.setImageResource("ski_probation".equals(userData.firstBadgeName()) ? R.mipmap.common_blue_vip : R.mipmap.common_user_badge_vip);
        }
        if (userData.isVip()) {
            nameText.setTextColor(getResources().getColor(R.color.common_colorOrange));
        } else {
            nameText.setTextColor(getResources().getColor(R.color.common_color_black));
        }
        nameText.setText(userData.getNickName());
        if (TextUtils.isEmpty(userData.firstBadgeDesc())) {
            descText.setVisibility(View.GONE);
        } else {
            descText.setVisibility(View.VISIBLE);
            descText.setText(userData.firstBadgeDesc());
        }
        // Applied last so it overrides the follow-button visibility chosen above.
        if (hideCareFlag){
            careButton.setVisibility(GONE);
        }
    }

    /**
     * Turning the flag off hides the button at once; turning it on only shows it at the next
     * setShareData.
     */
    public void setShowMoreActivityTv(boolean showMoreActivity) {
        showMoreActivityFlag=showMoreActivity;
        if (!showMoreActivity){
            moreButton.setVisibility(GONE);
        }
    }

}
