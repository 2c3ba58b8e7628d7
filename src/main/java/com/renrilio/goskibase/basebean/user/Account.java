/*
 * Holds the user's login session and app settings in one lazily created object, backed by a
 * preference helper that is opened on the application context under the name "user_perferences".
 * Most getters read through a cache: an empty or zero field triggers a read of its key, and
 * setters update the field and write the key. Some getters instead read the helper on every call,
 * and some fields exist only in memory. saveUserInfo writes the core login fields in one batch,
 * and clearUserInfo resets those fields before calling it. Timed prompts compare the current clock
 * with stored millisecond timestamps.
 */
package com.renrilio.goskibase.basebean.user;

import android.text.TextUtils;

import com.common.component.basiclib.BaseApplication;
import com.common.component.basiclib.utils.DateUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.google.gson.reflect.TypeToken;
import com.renrilio.goskibase.basebean.badge.CourseBadge;
import com.renrilio.goskibase.basebean.circle.CircleListDat;
import com.renrilio.goskibase.basebean.msg.UnreadCountDat;
import com.renrilio.goskibase.basebean.parsedata.AppConfDat;
import com.renrilio.goskibase.basebean.version.VersionInfo;
import com.renrilio.goskibase.config.UrlConfig;
import com.renrilio.goskibase.utils.ExplicitIntentUtils;
import com.renrilio.goskibase.utils.JsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Callers share the single instance returned by getCurrentAccount, because the private constructor
 * allows no other instances.
 */
public class Account {
    /**
     * mGender starts at 0, which equals GENDER_FEMALE until setGender is called; the gender is
     * kept only in memory.
     */
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 0;
    public static final int GENDER_INVALID = -1;

    /**
     * The equipment codes work as bits: EQUIP_BOTH is EQUIP_SNOWBOARD | EQUIP_SKI (1 | 2 = 3), and
     * MASK_EQUIP covers both bits.
     */
    public static final int EQUIP_SNOWBOARD = 1;
    public static final int EQUIP_SKI = 2;
    public static final int EQUIP_BOTH = 3;
    public static final int MASK_EQUIP = 3;

    /**
     * These are single-bit values, 256 and 4096, so the two can be ORed into one int without
     * overlapping.
     */
    public static final int TYPE_SAVED_CHATGRP_TIP = 1 << 8;
    public static final int TYPE_CLOSE_CHATGRP_TIP = 1 << 12;

    /**
     * mStatus starts at STATUS_LOGINING, and hasAuthorized returns true only after
     * setStatus(STATUS_AUTHORIZED).
     */
    private static final int STATUS_LOGINING = 0x01;
    public static final int STATUS_AUTHORIZED = 0x02;//已验证；

    /**
     * mRole starts as ROLE_TOURIST, and saveUserInfo turns it into the stored is_tourist flag.
     */
    public static final int ROLE_LOGINING  = 0x01;
    public static final int ROLE_REGISTERING = 0x02;
    public static final int ROLE_REGISTERED = 0x03;
    public static final int ROLE_FORGET_PWD = 0x05;
    public static final int ROLE_TOURIST = 0x06;

    private int mRole = ROLE_TOURIST;
    private int mStatus = STATUS_LOGINING;
    private String mPhoneNum;
    private String mAccessToken;
    private Map<String,String> mFriendUid;
    private String mUserName;
    private String mAvatarUrl;
    private int mUserId;
    private int mGender;                //男：1, 女:0
    private String mUserLevel;
    private int mEquipment;             //装备
    /**
     * This value is a number of days; isTimeToShowRecomStars converts it to milliseconds.
     */
    private int mExpirationTime;    //过期时间
    private long mFeedLastID;
    private boolean mUse4GData;//4G是否消费
    private static Account mInstance;
    private String mRequestUrl;
    private String mImageUrl;
    private String mActUrl;
    /**
     * This field stays null if the constructor ran before an application context existed. Some
     * accessors check for null and fall back to the cached field or a default; the rest call the
     * helper directly.
     */
    private PreferenceHelper mShareperferenceUtils;
    private AppConfDat.AppConfBean mAppConfBean;
    //apk 版本更新信息
    private VersionInfo mVersionInfo;
    private String mUuid;
    private String hongbao;
    private String friend;
    private String accredit;
    private String mBadge;
    private String mBinding;
    private String coachUrl;
    private String mGuk;
    private String mServicePhone;
    private String mImToken;
    /**
     * These are the millisecond times when the notify prompt and the recommendation prompt were
     * closed. A value of 0 means the time has not been loaded from the helper yet.
     */
    private long mCloseShowNotifyMills;
    private long mCloseRecomMills;
    private String mSnowballDetailUrl = "";

    private boolean mForbid4GData = false;
    private boolean hasPassword;
    private boolean hasShared;
    private String mChkCode;
    private String mCountryCode;
    private List<CircleListDat> mSelectCircleList;//圈选择
    /**
     * This field is created eagerly, so getNtcCountData normally returns this same shared object.
     */
    private UnreadCountDat mUnreadCountDat = new UnreadCountDat();
    private ThirdPlatformUser mThirdPlatformUser;
    private boolean mHasShowZoneTip;
    private boolean mDebugModel;
    private long mMaxHbId = 0;

    //不喜欢的用户id
    private List<Long> mDislikeUserList;
    //最近购买和点赞的照片id
    private long lastBuyPhotoId;
    private long lastFavPhotoId;

    private boolean mHasShowPlayPop;
    private boolean mHadShowClubGuide;
    private boolean mHadShowUserJoinGuide;

