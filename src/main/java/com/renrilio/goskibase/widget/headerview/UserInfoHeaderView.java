/*
 * A FrameLayout that inflates the user profile header and fills it from a UserHomeData.
 * Configuration calls such as setSelf, setCardStyle and the visibility setters switch parts of the
 * header on or off. setUserData binds the avatar, name, badge, tag, points, join year, city and
 * ski level, and some of that depends on editMode. onClick sends each tap to an ARouter page, to a
 * signed web page through LinkRouter, or to the HeaderClickListener, and most branches do nothing
 * until userData is set. Call setCardStyle before setUserData, because setUserData reads editMode
 * and re-shows views that setCardStyle hid.
 */
package com.renrilio.goskibase.widget.headerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DeviceUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.common.component.basiclib.utils.StringUtils;
import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.BadgeBean;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.UrlConfig;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.utils.UrlSigner;
import com.renrilio.goskibase.widget.checkbox.CheckableButton;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UserInfoHeaderView extends FrameLayout implements View.OnClickListener {
    private NiceImageView avatarView;
    private TextView nameView;
    private TextView registDateView;
    private TextView registCityView;
    private TextView settingView;
    private TextView pointsView;
    private TextView badgeCountView;
    private TextView skiLevelView;
    private ImageView qrCodeView;
    private ImageView badgeIcon;
    private LinearLayout badgeLayout;
    private LinearLayout userInfoLayout;
    private LinearLayout headerLayout;
    private LinearLayout locationLayout;
    private TextView badgeNameView;
    private TextView requestBadgeView;
    private ImageView userTagIcon;
    private TextView tagView;
    private ImageView vipFlag;
    private CheckableButton careButton;

    /**
     * May stay null. Every callback checks it first and skips the call when it is absent.
     */
    private HeaderClickListener listener;

    /**
     * Null until setUserData receives a non-null value. A null argument leaves the previous data
     * in place.
     */
    private UserHomeData userData;

    /**
     * Set only by setCardStyle. It decides the care button's visibility, its initial checked
     * state, the avatar tap target and the "both" ski-level string.
     */
    private boolean editMode;
    /**
     * Public and assigned directly by callers. When true, avatar and "more" taps go to the
     * listener first.
     */
    public boolean isMine;

    public UserInfoHeaderView(Context context) {
        super(context);

        initViews();
    }

    public UserInfoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        // Inflates straight into this FrameLayout, so every findViewById below searches this
        // view's own children.
        LayoutInflater.from(getContext()).inflate(R.layout.common_user_info_header, this);
        this.avatarView = (NiceImageView) this.findViewById(R.id.user_avatar);
        this.avatarView.setOnClickListener(this);
        findViewById(R.id.tv_pero_page).setOnClickListener(this);
        findViewById(R.id.tv_edit).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        this.nameView = (TextView) this.findViewById(R.id.user_name);
        this.nameView.setOnClickListener(this);
        this.settingView = (TextView) this.findViewById(R.id.user_setting);
        this.settingView.setOnClickListener(this);
        this.pointsView = (TextView) this.findViewById(R.id.user_points);
        this.badgeNameView = (TextView) this.findViewById(R.id.user_badge_name);
        this.requestBadgeView = (TextView) this.findViewById(R.id.request_badge);
        this.requestBadgeView.setOnClickListener(this);
        this.qrCodeView = (ImageView) this.findViewById(R.id.iv_qrcode);
        this.qrCodeView.setOnClickListener(this);

        this.userTagIcon = (ImageView) findViewById(R.id.iv_user_tag);
        this.tagView = (TextView) findViewById(R.id.tv_tag);
        this.registDateView = (TextView) this.findViewById(R.id.user_regist_date);
        this.registCityView = (TextView) this.findViewById(R.id.user_regist_city);
        this.badgeCountView = (TextView) this.findViewById(R.id.user_badge_count);
        this.badgeCountView.setOnClickListener(this);
        this.skiLevelView = (TextView) this.findViewById(R.id.user_ski_level);
        this.skiLevelView.setOnClickListener(this);
        this.badgeIcon = (ImageView) this.findViewById(R.id.user_badge);
        this.careButton = (CheckableButton) findViewById(R.id.care_button);
        this.careButton.setOnClickListener(this);
        this.userInfoLayout = findViewById(R.id.user_info_layout);
        this.badgeLayout = findViewById(R.id.badge_layout);
        this.headerLayout = findViewById(R.id.header_layout);
        this.vipFlag = findViewById(R.id.vip_flag);


        this.locationLayout = findViewById(R.id.ll_location);


        // Starts in the other-user state: request badge and points hidden. The care button is also
        // hidden, because editMode is still false at this point.
        this.setUserSettingModel(false);
    }

    public void setPointsVisible(boolean visible) {
        pointsView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setEditVisible(boolean visible) {
        findViewById(R.id.tv_edit).setVisibility(visible ? VISIBLE : GONE);
    }

    public void setEditable(boolean editable) {
        setEditVisible(editable);
    }

    public void setUserInfoVisible(boolean visible) {
        userInfoLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The header has no sign-in prompt of its own: the signed-out state is the one without the
     * user info (badge) row.
     */
    public void setLoginVisible(boolean visible) {
        // Inverted on purpose, since showing the sign-in state means hiding the user info row.
        setUserInfoVisible(!visible);
    }

    public void setCareVisible(boolean visible) {
        careButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * On the user's own profile the points, request-badge, QR code and settings entries show and
     * the care button hides; on someone else's it is the other way round.
     */
    public void setSelf(boolean self) {
        setUserSettingModel(self);
        setQrCodeVisible(self);
        settingView.setVisibility(self ? VISIBLE : GONE);
        setCareVisible(!self);
    }

    /**
     * The header stays invisible (keeping its space) until the page has resolved its user.
     */
    public void setLoaded(boolean loaded) {
        headerLayout.setVisibility(loaded ? VISIBLE : INVISIBLE);
    }

    public void setShowBack(boolean visible) {
        findViewById(R.id.iv_back).setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The compact card layout (share cards): the care button shows for other users and the avatar
     * reports to the listener instead of opening the photo viewer.
     * editMode must be assigned before setUserSettingModel, because that method reads it to show
     * the care button. setUserData makes the registration date and city visible again, so calling
     * it after this method undoes the hiding.
     */
    public void setCardStyle(boolean editMode) {
        this.editMode = editMode;
        this.setUserSettingModel(false);
        registDateView.setVisibility(editMode ? GONE : VISIBLE);
        registCityView.setVisibility(editMode ? GONE : VISIBLE);
        // Both sizes are converted from dp to pixels. The avatar becomes a 45dp square with a 15dp
        // right margin, and the header is fixed at 100dp tall.
        final int size = CommonUtils.dp2px(getContext(), 45f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = CommonUtils.dp2px(getContext(), 15f);
        avatarView.setLayoutParams(params);
        nameView.setMaxWidth(CommonUtils.dp2px(getContext(), 150f));
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
        headerLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                CommonUtils.dp2px(getContext(), 100f)));
    }

    public void setLocationVisible(boolean visible) {
        locationLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * "More" is the link to the full personal page, hidden on that page itself.
     */
    public void setShowMore(boolean visible) {
        findViewById(R.id.tv_pero_page).setVisibility(visible ? VISIBLE : GONE);
    }

    public void setQrCodeVisible(boolean visible) {
        qrCodeView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.user_setting) {
            ARouter.getInstance().build("/mine/setting").navigation();
        }else if(view.getId() == R.id.user_points) {
            if(this.userData == null) {
                return;
            }
            // Whether the shown user is the signed-in user only decides whether the analytics
            // event is sent. The page opens either way.
            boolean selfUserBool = this.userData.getUid() == Account.getCurrentAccount().getUserId();
            if(selfUserBool) {
                MobclickAgent.onEvent(getContext(), "v3_my_sign_score_click");
            }
            // The token is read from the "user_perferences" store and is "" when absent. The query
            // is then signed with the key and opened in a web view.
            String token = (String) new PreferenceHelper(getContext(), "user_perferences").get("token", "");
            RequestParams params = new RequestParams(this.getContext());
            params.setHref("2605");
            params.addString("token", token);
            params.addString("~did", DeviceUtils.getUuid(getContext()));
            params.addString("wn", "jifen");
            String help = UrlSigner.buildGoUrl(getContext(), (HashMap<String, String>) params.build(false), "YOUR_SIGN_KEY");
            LinkRouter.getInstance().openWebView(help);
        }else if(view.getId() == R.id.user_badge_count) {
            if(this.userData == null) {
                return;
            }
            boolean selfUserBool = this.userData.getUid() == Account.getCurrentAccount().getUserId();
            if(selfUserBool) {
                MobclickAgent.onEvent(getContext(), "v3_my_badge_click");
            }
            RequestParams params = new RequestParams(this.getContext());
            params.setHref("2031");
            // The badge page is built for the shown user's id, not the signed-in account's.
            params.addString("uid", userData.getUserId());
            String help = UrlSigner.buildGoUrl(this.getContext(), (HashMap<String, String>) params.build(false), "YOUR_SIGN_KEY");
            LinkRouter.getInstance().openWebView(help);
        }else if(view.getId() == R.id.user_ski_level) {
            if(this.userData == null) {
                return;
            }
            boolean selfUserBool = this.userData.getUid() == Account.getCurrentAccount().getUserId();
            if(selfUserBool) {
                MobclickAgent.onEvent(getContext(), "v3_my_level_click");
            }
            // A fixed page on the configured host, which does not depend on which user is shown.
            String skiLevel = UrlConfig.getInstance(this.getContext()).getHostUrl() + "/upload_renrilio/u/h5/gskshr/usrlevel.html";
            LinkRouter.getInstance().openWebView(skiLevel);
        }else if(view.getId() == R.id.care_button) {
            if(userData != null) {
                // The checked state comes from userData's next follow status, not from toggling
                // the button. The listener receives that value as the new follow state; userData
                // itself is not changed here.
                careButton.setChecked(userData.getNextChangeFollowStatus());
            }
            if(listener != null && userData != null) {
                listener.onCareClickListener(userData.getUserId(), careButton.isChecked());
            }
        }else if(view.getId() == R.id.request_badge) {
            if(this.userData == null) {
                return;
            }
            boolean selfUserBool = this.userData.getUid() == Account.getCurrentAccount().getUserId();
            if(selfUserBool) {
                MobclickAgent.onEvent(getContext(), "v3_my_identification_click");
            }
            // The certification link comes from the signed-in account, and nothing opens when it
            // is empty.
            String uri = Account.getCurrentAccount().getAccredit();
            if(!TextUtils.isEmpty(uri)) {
                LinkRouter.getInstance().openWebView(uri);
            }
        }else if(view.getId() == R.id.user_name) {
            if(listener != null && userData != null) {
                listener.onUserInfoClickListener(userData.getUserId());
            }
        }else if(view.getId() == R.id.user_avatar) {
            // Priority order: profile callback on the own "mine" header (isMine), then the photo
            // viewer outside edit mode, then the profile callback in edit mode.
            if(isMine && userData != null && listener != null) {
                listener.onUserInfoClickListener(userData.getUserId());
            }else if(userData != null && !editMode) {
                ARouter.getInstance().build("/media/showtagphoto").withString("resurl", userData.getAvatar()).navigation();
            }else if (userData != null && editMode) {
                if (listener != null){
                    listener.onUserInfoClickListener(userData.getUserId());
                }
            }
        }else if (view.getId() == R.id.tv_pero_page) {
            // Every branch calls the listener whenever userData and listener are both non-null, so
            // for this link isMine and editMode do not change the outcome.
            if(isMine && userData != null && listener != null) {
                listener.onUserInfoClickListener(userData.getUserId());
            }else if(userData != null && !editMode) {
                if (listener != null) {
                    listener.onUserInfoClickListener(userData.getUserId());
                }
            }else if (userData != null && editMode) {
                if (listener != null) {
                    listener.onUserInfoClickListener(userData.getUserId());
                }
            }
        }else if (view.getId() == R.id.iv_qrcode) {
            // The QR page always shows the signed-in account's own data, whatever user this header
            // displays, and nothing happens when the account has no home data.
            UserHomeData user = Account.getCurrentAccount().getUserHomeData();
            if(user != null) {
                ARouter.getInstance().build("/mine/showselfactivity").withParcelable("userData", user).navigation();
            }
        }else if (view.getId() == R.id.tv_edit) {
            ARouter.getInstance().build("/mine/editprofile").navigation();
        }else if (view.getId() == R.id.iv_back && getContext() instanceof Activity) {
            ((Activity) getContext()).onBackPressed();
        }

    }

    /**
     * The VIP badge image is always hidden, and VIP status shows only as an orange user name.
     */
    public void setHasJoinVip(boolean hasJoinVip) {
        this.vipFlag.setVisibility(View.GONE);
        if(hasJoinVip) {
            this.nameView.setTextColor(getResources().getColor(R.color.common_colorOrange));
        }else {
            this.nameView.setTextColor(getResources().getColor(R.color.common_color_black));
        }
    }

    public void setUserData(UserHomeData userData) {
        if(userData == null) {
            return;
        }
        this.userData = userData;
        // True when the shown user is the signed-in account. It drives the care button, the
        // request-badge prompt and whether the ski level can be tapped.
        boolean selfBool = userData.getUid() == Account.getCurrentAccount().getUserId();
        String avatar = userData.getAvatar();
        // Loads the avatar with the default avatar resource as its fallback image.
        GlideUtils.loadTransformedImage(this.getContext(), R.mipmap.common_default_user_avatar, avatar, this.avatarView);
        this.nameView.setText(userData.getUsername());
        this.badgeIcon.setVisibility(userData.isZoneTalent() ? View.VISIBLE : View.GONE);
        // This icon can be replaced further down, because a non-empty badge list loads the first
        // badge's icon into the same ImageView.
        if(userData.isZoneTalent() && "ski_probation".equals(userData.firstBadgeName())) {
            this.badgeIcon.setImageResource(R.mipmap.common_blue_vip);
        }
        // The care state is only refreshed here in card style. Other layouts keep whatever
        // visibility setCareVisible or setSelf gave the button.
        if(editMode) {
            this.careButton.setChecked(userData.getCurrentFollowStatus());
            this.careButton.setVisibility(selfBool ? GONE : VISIBLE);
        }
        List<BadgeBean> badge = userData.getBadge();
        // Only the first badge in the list is shown.
        if(badge != null && badge.size() != 0) {
            this.requestBadgeView.setVisibility(GONE);
            badgeNameView.setVisibility(VISIBLE);
            BadgeBean mBadge = badge.get(0);
            badgeNameView.setText(StringUtils.nullToEmpty(mBadge.getKey()));
            GlideUtils.loadImage(this.getContext(), this.badgeIcon,
                    mBadge.getIco());
        }else {
            this.badgeNameView.setVisibility(GONE);
            // Only the signed-in user is offered the request prompt. For others its visibility is
            // left as it was.
            if(selfBool) {
                this.requestBadgeView.setVisibility(VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(this.userData.getUsertag())) {
            this.userTagIcon.setVisibility(VISIBLE);
            this.tagView.setVisibility(VISIBLE);
            this.tagView.setText(this.userData.getUsertag());
        } else {
            this.userTagIcon.setVisibility(GONE);
            this.tagView.setVisibility(GONE);
        }
        setHasJoinVip(this.userData.isVip());
        this.pointsView.setText(getContext().getString(R.string.common_user_points,
                String.valueOf(userData.getSnowball())));
        // Only the year of the creation date is shown, and with no date the line hides.
        Date date = userData.getCreateDate();
        if(date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            this.registDateView.setVisibility(VISIBLE);
            this.registDateView.setText(getContext().getString(R.string.common_join_in_year1,
                    String.valueOf(calendar.get(Calendar.YEAR))));
        }else {
            this.registDateView.setVisibility(GONE);
        }
        // Visibility follows getCity, but the text shown is getSimpleProvince, so a city with an
        // empty province displays an empty label.
        if(TextUtils.isEmpty(userData.getCity())) {
            this.registCityView.setVisibility(GONE);
        }else {
            this.registCityView.setVisibility(VISIBLE);
            this.registCityView.setText(StringUtils.nullToEmpty(userData.getSimpleProvince()));
        }
        int badgeCount = userData.getCupNum();
        this.badgeCountView.setText(getContext().getString(R.string.common_badges_count, badgeCount));
        // Any non-zero gender gets the male icon, and 0 gets the female icon.
        Drawable drawable = getResources().getDrawable(userData.getGender() != 0 ? R.mipmap.common_mine_male :
                R.mipmap.common_mine_female);
        this.nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        // An equipment value of 0 hides the ski level.
        if(userData.getEquipment() == 0) {
            this.skiLevelView.setVisibility(View.GONE);
        }else{
            this.skiLevelView.setVisibility(VISIBLE);
            // Checked in this order: snowboard, then ski, then both, with a card-style string in
            // edit mode. If none matches, the label is empty but still visible.
            this.skiLevelView.setText(
                    userData.isLikeSnb()
                            ? getContext().getString(R.string.common_snb_with_lv,
                            Integer.valueOf(userData.getrLv().getLv()))
                            : userData.isLikeSki() ? getContext().getString(R.string.common_ski_with_lv,
                            Integer.valueOf(userData.getrLv().getLv()))
                            : userData.isLikeBoth() ? editMode ? getContext().getString(R.string.common_both_with_lv1,
                            Integer.valueOf(userData.getrLv().getLv()))
                            : getContext().getString(R.string.common_both_with_lv,
                            Integer.valueOf(userData.getrLv().getLv()))
                            : "");
            // Disabled for other users so it cannot be tapped, and its trailing icon and padding
            // are removed.
            this.skiLevelView.setEnabled(selfBool);
            if(!selfBool) {
                this.skiLevelView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                this.skiLevelView.setCompoundDrawablePadding(0);
            }
        }
        // The badge row hides only when both the badge count and the ski level are gone.
        this.badgeLayout.setVisibility(badgeCountView.getVisibility() == View.GONE &&
                skiLevelView.getVisibility() == GONE ? GONE : VISIBLE);
        // This method can only hide the info row and never re-shows it, so a later call with badge
        // data needs setUserInfoVisible(true).
        if(badgeIcon.getVisibility() == GONE && badgeNameView.getVisibility() == GONE
                &&  requestBadgeView.getVisibility() == GONE) {
            this.userInfoLayout.setVisibility(GONE);
        }
    }

    public void setUserHeaderClickListener(HeaderClickListener headerClickListener) {
        this.listener = headerClickListener;
    }

    /**
     * The argument controls the request badge and points. The care button follows editMode
     * instead, so card style shows it even for the signed-in user until setUserData hides it.
     */
    public void setUserSettingModel(boolean rightBtnModel) {
        this.requestBadgeView.setVisibility(rightBtnModel ? VISIBLE : GONE);
        this.pointsView.setVisibility(rightBtnModel ? VISIBLE : GONE);
        this.careButton.setVisibility(editMode ? VISIBLE : GONE);
    }
}
