/*
 * Backs the "mine" tab. It loads the current user's home data into the header fields and loads the
 * week of check-in points as rows. It checks in at an address the server gives, and turns each
 * tile tap into an analytics event plus navigation by route or web url. Home data, whether from
 * the request or the account cache, passes through bindHomeData, which sets the observable fields
 * and homeLiveData together. loadCheckInList fills checkInUrl and checkedInToday, which checkIn
 * reads, so checkIn does nothing until a load has succeeded. Requests run on the io scheduler,
 * deliver on the main thread and are tracked with addDisposable.
 */
package com.renrilio.minecomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.CheckIn;
import com.renrilio.goskibase.basebean.msg.UnreadCountDat;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.CheckInBean;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.config.UrlConfig;
import com.renrilio.goskibase.utils.FollowStatus;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.viewmodel.CheckInItemViewModel;
import com.renrilio.minecomponent.R;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人tab: the user's header and counts, the week of daily check-ins, the unread badge and the
 * entries of the "mine" page (tools and menu rows).
 */
public class MineViewModel extends BaseViewModel {

    /**
     * Null until home data is bound; refreshAccount uses that null to tell that nothing has been
     * shown yet.
     */
    public ObservableField<UserHomeData> userHomeData = new ObservableField<>();
    public ObservableField<UnreadCountDat> unreadCount = new ObservableField<>(new UnreadCountDat());
    /**
     * The same field as unreadCount: the unread-count event writes here and the badge reads it.
     */
    public ObservableField<UnreadCountDat> noticeCount = unreadCount;
    /**
     * The count texts start at "0" and are replaced by CommonUtils.formatCount output in
     * bindHomeData.
     */
    public ObservableField<String> likedText = new ObservableField<>("0");
    public ObservableField<String> followsText = new ObservableField<>("0");
    public ObservableField<String> distanceText = new ObservableField<>("0");
    /**
     * The check-in line under the header, e.g. how many days in a row the user checked in.
     */
    public ObservableField<String> attentionValue = new ObservableField<>("");
    public ObservableField<Boolean> photographVisible = new ObservableField<>(false);
    /**
     * Set from today's status in bindCheckIn. While true, checkIn sends no request.
     */
    public ObservableField<Boolean> checkedInToday = new ObservableField<>(false);

    /**
     * A null value means the week cannot be shown: either the load failed or the response had no
     * day list.
     */
    public MutableLiveData<List<CheckInItemViewModel>> checkInItems = new MutableLiveData<>();
    /**
     * Gets the whole response only after a successful check-in, so the screen can show its
     * message.
     */
    public MutableLiveData<BaseResp<CheckInBean>> checkInResult = new MutableLiveData<>();
    private MutableLiveData<UserHomeData> homeLiveData = new MutableLiveData<>();
    /**
     * Set to true on each scan tap. LiveData dispatches every setValue, even with the same value,
     * so each tap reaches observers.
     */
    private MutableLiveData<Boolean> scanCodeClick = new MutableLiveData<>();

    /**
     * The address the server gave for checking in today; empty until the week was loaded.
     */
    private String checkInUrl;

    public MineViewModel(@NonNull Application application) {
        super(application, new DisposableHolder());
    }

    public MutableLiveData<UserHomeData> getUserHomeData() {
        return homeLiveData;
    }

    public MutableLiveData<Boolean> getScanCodeClick() {
        return scanCodeClick;
    }

    /**
     * The home data last loaded, or null while none arrived.
     */
    public UserHomeData getCachedHomeData() {
        return userHomeData.get();
    }