    /**
     * Both flags default to true and live only in memory, so each process starts out assuming the
     * last update succeeded.
     */
    private boolean mUserLevelUpdateSuccess = true;
    private boolean mUserGroupUpdateSuccess = true;

    private UserHomeData mUserHomeData;
    private String skiboardLength;
    private String emergencyContact = "";
    private boolean mIsWarnFlag;
    private String memberUrl = "";//我的会员页面
    private String mCampPhone, mCampContact;
    private String mTicketPhone;
    private String mUserSelectedGroup;
    private String mQuanSqUrl;

    private CourseBadge mCourseBadge;
    private boolean mHasOpCourse;
    private long mRenrilioVideoLastID;//最新视频id
    private List<String> mFriendUidList;//好友列表

    /**
     * The instance is created lazily on the first call, with a null check both outside and inside
     * the class lock, so concurrent first calls construct the object only once.
     */
    public static Account getCurrentAccount() {
        if (mInstance == null) {
            synchronized (Account.class) {
                if (mInstance == null) {
                    mInstance = new Account();
                }
            }
        }
        return mInstance;
    }

    /**
     * The helper is created only when BaseApplication already has a context; otherwise it stays
     * null for the life of the singleton.
     */
    private Account() {
        if (mShareperferenceUtils == null)
            if (BaseApplication.getAppContext() != null)
                mShareperferenceUtils = new PreferenceHelper(BaseApplication.getAppContext(), "user_perferences");
    }

    /**
     * A zero field means "not loaded yet", so a stored zero is read again on every call. The
     * default is passed as a long, matching the Long that setCloseShowNotifyTime writes.
     */
    private long getCloseShowNitifyTime() {
        if (mCloseShowNotifyMills == 0) {
            mCloseShowNotifyMills = (long) mShareperferenceUtils.get("setting_show_notify", 0L);
        }
        return mCloseShowNotifyMills;
    }

    /**
     * This follows the same lazy pattern as getCloseShowNitifyTime: a zero field causes the key to
     * be read again, and the default is passed as a long.
     */
    private long getCloseRecomTime() {
        if (mCloseRecomMills == 0)
            mCloseRecomMills = (long) mShareperferenceUtils.get("setting_close_recom", 0L);
        return mCloseRecomMills;
    }

    /**
     * The int is stored as given; getChatGroupSetting reads it back as an int and returns 0 when
     * nothing has been stored.
     */
    public void setChatGroupSetting(int time) {
        mShareperferenceUtils.put("setting_close_chat_group", time);
    }

    public int getChatGroupSetting() {
        return (int) mShareperferenceUtils.get("setting_close_chat_group", 0);
    }

    /**
     * 发现推荐是否关闭过，如果是，判定过期时间，提醒用户重新选择评分
     *
     * @return true 时间到 显示
     */
    public boolean isTimeToShowRecomStars() {
        // The expiration days are converted to milliseconds and added to the close time. For
        // example, 3 days adds 3 × 86,400,000 = 259,200,000 ms. If the prompt was never closed,
        // the close time is 0, so the check returns true at once.
        return System.currentTimeMillis() > getCloseRecomTime() + mExpirationTime * 24 * 60 * 60 * 1000L;
    }

    //活动页面url
    public String getActRequestUrl() {
        // This shares the mActUrl cache and the "act_url" key with getActUrl, so both methods
        // return the same value. The built-in host is used only when nothing is stored.
        if (TextUtils.isEmpty(mActUrl)) {
            mActUrl = (String) mShareperferenceUtils.get("act_url", "http://act.sample-host.example/");
        }
        return mActUrl;
    }

    //启动页
    public String getADImage() {
        // This reads the key on every call, with no field cache; the value is "" when nothing has
        // been set.
        String url = (String) mShareperferenceUtils.get("url", "");
        return url;
    }

    public void setADImage(String dat) {
        mShareperferenceUtils.put("url", dat);
    }

    public String getADurl() {
        String ad_url = (String) mShareperferenceUtils.get("ad_url", "");
        return ad_url;
    }

    public void setADurl(String dat) {
        mShareperferenceUtils.put("ad_url", dat);
    }

    /**
     * 是否在启动页显示广告
     *
     * @return true 显示 false 不显示广告
     */
    public boolean isTimeToShowAD() {
        // The stored end time is written by setCloseADTime.
        long current = System.currentTimeMillis();
        long end = (long) mShareperferenceUtils.get("setting_ad_endtime", 0l);
        // The ad is shown only while an end time is set and has not yet been reached. An end time
        // of 0 means no ad is scheduled.
        if (end == 0 || current >= end)
            return false;
        else
            return true;
    }

    public void setCloseADTime(String dat) {
        // An empty string clears the schedule by storing 0. Otherwise the string is parsed into an
        // absolute end time in milliseconds.
        if (TextUtils.isEmpty(dat)) {
            //close
            mShareperferenceUtils.put("setting_ad_endtime", 0l);
        } else {
            //show
            try {
                // If DateUtils cannot parse the string, the catch stores 0, so a malformed date
                // hides the ad instead of leaving an older end time in place.
                long time = DateUtils.parseDate(dat).getTime();
                mShareperferenceUtils.put("setting_ad_endtime", time);
            } catch (Exception e) {
                e.printStackTrace();
                mShareperferenceUtils.put("setting_ad_endtime", 0l);
            }
        }
    }

    public boolean isTimeToShowOpenNotify() {
        long current = System.currentTimeMillis();
        // The notify prompt reappears 7 days after it was closed (7 × 86,400,000 = 604,800,000
        // ms). With no stored close time it shows right away.
        return current > getCloseShowNitifyTime() + (long) 7 * 24 * 60 * 60 * 1000;
    }

    public void setCloseShowNotifyTime() {
        long current = System.currentTimeMillis();
        // Writing the key and setting the field together means the next getter call uses the field
        // and skips the helper read.
        mShareperferenceUtils.put("setting_show_notify", current);
        mCloseShowNotifyMills = current;
    }

    public void setCloseRecomTime() {
        long current = System.currentTimeMillis();
        mShareperferenceUtils.put("setting_close_recom", current);
        mCloseRecomMills = current;
    }

    public void setHasShare(boolean hasPublish) {
        // The field is updated here, but isHasShare reads the key rather than the field.
        mShareperferenceUtils.put("has_publish", hasPublish);
        this.hasShared = hasPublish;
    }

    /**
     * 是否做过分享
     */
    public boolean isHasShare() {
        return (boolean) mShareperferenceUtils.get("has_publish", false);
    }

    /**
     * 是否为游客
     */
    public boolean isTourist() {
        // The is_tourist key is written only by saveUserInfo, so a change to mRole is not visible
        // here until saveUserInfo runs.
        return (boolean) mShareperferenceUtils.get("is_tourist", false);
    }

    //活动页面 
    public String getActUrl() {
        if (TextUtils.isEmpty(mActUrl)) {
            mActUrl = (String) mShareperferenceUtils.get("act_url", "http://act.sample-host.example/");
        }
        return mActUrl;
    }

    //图片请求url
    public String getImageRequestUrl() {
        // Once non-empty, mImageUrl is returned from memory; the built-in host applies only when
        // the key is missing.
        if (TextUtils.isEmpty(mImageUrl)) {
            mImageUrl = (String) mShareperferenceUtils.get("image_url", "http://img.sample-host.example");
        }
        return mImageUrl;
    }

    public void setRequestUrl(String requestUrl, String actUrl, String imageUrl, String quanSqUrl) {
        // Only non-empty URLs go into the batch, so an empty argument leaves the previously stored
        // value unchanged. All present values are written in one putAll.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(requestUrl))
            map.put("request_url", requestUrl);
        if (!TextUtils.isEmpty(actUrl))
            map.put("act_url", actUrl);
        if (!TextUtils.isEmpty(imageUrl))
            map.put("image_url", imageUrl);
        if (!TextUtils.isEmpty(quanSqUrl))
            map.put("quan_sq_url", quanSqUrl);
        mShareperferenceUtils.putAll(map);
        // UrlConfig receives the three arguments as passed, including empty ones, and quanSqUrl is
        // stored but never handed to UrlConfig. The cached mRequestUrl, mActUrl and mImageUrl are
        // not touched, so getters that already hold a value keep returning it.
        UrlConfig.getInstance(BaseApplication.getAppContext()).setHostUrl(requestUrl);
        UrlConfig.getInstance(BaseApplication.getAppContext()).setActUrl(actUrl);
        UrlConfig.getInstance(BaseApplication.getAppContext()).setResUrl(imageUrl);
    }

    public String getRequestUrl() {
        if (TextUtils.isEmpty(mRequestUrl)) {
            mRequestUrl = (String) mShareperferenceUtils.get("request_url", "http://app.sample-host.example/");
        }
        return mRequestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        // This overload changes only the in-memory value, so getRequestUrl returns it for the rest
        // of the process, but nothing is written to the helper.
        mRequestUrl = requestUrl;
    }

    public void setMemberUrl(String vipUrl) {
        memberUrl = vipUrl;
        mShareperferenceUtils.put("memberurl", vipUrl);
    }

    public String getMemberUrl() {
        // This getter also tolerates a missing helper and then returns the cached value, which
        // defaults to "".
        if (mShareperferenceUtils != null && TextUtils.isEmpty(memberUrl)) {
            memberUrl = (String) mShareperferenceUtils.get("memberurl", "");
        }
        return memberUrl;
    }

    /**
     * This reads the token key directly on every call, while getAccessToken keeps the value in
     * mAccessToken once it is non-empty.
     */
    public String getTokenFromSp() {
        String sp_token = (String) mShareperferenceUtils.get("token", "");
        return sp_token;
    }

    public String getSnowballDetailUrl() {
        if (TextUtils.isEmpty(mSnowballDetailUrl)) {
            // A link built into the code is used when nothing is stored; setSnowballDetailUrl
            // overrides it in both memory and the helper.
            mSnowballDetailUrl = (String) mShareperferenceUtils.get("snow_detail_url", "http://ap.sample-host.example/go.php?a=1107&wn=snowball");
        }
        return mSnowballDetailUrl;
    }

    public void setSnowballDetailUrl(String url) {
        mShareperferenceUtils.put("snow_detail_url", url);
        mSnowballDetailUrl = url;
    }

    //服务电话
    public String getServicePhone() {
        // A stored number takes priority.
        if (TextUtils.isEmpty(mServicePhone)) {
            mServicePhone = (String) mShareperferenceUtils.get("service_phone", "");
        }
        // If both the field and the stored value are empty, a hard-coded fallback number is
        // returned, and it is also cached in the field.
        if (TextUtils.isEmpty(mServicePhone)) {
            mServicePhone = "4000000000";
        }
        return mServicePhone;
    }

    public void setServicePhone(String phone) {
        mShareperferenceUtils.put("service_phone", phone);
        mServicePhone = phone;
    }