    /**
     * Loads the current user's home page data (a=1115) and fills the header and counts.
     */
    public void loadUserHomeData() {
        Account account = Account.getCurrentAccount();
        // Without a user id, no request is sent and the fields keep their current values.
        if (TextUtils.isEmpty(account.getUserIdStr())) {
            return;
        }
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1115");
        params.addString("uid", account.getUserIdStr());
        addDisposable(ApiClient.getCommonApi().fetchUserHome(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<UserHomeData>>() {
                    @Override
                    public void onSuccess(BaseResp<UserHomeData> resp) {
                        UserHomeData data = resp.getDat();
                        // A response without data leaves both the account cache and the fields
                        // unchanged.
                        if (data == null) {
                            return;
                        }
                        // Cached on the account first, so refreshAccount and the QR card screen
                        // can show it without a new request.
                        Account.getCurrentAccount().setUserHomeData(data);
                        bindHomeData(data);
                    }
                }, new ErrorConsumer<Throwable>(false) {
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }

    private void bindHomeData(UserHomeData data) {
        userHomeData.set(data);
        likedText.set(CommonUtils.formatCount(data.getBeLikes()));
        followsText.set(CommonUtils.formatCount(data.getFollows()));
        distanceText.set(CommonUtils.formatCount(data.getTotalSumDistance()));
        photographVisible.set(data.isPhotoGraph());
        // setValue must run on the main thread; the observeOn above ensures that for the request
        // path.
        homeLiveData.setValue(data);
    }

    /**
     * Shows the home data the account keeps at once, before a fresh copy arrives.
     */
    public void refreshAccount() {
        UserHomeData data = Account.getCurrentAccount().getUserHomeData();
        // Binds only while nothing is shown, so the account's older copy never replaces data
        // already loaded.
        if (data != null && userHomeData.get() == null) {
            bindHomeData(data);
        }
    }

    /**
     * Loads the seven check-in days around today with their points (a=2605).
     */
    public void loadCheckInList() {
        RequestParams params = new RequestParams(getApplication());
        params.setHref("2605");
        addDisposable(ApiClient.getCommonApi().fetchCheckIn(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<CheckInBean>>() {
                    @Override
                    public void handleFailure(BaseResp<CheckInBean> resp) {
                        super.handleFailure(resp);
                        // A server failure clears the rows instead of leaving last week's state.
                        checkInItems.setValue(null);
                    }

                    @Override
                    public void onSuccess(BaseResp<CheckInBean> resp) {
                        bindCheckIn(resp.getDat());
                    }
                }, new ErrorConsumer<Throwable>(false) {
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }

    /**
     * Turns the server's days into rows: days before today are checked in, today is checked in
     * when the server says so, later days are not.
     */
    private void bindCheckIn(CheckInBean bean) {
        if (bean == null || bean.getSnowBallList() == null) {
            checkInItems.setValue(null);
            return;
        }
        checkInUrl = bean.getCheckInCallbackAPI();
        // Only "1" counts as checked in; any other value or null means not yet.
        boolean checked = "1".equals(bean.getTodayCheckStatus());
        checkedInToday.set(checked);
        attentionValue.set(getApplication().getString(R.string.mine_checkin_days,
                TextUtils.isEmpty(bean.getContinueCheckInDays()) ? "0" : bean.getContinueCheckInDays()));
        // Day keys are compared as yyyy-MM-dd text, which orders like dates because every field is
        // zero-padded. Today is the device's date in its default time zone.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        List<CheckInItemViewModel> items = new ArrayList<>();
        List<CheckInBean.Snowball> days = bean.getSnowBallList();
        for (int i = 0; i < days.size(); i++) {
            CheckInBean.Snowball day = days.get(i);
            CheckIn checkIn = new CheckIn();
            checkIn.setScore(day.getVal());
            // compareTo gives a negative, zero or positive order for a key before, equal to or
            // after today. A null key is treated as a later day.
            int order = day.getKey() == null ? 1 : day.getKey().compareTo(today);
            checkIn.setToday(order == 0);
            // Example: if today is the fourth of seven keys and the status is not "1", rows 0 to 2
            // get status 1 and rows 3 to 6 get 0. With status "1", row 3 also gets 1.
            checkIn.setCheckInStatus(order < 0 || (order == 0 && checked) ? 1 : 0);
            items.add(new CheckInItemViewModel(checkIn, i));
        }
        checkInItems.setValue(items);
    }

    /**
     * Checks in for today at the address the server gave; the answer carries the dialog text.
     */
    public void checkIn(View view) {
        // Skips when no address has been loaded or today is already marked. The flag is only set
        // when a response arrives, so two quick taps can still both post.
        if (TextUtils.isEmpty(checkInUrl) || Boolean.TRUE.equals(checkedInToday.get())) {
            return;
        }
        MobclickAgent.onEvent(getApplication(), "v3_my_checkin_click");
        addDisposable(ApiClient.getCommonApi().postCheckIn(checkInUrl)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<CheckInBean>>() {
                    @Override
                    public void onSuccess(BaseResp<CheckInBean> resp) {
                        // Rebinds the week from the response. A response without data empties the
                        // rows, while checkInResult still receives the response.
                        bindCheckIn(resp.getDat());
                        checkInResult.setValue(resp);
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }

    /**
     * Follows or unfollows a user (a=1013).
     */
    public void changeFollowStatus(int status, String userId) {
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1013");
        // op is "1" for FOLLOW and "2" for any other status value.
        params.addString("op", status == FollowStatus.FOLLOW ? "1" : "2");
        // The target user id is sent with an "@" prefix.
        params.addString("tag", "@" + userId);
        addDisposable(ApiClient.getCommonApi().submitGo(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp resp) {
                        // Reloads the home data so the counts reflect the change.
                        loadUserHomeData();
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }

    private void openWeb(String url) {
        // Empty or null urls are ignored, so a tile whose account url is missing does nothing.
        if (!TextUtils.isEmpty(url)) {
            LinkRouter.getInstance().openWebView(url);
        }
    }

    // 扫码
    public void onTopIconClick(View view) {
        MobclickAgent.onEvent(getApplication(), "v3_my_more_scan_click");
        scanCodeClick.setValue(true);
    }

    // 消息
    public void onMessageClick(View view) {
        LinkRouter.getInstance().openMyNotices();
    }

    public void onLikedClick(View view) {
        LinkRouter.getInstance().openLikedList();
    }

    public void onFansClick(View view) {
        LinkRouter.getInstance().openFansList();
    }

    public void onFollowsClick(View view) {
        LinkRouter.getInstance().openFollowingList();
    }

    // 滑雪数据
    public void onDistanceClick(View view) {
        LinkRouter.getInstance().openStatsPage();
    }

    public void onCheckInClick(View view) {
        // The layout's check-in button goes through the same guards as checkIn.
        checkIn(view);
    }

    // 积分明细
    public void onCheckedInClick(View view) {
        openWeb(Account.getCurrentAccount().getSnowballDetailUrl());
    }

    // 摄影师收入
    public void onPhotographClick(View view) {
        ARouter.getInstance().build("/share/showpostcash").navigation();
    }

    // 我的照片
    public void onFirstImageClick(View view) {
        MobclickAgent.onEvent(getApplication(), "v3_my_more_myphoto_click");
        PreferenceHelper preference = new PreferenceHelper(getApplication(), "data_perferences");
        // Stores the last bought and favourite photo ids in the "data_perferences" store before
        // the photo screen opens.
        preference.put("lastBuyPhotoID", Account.getCurrentAccount().getLastBuyPhotoId());
        preference.put("lastColPhotoID", Account.getCurrentAccount().getLastFavPhotoId());
        ARouter.getInstance().build("/share/hadbuyphotoactivity").navigation();
    }

    // 卡券
    public void onSecondImageClick(View view) {
        MobclickAgent.onEvent(getApplication(), "v3_my_more_coupon_click");
        PreferenceHelper preference = new PreferenceHelper(getApplication(), "data_perferences");
        // Stores the highest coupon id in the same store before the coupon page opens.
        preference.put("maxHBID", Account.getCurrentAccount().getMaxHbId());
        openWeb(Account.getCurrentAccount().getHongbao());
    }

    // 全部订单
    public void onToolFirstClick(View view) {
        MobclickAgent.onEvent(getApplication(), "v3_my_more_order_click");
        // The page url is the configured act base url plus a fixed path; the feedback page below
        // uses the host base url instead.
        openWeb(UrlConfig.getInstance(getApplication()).getActUrl() + "/act.php?a=1077");
    }

    // 积分商城
    public void onToolSecondClick(View view) {
        MobclickAgent.onEvent(getApplication(), "v3_my_more_pointsmall_click");
        openWeb(UrlConfig.getInstance(getApplication()).getActUrl() + "/resource_act/giftmallForClient/points_shop.html");
    }

    // 智能设备
    public void onToolThirdClick(View view) {
        MobclickAgent.onEvent(getApplication(), "v3_my_more_devices_click");
        ARouter.getInstance().build("/tracks/smartdevicesactivity").navigation();
    }

    // 带朋友进来
    public void onToolFourthClick(View view) {
        MobclickAgent.onEvent(getApplication(), "v3_my_more_measure_click");
        openWeb(Account.getCurrentAccount().getInviteFriend());
    }

    // 我的收藏
    public void onMenuFirstClick(View view) {
        MobclickAgent.onEvent(getApplication(), "v3_my_more_collect_click");
        ARouter.getInstance().build("/share/collecationactivity").navigation();
    }

    // 找朋友
    public void onMenuSecondClick(View view) {
        MobclickAgent.onEvent(getApplication(), "v3_my_more_findafriend_click");
        ARouter.getInstance().build("/mine/foundfriendsactivity").navigation();
    }

    // 申请认证
    public void onMenuThirdClick(View view) {
        MobclickAgent.onEvent(getApplication(), "v3_my_more_apply_click");
        openWeb(Account.getCurrentAccount().getAccredit());
    }

    // 滑雪记录
    public void onMenuFourthClick(View view) {
        ARouter.getInstance().build("/tracks/history").navigation();
    }

    // 意见反馈
    public void onMenuFifthClick(View view) {
        MobclickAgent.onEvent(getApplication(), "v3_my_more_feedback_click");
        openWeb(UrlConfig.getInstance(getApplication()).getHostUrl() + "/upload_renrilio/u/h5/gskshr/feedback.html");
    }

    // 账号与安全
    public void onMenuSixthClick(View view) {
        ARouter.getInstance().build("/mine/accountsafty").navigation();
    }

    // 关于
    public void onMenuSeventhClick(View view) {
        ARouter.getInstance().build("/mine/about").navigation();
    }

    // 设置
    public void onMenuEighthClick(View view) {
        MobclickAgent.onEvent(getApplication(), "v3_my_more_settings_click");
        ARouter.getInstance().build("/mine/setting").navigation();
    }
}