    public void setCoachUrl(String coachurl) {
        coachUrl = coachurl;
        mShareperferenceUtils.put("coach_url", coachUrl);
    }

    public String getCoachUrl() {
        if (TextUtils.isEmpty(coachUrl)) {
            coachUrl = (String) mShareperferenceUtils.get("coach_url", "");
        }
        return coachUrl;
    }


    public String getGuk() {
        if (TextUtils.isEmpty(mGuk)) {
            mGuk = (String) mShareperferenceUtils.get("guk_code", "");
        }
        return mGuk;
    }

    public void setGuk(String guk) {
        mGuk = guk;
        // A null value clears only the field. The next getGuk call then sees an empty field and
        // reloads the previously stored code.
        if (guk == null) {
            return;
        }
        mShareperferenceUtils.put("guk_code", mGuk);
    }

    public String getBinding() {
        // An empty field triggers a reload of "BIND_INFO", which saveUserInfo also writes.
        if (mBinding == null || mBinding.equals("")) {
            mBinding = (String) mShareperferenceUtils.get("BIND_INFO", "");
        }
        return mBinding;
    }

    public void setBinding(String mBinding) {
        this.mBinding = mBinding;
        if (mBinding == null) {
            return;
        }
        mShareperferenceUtils.put("BIND_INFO", this.mBinding);
    }

    public String getAccredit() {
        // This reads the key on every call when the helper exists, so the field matters only as a
        // fallback when the helper is null. The hongbao and friend getters follow the same
        // pattern.
        if (mShareperferenceUtils != null) {
            accredit = (String) mShareperferenceUtils.get("accredit", "");
        }
        return accredit;
    }

    public void setAccredit(String accredit) {
        this.accredit = accredit;
        mShareperferenceUtils.put("accredit", this.accredit);
    }

    public String getUserBadge() {
        if (TextUtils.isEmpty(mBadge)) {
            mBadge = (String) mShareperferenceUtils.get("badge", "");
        }

        return mBadge;
    }

    public void setUserBadge(String badge) {
        mBadge = badge;
        mShareperferenceUtils.put("badge", mBadge);
    }

    public String getAccessToken() {
        if (TextUtils.isEmpty(mAccessToken)) {
            // The token is cached after the first non-empty read; setAccessToken replaces both the
            // field and the stored value.
            mAccessToken = (String) mShareperferenceUtils.get("token", "");
        }
        return mAccessToken;
    }

    public String getSimUUID() {
        if (mShareperferenceUtils != null) {
            // This shares the "uuid" key with getUUID but never generates a value, so it returns
            // "" until getUUID or saveSimUUID has written one.
            mUuid = (String) mShareperferenceUtils.get("uuid", "");
        }
        return mUuid;
    }

    public void saveSimUUID(String uuid) {
        mShareperferenceUtils.put("uuid", uuid);
    }

    public String getHongbao() {
        if (mShareperferenceUtils != null) {
            hongbao = (String) mShareperferenceUtils.get("hongbao", "");
        }
        return hongbao;
    }

    public void setHongbao(String hongbao) {
        this.hongbao = hongbao;
        mShareperferenceUtils.put("hongbao", this.hongbao);
    }

    public String getInviteFriend() {
        if (mShareperferenceUtils != null) {
            friend = (String) mShareperferenceUtils.get("friend", "");
        }
        return friend;
    }

    public void setInviteFriend(String friend) {
        this.friend = friend;
        mShareperferenceUtils.put("friend", this.friend);
    }

    public String getUUID() {
        // An identifier is generated only when none is stored, and it is written at once, so later
        // calls return the same UUID.
        mUuid = (String) mShareperferenceUtils.get("uuid", "");
        if (TextUtils.isEmpty(mUuid)) {
            mUuid = UUID.randomUUID().toString();
            mShareperferenceUtils.put("uuid", mUuid);
        }
        return mUuid;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
        mShareperferenceUtils.put("token", mAccessToken);
    }

    public String getPhoneNum() {
        if (mPhoneNum == null || mPhoneNum.equals("")) {
            mPhoneNum = (String) mShareperferenceUtils.get("phone", "");
        }
        return mPhoneNum;
    }

    public boolean isHadShowClubGuide() {
        if (mShareperferenceUtils != null) {
            // The guide and tip flags below read their key on every call when the helper exists,
            // so the stored value wins over the field.
            mHadShowClubGuide = (boolean) mShareperferenceUtils.get("club_guide", false);
        }
        return mHadShowClubGuide;
    }

    public void setHadShowClubGuide(boolean isShow) {
        mHadShowClubGuide = isShow;
        mShareperferenceUtils.put("club_guide", isShow);
    }

    public boolean isHadShowUserJoinGuide() {
        if (mShareperferenceUtils != null) {
            mHadShowUserJoinGuide = (boolean) mShareperferenceUtils.get("join_guide", false);
        }
        return mHadShowUserJoinGuide;
    }

    public void setHadShowUserJoinGuide(boolean isShow) {
        mHadShowUserJoinGuide = isShow;
        mShareperferenceUtils.put("join_guide", isShow);
    }

    public boolean isHasShowPlayPop() {
        if (mShareperferenceUtils != null) {
            mHasShowPlayPop = (Boolean) mShareperferenceUtils.get("user_grasp", false);
        }
        return mHasShowPlayPop;
    }

    public void setHasShowPlayPop(boolean isDisplay) {
        mHasShowPlayPop = isDisplay;
        mShareperferenceUtils.put("user_grasp", isDisplay);
    }

    public boolean isHasShowZoneTip() {
        if (mShareperferenceUtils != null) {
            mHasShowZoneTip = (boolean) mShareperferenceUtils.get("gs_show_zone_tip", false);
        }
        return mHasShowZoneTip;
    }

    public void setHasShowZoneTip(boolean isShow) {
        mHasShowZoneTip = isShow;
        mShareperferenceUtils.put("gs_show_zone_tip", isShow);
    }

    public String getCampPhone() {
        // Once cached, a non-empty phone is returned without reading the helper; an empty stored
        // value is read again on each call.
        if (!TextUtils.isEmpty(mCampPhone)) return mCampPhone;
        mCampPhone = (String) mShareperferenceUtils.get("pref_camp_phone", "");
        return mCampPhone;
    }

    public void setCampPhone(String phone) {
        mCampPhone = phone;
        mShareperferenceUtils.put("pref_camp_phone", phone);
    }

    public String getCampContact() {
        if (!TextUtils.isEmpty(mCampContact)) return mCampContact;
        mCampContact = (String) mShareperferenceUtils.get("pref_camp_contact", "");
        return mCampContact;
    }

    public String getTicketPhone() {
        if (!TextUtils.isEmpty(mTicketPhone)) return mTicketPhone;
        mTicketPhone = (String) mShareperferenceUtils.get("pref_ticket_phone", "");
        return mTicketPhone;
    }

    public void setTicketPhone(String phone) {
        mTicketPhone = phone;
        mShareperferenceUtils.put("pref_ticket_phone", phone);
    }

    /**
     * This writes both the contact and the phone, so a later getCampPhone or getCampContact
     * returns this pair.
     */
    public void setCampContactPhone(String contact, String phone) {
        mCampContact = contact;
        mShareperferenceUtils.put("pref_camp_phone", phone);
        mCampPhone = phone;
        mShareperferenceUtils.put("pref_camp_contact", contact);

    }


    public String getMaskedPhone() {
        if (mPhoneNum == null || mPhoneNum.equals("")) {
            mPhoneNum = (String) mShareperferenceUtils.get("phone", "");
        }
        // A number longer than 10 characters keeps its first 3 characters and everything from
        // index 7 onward. For example, "12345678901" becomes "123****8901". Shorter values are
        // returned unmasked.
        if (mPhoneNum.length() > 10)
            return mPhoneNum.substring(0, 3) + "****" + mPhoneNum.substring(7);
        else {
            return mPhoneNum;
        }
    }

    public void setPhotoGraph(boolean isPhotoGraph) {
        mShareperferenceUtils.put("gs_user_isphotograph", isPhotoGraph);
    }

    public boolean isPhotoGraph() {
        // These flags have no field cache; each call reads the key, with false as the default.
        return (boolean) mShareperferenceUtils.get("gs_user_isphotograph", false);
    }

    public void setVipUser(boolean isVip) {
        mShareperferenceUtils.put("gs_user_isvip", isVip);
    }

    public boolean isVipUser(){
        return (boolean) mShareperferenceUtils.get("gs_user_isvip", false);
    }

    public void setmIsWarnFlag(boolean mIsWarnFlag) {
        this.mIsWarnFlag = mIsWarnFlag;
        mShareperferenceUtils.put("gs_testspeed_iswarn", mIsWarnFlag);
    }

    public boolean ismIsWarnFlag() {
        // This reads the key, not mIsWarnFlag, so the value survives a restart.
        return (boolean) mShareperferenceUtils.get("gs_testspeed_iswarn", false);
    }

    public void setPhoneNum(String phone) {
        mPhoneNum = phone;
        // A null phone clears the field without touching the helper, so the next getPhoneNum
        // reloads the stored number.
        if (mPhoneNum == null) {
            return;
        }
        mShareperferenceUtils.put("phone", mPhoneNum);
    }

    //跟新用户头像返回的url
    public void updateAvatarUrl(String url) {
        mAvatarUrl = url;
        // Unlike setAvatarUrl, this writes "user_avatar", so the new URL survives a restart.
        mShareperferenceUtils.put("user_avatar", mAvatarUrl);
    }

    public String getAvatarUrl() {
        if (mAvatarUrl == null || mAvatarUrl.equals(""))
            mAvatarUrl = (String) mShareperferenceUtils.get("user_avatar", "");
        return mAvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        // This change is kept only in memory until saveUserInfo writes "user_avatar".
        mAvatarUrl = avatarUrl;
    }

    public AppConfDat.AppConfBean getAppConfBean() {
        return mAppConfBean;
    }

    public void setAppConfBean(AppConfDat.AppConfBean appConfBean) {
        mAppConfBean = appConfBean;
    }

    public void setUserGroupUpdateSuccess(boolean updateSuccess) {
        mUserGroupUpdateSuccess = updateSuccess;
    }

    public boolean isUserGroupUpdateSuccess() {
        return mUserGroupUpdateSuccess;
    }

    public void setUserLevelUpdateSuccess(boolean updateSuccess) {
        mUserLevelUpdateSuccess = updateSuccess;
    }

    public boolean isUserLevelUpdateSuccess() {
        return mUserLevelUpdateSuccess;
    }


    public String getUserName() {
        // The name is read from the key on every call; mUserName is only written here through
        // setUserName and saveUserInfo.
        String username = (String) mShareperferenceUtils.get("username", "");
        return username;
    }

    public UserHomeData getUserHomeData() {
        return mUserHomeData;
    }

    public void setUserHomeData(UserHomeData data) {
        mUserHomeData = data;
    }

    public String getImToken() {
        if (!TextUtils.isEmpty(mImToken)) return mImToken;
        mImToken = (String) mShareperferenceUtils.get("im_token", "");
        return mImToken;
    }

    public void setImToken(String imToken) {
        mImToken = imToken;
        mShareperferenceUtils.put("im_token", mImToken);
    }

    public void setUserName(String userName) {
        mUserName = userName;
        mShareperferenceUtils.put("username", mUserName);
    }

    public void setFriendUidList(List<String> friendUidList) {
        mFriendUidList = friendUidList;
    }

    public boolean isEquipSki() {
        // This is an exact match, so a user with EQUIP_BOTH gets false here and true only from
        // isEquipBoth.
        return getEquipment() == EQUIP_SKI;
    }

    public boolean isEquipBoth() {
        return getEquipment() == EQUIP_BOTH;
    }

    public void setUserId(String userId) {
        // The string is parsed before anything is written, so a non-numeric value throws
        // NumberFormatException and nothing is stored.
        mUserId = Integer.parseInt(userId);
        mShareperferenceUtils.put("user_id", userId);
    }

    //获取默认登陆用户的id，如果没有则返回0
    public int getUserId() {
        // This reads the stored string on every call and returns 0 when none is set. After
        // clearUserInfo the stored value is "0", which also parses to 0.
        String id = (String) mShareperferenceUtils.get("user_id", "");
        if (TextUtils.isEmpty(id)) {
            return 0;
        } else {
            mUserId = Integer.parseInt(id);
            return mUserId;
        }
    }

    //获取默认登陆用户的id，如果没有则返回为 ""
    public String getUserIdStr() {
        // A non-zero cached id is returned without reading the helper. Note that after
        // clearUserInfo the stored value is "0", so this method returns "0" rather than "".
        if (mUserId != 0) {
            return Long.toString(mUserId);
        }

        String id = (String) mShareperferenceUtils.get("user_id", "");
        if (TextUtils.isEmpty(id)) {
            return "";
        } else {
            try {
                // If the stored string is not numeric, the field is left unchanged and the raw
                // string is still returned.
                mUserId = Integer.parseInt(id);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return id;
        }
    }

    public String getUserLevel() {
        if (mUserLevel == null || mUserLevel.equals("")) {
            mUserLevel = (String) mShareperferenceUtils.get("level", "");
        }
        return mUserLevel;
    }

    public void setUserLevel(String level) {
        mUserLevel = level;
        if (mUserLevel == null) {
            return;
        }
        mShareperferenceUtils.put("level", mUserLevel);
    }

    public void setUserId(int userId) {
        mUserId = userId;
        // The id is stored as a decimal string so that getUserId and getUserIdStr can parse it
        // back.
        mShareperferenceUtils.put("user_id", Long.toString(userId));
    }

    public int getGender() {
        return mGender;
    }

    public void setGender(int gender) {
        mGender = gender;
    }

    public int getEquipment() {
        // A field value of 0 means the equipment has not been loaded, and it is also the value
        // clearUserInfo sets. The catch covers a stored value that is not an Integer and falls
        // back to EQUIP_SNOWBOARD.
        if (mEquipment == 0) {
            try {
                mEquipment = (int) mShareperferenceUtils.get("equipment", EQUIP_SNOWBOARD);
            } catch (ClassCastException e) {
                mEquipment = EQUIP_SNOWBOARD;
            }
        }
        // This guarantees the caller never receives 0, even if 0 itself is what was stored.
        return mEquipment != 0 ? mEquipment : EQUIP_SNOWBOARD;
    }

    public void setEquipment(int equipment) {
        // The key is written only when the value differs from the cached field. Equal values skip
        // the write.
        if (mEquipment != equipment) {
            mShareperferenceUtils.put("equipment", equipment);
        }
        mEquipment = equipment;

    }

    public int getExpirationTime() {
        return mExpirationTime;
    }

    public void setExpirationTime(int expirationTime) {
        mExpirationTime = expirationTime;
    }

    public long getFeedLastID() {
        if (mFeedLastID == 0) {
            // Same long-default pattern as the close-time getters. Once a value has been stored, it
            // is read back as a Long.
            mFeedLastID = (long) mShareperferenceUtils.get("gs_pref_feed_last_id", 0L);
        }
        return mFeedLastID;
    }

    public void setFeedLastID(long feedLastID) {
        // The cached value is loaded first so the comparison below uses the stored id.
        if (mFeedLastID == 0) {
            mFeedLastID = getFeedLastID();
        }
        // Only a larger id replaces the current one, so the value never decreases. For example,
        // with 120 stored, setting 100 is ignored and setting 150 writes 150.
        if (feedLastID > mFeedLastID) {
            mFeedLastID = feedLastID;
            mShareperferenceUtils.put("gs_pref_feed_last_id", mFeedLastID);
        }
    }

    public long getVideoLastID() {
        if (mRenrilioVideoLastID == 0) {
            mRenrilioVideoLastID = (long) mShareperferenceUtils.get("gs_pref_video_last_id", 0L);
        }
        return mRenrilioVideoLastID;
    }

    public void setVideoLastID(long videoLastID) {
        if (mRenrilioVideoLastID == 0) {
            mRenrilioVideoLastID = videoLastID;
        }
        // Later calls store only ids larger than the cached one, which keeps this value
        // increasing, as the feed id does.
        if (videoLastID > mRenrilioVideoLastID) {
            mRenrilioVideoLastID = videoLastID;
            mShareperferenceUtils.put("gs_pref_video_last_id", mRenrilioVideoLastID);
        }
    }


    public boolean canUse4GData() {
        return mUse4GData;
    }

    public void setCanUse4GData(boolean use4G) {
        mUse4GData = use4G;
    }

    public boolean hasAuthorized() {
        // This is true only when the status equals STATUS_AUTHORIZED exactly.
        return mStatus == STATUS_AUTHORIZED;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public int getRole() {
        return mRole;
    }

    public void setRole(int role) {
        mRole = role;
    }

    //清空国家码和第三方登录用户
    public void reset() {
        // Only the country code and the third-party user are cleared; the token and the other
        // login fields are cleared by clearUserInfo.
        mCountryCode = "";
        mThirdPlatformUser = null;
    }

    public void setCheckCode(String code) {
        mChkCode = code;
    }

    public String getChkCode() {
        return mChkCode;
    }

    public void setCountryCode(String countryCode) {
        // The code is passed through ExplicitIntentUtils.normalizeCountryCode before it is kept,
        // and it is held only in memory.
        mCountryCode = ExplicitIntentUtils.normalizeCountryCode(countryCode);
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public List<CircleListDat> getSelectCircleList() {
        // The JSON is parsed only while the field is null. With nothing stored, this returns null
        // and tries again on the next call.
        if (mSelectCircleList == null) {
            String result = (String) mShareperferenceUtils.get("circle_config", "");
            if (!TextUtils.isEmpty(result)) {
                Type type = new TypeToken<List<CircleListDat>>() {

                }.getType();
                mSelectCircleList = (List<CircleListDat>) JsonUtils.fromJson(result, type);
            }
        }
        return mSelectCircleList;
    }

    public void setSelectCircleList(List<CircleListDat> list) {
        mSelectCircleList = list;
        // The list is kept as JSON so that getSelectCircleList can rebuild it with a TypeToken
        // after a restart.
        String result = JsonUtils.toJson(list);
        mShareperferenceUtils.put("circle_config", result);
    }

    public void setForbid4GData(boolean forbid4Gdata) {
        mForbid4GData = forbid4Gdata;
    }

    public boolean hasForbid4GData() {
        return mForbid4GData;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public boolean isSavePhoto() {
        // When the helper is missing, saving defaults to on, and setSavePhoto silently does
        // nothing.
        if (mShareperferenceUtils == null) return true;
        return (boolean) mShareperferenceUtils.get("save_photo", true);
    }

    public void setSavePhoto(boolean save) {
        if (mShareperferenceUtils == null) return;
        mShareperferenceUtils.put("save_photo", save);
    }

    public boolean isSaveOrginalPhoto() {
        if (mShareperferenceUtils == null) return true;
        return (boolean) mShareperferenceUtils.get("save_orginal_photo", true);
    }

    public void setSaveOrginalPhoto(boolean save) {
        if (mShareperferenceUtils == null) return;
        mShareperferenceUtils.put("save_orginal_photo", save);
    }

    public UnreadCountDat getNtcCountData() {
        // The field is set at construction, so this fallback, which is not kept, applies only if
        // the field becomes null.
        if (mUnreadCountDat == null) {
            return new UnreadCountDat();
        }
        return mUnreadCountDat;
    }

    /**
     * 是否使用第三方登录
     */
    public boolean isUsingThirdPlatform() {
        // Third-party login is indicated only by a non-null platform user, which reset clears.
        if (mThirdPlatformUser == null) {
            return false;
        } else {
            return true;
        }
    }

    public ThirdPlatformUser getThirdPlatformUser() {
        return mThirdPlatformUser;
    }

    public void setThirdPlatformUser(ThirdPlatformUser platformUser) {
        mThirdPlatformUser = platformUser;
    }

    public void clearUserInfo() {
        // The core fields are reset to their tourist defaults and then written through
        // saveUserInfo. Any exception is caught and printed, so the caller cannot tell whether the
        // write completed.
        try {
            mAccessToken = "";              //token
            mRole = ROLE_TOURIST;           //角色
            mUserName = "";                 //用户名称
            mAvatarUrl = "";                //用户头像url
            mUserId = 0;                             //用户id
            mPhoneNum = "";
            // An equipment value of 0 makes the next getEquipment read the stored 0 and then
            // return EQUIP_SNOWBOARD.
            mEquipment = 0;
            mBinding = "";
            saveUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", this.mAccessToken);
        // The tourist flag is derived from mRole at save time, which is the only place isTourist's
        // key is written.
        if (this.mRole == ROLE_TOURIST) {
            map.put("is_tourist", true);
        } else {
            map.put("is_tourist", false);
        }
        // "is_login" is written as true in every case, including the call made from clearUserInfo.
        map.put("is_login", true);
        map.put("username", this.mUserName);
        map.put("user_avatar", this.mAvatarUrl);
        // The id is written as a string, matching setUserId and the parsing in getUserId and
        // getUserIdStr.
        map.put("user_id", String.valueOf(this.mUserId));
        map.put("phone", this.mPhoneNum);
        map.put("equipment", this.mEquipment);
        map.put("BIND_INFO", this.mBinding);
        mShareperferenceUtils.putAll(map);
    }

    public VersionInfo getVersionInfo() {
        return mVersionInfo;
    }

    public void setVersionInfo(VersionInfo versionInfo) {
        mVersionInfo = versionInfo;
    }

    public void setMaxHbId(long id) {
        mMaxHbId = id;
    }

    public long getMaxHbId() {
        return mMaxHbId;
    }

    public boolean isDugModel() {
        return mDebugModel;
    }

    public void setDugModel(boolean isDebug) {
        mDebugModel = isDebug;
    }

    public String getUserSelectedGroup() {
        // The group is reloaded from "select_group" while the field is empty.
        if (TextUtils.isEmpty(mUserSelectedGroup)) {
            mUserSelectedGroup = (String) mShareperferenceUtils.get("select_group", "");
        }
        return mUserSelectedGroup;
    }

    public void setUserSelectedGroup(String mUserSelectedGroup) {
        this.mUserSelectedGroup = mUserSelectedGroup;
        mShareperferenceUtils.put("select_group", mUserSelectedGroup);
    }

    public boolean hadSeenSlideUpTip() {
        return (boolean) mShareperferenceUtils.get("sp_had_seen_slide_up_tip", false);
    }

    public void setHadSeenSlideUpTip(boolean isHadSeen) {
        mShareperferenceUtils.put("sp_had_seen_slide_up_tip", isHadSeen);
    }

    public String getUserEmergencyContact() {
        // The field starts as "", so the first call reads the stored contact.
        if (TextUtils.isEmpty(emergencyContact)) {
            emergencyContact = (String) mShareperferenceUtils.get("gs_emerency_contact", "");
        }
        return emergencyContact;
    }

    public void setUserEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
        mShareperferenceUtils.put("gs_emerency_contact", this.emergencyContact);
    }

    public String getSkiBoradLength() {
        // The length is read from "sblength" on every call when the helper exists.
        if (mShareperferenceUtils != null) {
            skiboardLength = (String) mShareperferenceUtils.get("sblength", "");
        }
        return skiboardLength;
    }

    public void setSkiBoradLength(String skiBoradLength) {
        this.skiboardLength = skiBoradLength;
        mShareperferenceUtils.put("sblength", skiBoradLength);
    }

    public boolean isHasOpCourse() {
        return mHasOpCourse;
    }

    public void setHasOpCourse(boolean mHasOpCourse) {
        this.mHasOpCourse = mHasOpCourse;
    }

    public CourseBadge getCourseBadge() {
        return mCourseBadge;
    }

    public void setCourseBadge(CourseBadge mCourseBadge) {
        this.mCourseBadge = mCourseBadge;
    }

    public void setFriendUid(Map<String, String> friendId) {
        mFriendUid = friendId;
        // The map is stored as JSON under "friend_remark" and rebuilt lazily by getFriendUid.
        mShareperferenceUtils.put("friend_remark", JsonUtils.toJson(mFriendUid));
    }

    public Map<String, String> getFriendUid() {
        if (mFriendUid == null) {
            String str = (String) mShareperferenceUtils.get("friend_remark", "");
            Type type = new TypeToken<Map<String, String>>() {

            }.getType();
            // The JSON is parsed once and the result is cached in mFriendUid.
            mFriendUid = (Map<String, String>) JsonUtils.fromJson(str, type);
        }
        // If nothing was stored or the parse returned null, an empty map is cached. It is not
        // written back, but callers always receive a non-null map.
        if (mFriendUid == null) {
            mFriendUid = new HashMap<>();
        }
        return mFriendUid;
    }

    /**
     * The last bought and last liked photo ids live only in memory and start at 0 in each process.
     */
    public long getLastBuyPhotoId() {
        return lastBuyPhotoId;
    }

    public void setLastBuyPhotoId(long lastBuyPhotoId) {
        this.lastBuyPhotoId = lastBuyPhotoId;
    }

    public long getLastFavPhotoId() {
        return lastFavPhotoId;
    }

    public void setLastFavPhotoId(long lastFavPhotoId) {
        this.lastFavPhotoId = lastFavPhotoId;
    }

    // 以逗号分隔的id串存取在sp中
    private List<Long> getDislikeUserListFromPref() {
        List<Long> list = new ArrayList<Long>();
        // The ids are stored as one comma-separated string, with a trailing comma left by
        // addDislikeUserId.
        String ids = (String) mShareperferenceUtils.get("gs_pref_dislike_user_ids", "");
        String[] strings = ids.split(",");
        try {
            if (null != strings && strings.length > 0) {
                for (String s : strings) {
                    // Empty pieces, such as the one after a trailing comma, are skipped. For
                    // example, "12,34," yields [12, 34].
                    if (!TextUtils.isEmpty(s)) {
                        // A non-numeric piece throws, and the catch keeps only the ids parsed
                        // before it. For example, "12,x,34" yields [12].
                        list.add(Long.valueOf(s));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public List<Long> getDislikeUserList() {
        if (null == mDislikeUserList) {
            // The list is loaded once and then mutated in place by addDislikeUserId.
            mDislikeUserList = getDislikeUserListFromPref();
        }
        return mDislikeUserList;
    }

    public void addDislikeUserId(long userId) {
        if (mDislikeUserList == null) {
            mDislikeUserList = getDislikeUserListFromPref();
        }
        // Duplicates are ignored, and the long argument is boxed so that contains can compare it
        // with the stored Long values.
        if (!mDislikeUserList.contains(userId)) {
            mDislikeUserList.add(userId);
            StringBuilder builder = new StringBuilder();
            // The whole list is rewritten on each add, so the stored string always matches the
            // in-memory list, trailing comma included.
            for (int i = 0; i < mDislikeUserList.size(); i++) {
                builder.append(String.valueOf(mDislikeUserList.get(i)) + ",");
            }
            mShareperferenceUtils.put("gs_pref_dislike_user_ids", builder.toString());
        }

    }

}
