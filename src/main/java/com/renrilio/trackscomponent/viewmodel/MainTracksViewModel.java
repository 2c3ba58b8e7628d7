/*
 * Backs the tracks map screen by holding data-bound fields for recording status, tab colours and
 * icons, group labels and hint dots, together with LiveData events that the fragment observes.
 * Click handlers either post one-shot events, log an analytics event and navigate by route, or,
 * for the three tabs, keep tabSelection, previousTab, modeLiveData, isHistoryMode and the tab
 * visuals in step. Location uploads (requestTrackData, uploadTrackStatus, reportEmergency) all
 * post to one href and parse a response list keyed by show_type. They update the stored share
 * group code, the group label, button and icon, and groupUserData. Config is loaded lazily: each
 * upload retries loadTracksConfig until one success sets configLoaded.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.app.Application;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.BaseApplication;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.tracks.SkiFieldMessageBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordDetailBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.basebean.tracks.SkiTracksGroupUserData;
import com.renrilio.goskibase.basebean.tracks.TracksConfig;
import com.renrilio.goskibase.basebean.tracks.TracksSynData;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.utils.SosConstants;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.locationimp.SkiTracksManager;
import com.renrilio.trackscomponent.model.TracksContentProvider;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks 主页面 ViewModel
 *
 * 包括 UI 状态、HTTP 请求、事件处理等。
 */
public class MainTracksViewModel extends BaseViewModel {

    // ==================== ObservableField（数据绑定） ====================

    /** 是否正在记录 */
    public ObservableField<Boolean> isRecording = new ObservableField<>(false);

    /** 状态文本 */
    public ObservableField<String> statusText = new ObservableField<>();

    /** 新发现 */
    public ObservableField<Boolean> showNewFindsTip = new ObservableField<>(false);

    /** 底部面板是否可见 */
    public ObservableField<Boolean> panelVisible = new ObservableField<>(false);

    /** 位置小点 */
    public ObservableField<Boolean> showLocationTips = new ObservableField<>(false);

    /** 通知开关 */
    public ObservableField<Boolean> showNotice = new ObservableField<>(false);

    /** 小组小点 */
    public ObservableField<Boolean> showGroupTips = new ObservableField<>(true);

    /** Tab 选中位置 */
    public ObservableField<Integer> selectedTab = new ObservableField<>(0);

    /** 小组按钮文字 */
    public ObservableField<String> groupButtonText = new ObservableField<>("创建小组");

    /** 小组标签 */
    public ObservableField<String> groupLabel = new ObservableField<>("小组");

    /** 是否历史模式 */
    public ObservableField<Boolean> isHistoryMode = new ObservableField<>(false);

    /** tab1 文字颜色 */
    public ObservableField<Integer> tab1TextColor = new ObservableField<>(R.color.common_colorGreyText);

    /** tab2 文字颜色 */
    public ObservableField<Integer> tab2TextColor = new ObservableField<>(R.color.common_colorGreyText);

    /** tab3 文字颜色 */
    public ObservableField<Integer> tab3TextColor = new ObservableField<>(R.color.common_colorWhite);

    /** tab1 图标 */
    public ObservableField<Integer> tab1Icon = new ObservableField<>(R.mipmap.tracks_map_menu_group);

    /** tab2 图标 */
    public ObservableField<Integer> tab2Icon = new ObservableField<>(R.mipmap.tracks_map_menu_photographers_white);

    /** tab3 图标 */
    public ObservableField<Integer> tab3Icon = new ObservableField<>(R.mipmap.tracks_map_menu_friends);

    // ==================== LiveData（事件通知） ====================

    /** 雪场信息 */
    private MutableLiveData<SkiFieldMessageBean> fieldMessage = new MutableLiveData<>();

    /** 返回事件 */
    private MutableLiveData<Boolean> backEvent = new MutableLiveData<>();

    /** 关闭事件 */
    private MutableLiveData<Boolean> dismissEvent = new MutableLiveData<>();

    /** 复原事件 */
    private MutableLiveData<Boolean> restoreEvent = new MutableLiveData<>();

    /** 数据事件 */
    private MutableLiveData<Boolean> summaryEvent = new MutableLiveData<>();

    /** 位置事件 */
    private MutableLiveData<Boolean> locationEvent = new MutableLiveData<>();

    /** 小组用户数据 */
    private MutableLiveData<SkiTracksGroupUserData> groupUserData = new MutableLiveData<>();

    /** 小组事件 */
    private MutableLiveData<Boolean> groupEvent = new MutableLiveData<>();

    /**
     * Set to false once a get_group or get_photoers response entry is handled, and to true once a
     * get_nearusrs entry is handled; nothing else in this class writes it.
     */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);

    /** 模式切换 LiveData */
    private MutableLiveData<Boolean> modeLiveData = new MutableLiveData<>();

    /** Tab 选中索引 */
    private MutableLiveData<Integer> tabSelection = new MutableLiveData<>(1);

    /** 上一个Tab  */
    public int previousTab = 1;

    /** 底部 Action 按钮点击事件 */
    private MutableLiveData<Integer> actionSelection = new MutableLiveData<>(-1);

    /**
     * Becomes true only inside the success callback of loadTracksConfig, even when the response
     * held no config. A failed request leaves it false, so the next location upload asks for the
     * config again.
     */
    private boolean configLoaded = false;

    // ==================== 私有字段 ====================

    /** 计数器 */
    private int updateCounter = 0;

    /** Tab 图标数组（彩色版） */
    private Integer[] tabIcons = new Integer[]{
            R.mipmap.tracks_map_menu_group,
            R.mipmap.tracks_map_menu_group_joined,
            R.mipmap.tracks_map_menu_photographers,
            R.mipmap.tracks_map_menu_friends
    };

    /** Tab 图标数组（白色版） */
    private Integer[] tabIconsWhite = new Integer[]{
            R.mipmap.tracks_map_menu_group_white,
            R.mipmap.tracks_map_menu_group_joined_white,
            R.mipmap.tracks_map_menu_photographers_white,
            R.mipmap.tracks_map_menu_friends_white
    };

    /** Tab 文字颜色数组 - 灰色 + 白色 */
    private Integer[] tabTextColors = new Integer[]{
            R.color.common_colorGreyText,
            R.color.common_colorWhite
    };

    /** ContentProvider */
    TracksContentProvider contentProvider;

    /** SharedPreferences */
    private PreferenceHelper preferences;

    /** 同行数据列表 */
    private List<TracksSynData> synDataList;

    // ==================== 构造 ====================

    public MainTracksViewModel(Application application) {
        // Subscriptions passed to addDisposable in the request methods below are collected through
        // the DisposableHolder given here.
        super(application, new DisposableHolder());
        new ObservableField<>();
        new ObservableField<>(0);
        contentProvider = new TracksContentProvider();
        Account.getCurrentAccount().getUserIdStr();
        // The same preference file name is used again when saving SOS settings, so group tips, the
        // new_finds time and the SOS keys all live in one store.
        preferences = new PreferenceHelper(BaseApplication.getAppContext(), "data_perferences");
        synDataList = new ArrayList<>();
        // The stored flag defaults to false, so on a fresh install the group dot is hidden even
        // though the field starts as true; preferences must already exist at this point.
        boolean showTips = (boolean) preferences.get("show_group_tips", false);
        showGroupTips.set(showTips);
    }

    // ==================== Fragment 调用的业务方法 ====================

    /**
     * 更新记录状态
     */
    public void updateRecordingState(boolean recording) {
        // The status text depends on SkiTracksManager's run count, not on the recording argument.
        // A count of 1 shows the skiing string plus an ellipsis, 2 shows the pause string plus an
        // ellipsis, and any other count clears the text.
        isRecording.set(recording);
        // 更新状态文本的逻辑
        if (SkiTracksManager.getInstance().getRunCount() == 1) {
            statusText.set(getApplication().getResources().getString(R.string.common_trakcs_skiing) + "…");
        } else if (SkiTracksManager.getInstance().getRunCount() == 2) {
            statusText.set(getApplication().getResources().getString(R.string.common_trakcs_pause) + "…");
        } else {
            statusText.set("");
        }
    }

    /**
     * These getters return the MutableLiveData instances themselves, so the fragment observes the
     * same objects this class posts to.
     */
    public MutableLiveData<Boolean> getGroupEvent() {
        return groupEvent;
    }

    public MutableLiveData<Boolean> getBackEvent() {
        return backEvent;
    }

    public MutableLiveData<Integer> getTabSelection() {
        return tabSelection;
    }

    public MutableLiveData<Boolean> getSummaryEvent() {
        return summaryEvent;
    }
    public MutableLiveData<Boolean> getLocationEvent() {
        return locationEvent;
    }
    public MutableLiveData<Boolean> getRestoreEvent() {
        return restoreEvent;
    }

    /**
     * 获取同行数据列表
     */
    public List<TracksSynData> getSynDataList() {
        return synDataList;
    }

    /**
     * 获取小组用户数据
     */
    public MutableLiveData<SkiTracksGroupUserData> getGroupUserData() {
        return groupUserData;
    }

    /**
     * 获取雪场信息
     * */
    public MutableLiveData<SkiFieldMessageBean> getFieldMessage() {
        return fieldMessage;
    }

    /**
     * 获取底部 Action 按钮点击事件
     */
    public MutableLiveData<Integer> getActionSelection() {
        return actionSelection;
    }

/**
     * 加载轨迹配置
     */
    public void loadTracksConfig() {
        // After one successful load, later calls do nothing. Calls made before the first success
        // has arrived each send their own request.
        if (configLoaded) {
            return;
        }

        RequestParams params = new RequestParams(getApplication());
        // This uses the same href as the location uploads; only the show_type value get_config
        // tells the server to return configuration.
        params.setHref("2604");
        params.addString("show_type", "get_config");

        addDisposable(ApiClient.getCommonApi().fetchSkiTracksGroupUsers(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<SkiTracksGroupUserData>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<SkiTracksGroupUserData>> stringBaseResp) {
                        super.handleFailure(stringBaseResp);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<SkiTracksGroupUserData>> stringBaseResp) {
                        // Only the first entry of the returned list is read. An empty list, a null
                        // list or a null config leaves SkiTracksManager and the preferences
                        // unchanged.
                        if (stringBaseResp.getDat() != null) {
                            List<SkiTracksGroupUserData> mList = stringBaseResp.getDat();
                            if (mList != null && mList.size() > 0) {
                                SkiTracksGroupUserData tempData = mList.get(0);
                                if (tempData.getTracksConfig() != null) {
                                    TracksConfig config = tempData.getTracksConfig();
                                    // The config goes to SkiTracksManager first and is then
                                    // mirrored into preferences under SosConstants keys. Integer
                                    // flags become booleans, so 1 is stored as true and any other
                                    // value as false.
                                    SkiTracksManager.getInstance().setConfig(config);
                                    PreferenceHelper pref = new PreferenceHelper(getApplication(), "data_perferences");
                                    pref.put(SosConstants.keySosEnable, config.getSosEnable() == 1);
                                    pref.put(SosConstants.keyByUser, config.getByUser());
                                    pref.put(SosConstants.keyByPhoneEnable, config.getByPhoneEnable() == 1);
                                    pref.put(SosConstants.keyByPhone, config.getByPhone());
                                    pref.put(SosConstants.cancelAction, config.getCancel());
                                }
                            }
                        }
                        // Marked as loaded whether or not a config was applied, so an empty answer
                        // is never requested again during this ViewModel's life.
                        configLoaded = true;
                    }
                }, new ErrorConsumer<Throwable>(true) {
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }

    /**
     * 获取返回事件
     */
    public MutableLiveData<Boolean> getDismissEvent() {
        return dismissEvent;
    }


    /**
     * 重新复原
     */
    public void resetTabs() {
        // Restores the default state, in which the photographers tab (index 1 in tabSelection) is
        // highlighted: its text is white and its icon is the white variant, while the other two
        // tabs get grey text and coloured icons. Colours are stored as resolved colour values from
        // getColor.
        tab1TextColor.set(getApplication().getResources().getColor(tabTextColors[0]));
        tab2TextColor.set(getApplication().getResources().getColor(tabTextColors[1]));
        tab3TextColor.set(getApplication().getResources().getColor(tabTextColors[0]));
        tab1Icon.set(tabIcons[0]);
        tab2Icon.set(tabIconsWhite[2]);
        tab3Icon.set(tabIcons[3]);
    }

    /**
     * 更新发现小点
     */
    public void updateNewFindsTip() {
        // The stored time defaults to an empty string, so the dot shows when nothing was saved or
        // when CommonUtils reports the saved time as before today; otherwise it is hidden.
        String time = getStringPreference("new_finds");
        if (TextUtils.isEmpty(time) || CommonUtils.isBeforeToday(time)) {
            showNewFindsTip.set(true);
        } else {
            showNewFindsTip.set(false);
        }
    }

    /**
     * 设置面板可见性
     */
    public void setPanelVisible(boolean visible) {
        panelVisible.set(visible);
    }

    /**
     * 设置点击
     */
    public void onSettingClick(View view) {
        // Logs an analytics event, then opens the settings screen through its router path; no
        // state in this ViewModel changes.
        MobclickAgent.onEvent(getApplication(), "v3_track_set_click");
        ARouter.getInstance().build("/tracks/setting").navigation();
    }

    /**
     * group点击
     */
    public void onGroupTabClick(View view) {
        // Tab indices are 0 group, 1 photographers and 2 friends. Clicking the tab that is already
        // selected returns early so previousTab is not overwritten. postValue delivers on the main
        // thread later, so getValue keeps returning the old index until then.
        if (tabSelection.getValue() == 0){
            return;
        }
        previousTab = tabSelection.getValue();
        tabSelection.postValue (0);
        // modeLiveData is false for the group and photographers tabs and true only for friends.
        // isHistoryMode is true only while the group tab is chosen.
        modeLiveData.postValue(false);
        isHistoryMode.set(true);
        // A share group code above 0 means a group is stored, so the button reads enter-group and
        // the icon shows the joined picture. The white variant is used because this tab is
        // becoming the selected one.
        if (contentProvider.getShareGroupCode(getApplication().getApplicationContext()) > 0) {
            groupButtonText.set("进入小组");
            tab1Icon.set(tabIconsWhite[1]);
        } else {
            groupButtonText.set("创建小组");
            tab1Icon.set(tabIconsWhite[0]);
        }
        // Index 1 of tabTextColors is white for the selected tab and index 0 is grey for the rest;
        // colours are resolved through the clicked view's resources.
        tab1TextColor.set(view.getResources().getColor(tabTextColors[1]));       // 白色
        tab2TextColor.set(view.getResources().getColor(tabTextColors[0]));
        tab3TextColor.set(view.getResources().getColor(tabTextColors[0]));
        tab2Icon.set(tabIcons[2]);
        tab3Icon.set(tabIcons[3]);
    }

    /**
     * 关注的人点击
     */
    public void onFriendsTabClick(View view) {
        // Same pattern as the group tab, with index 2. The group tab icon goes back to its
        // coloured variant, still choosing the joined picture when a share group code is stored.
        if (tabSelection.getValue() == 2){
            return;
        }
        previousTab = tabSelection.getValue();
        tabSelection.postValue(2);
        modeLiveData.postValue(true);
        isHistoryMode.set(false);
        if (contentProvider.getShareGroupCode(getApplication().getApplicationContext()) > 0) {
            tab1Icon.set(tabIcons[1]);
        } else {
            tab1Icon.set(tabIcons[0]);
        }
        tab1TextColor.set(view.getResources().getColor(tabTextColors[0]));
        tab2TextColor.set(view.getResources().getColor(tabTextColors[0]));
        tab3TextColor.set(view.getResources().getColor(tabTextColors[1]));          // 白色
        tab2Icon.set(tabIcons[2]);
        // Only the friends icon switches to white; the photographers icon reverts to coloured
        // index 2.
        tab3Icon.set(tabIconsWhite[3]);
    }

    /**
     * photographers 点击
     */
    public void onPhotographerTabClick(View view) {
        // Same pattern with index 1, which is also the initial value of tabSelection. A click on
        // this tab right after construction therefore returns at once.
        if (tabSelection.getValue() == 1){
            return;
        }
        previousTab = tabSelection.getValue();
        tabSelection.postValue(1);
        modeLiveData.postValue(false);
        isHistoryMode.set(false);
        if (contentProvider.getShareGroupCode(getApplication().getApplicationContext()) > 0) {
            tab1Icon.set(tabIcons[1]);
        } else {
            tab1Icon.set(tabIcons[0]);
        }
        tab1TextColor.set(view.getResources().getColor(tabTextColors[0]));
        tab2TextColor.set(view.getResources().getColor(tabTextColors[1]));          // 刚点击的是白色
        tab3TextColor.set(view.getResources().getColor(tabTextColors[0]));
        // The photographers icon becomes white; the friends icon stays coloured.
        tab2Icon.set(tabIconsWhite[2]);
        tab3Icon.set(tabIcons[3]);
    }

    /**
     * 复原对话框
     */
    public void onRestoreClick(View view) {
        // The fragment observes restoreEvent and decides what to show; this method only logs the
        // event and posts true.
        MobclickAgent.onEvent(getApplication(), "v3_track_restoration_click");
        restoreEvent.postValue(true);
    }

    /**
     * 数据汇总点击
     */
    public void onDataClick(View view) {
        MobclickAgent.onEvent(getApplication(), "v3_track_data_click");
        // Opens the summary history screen by router path after logging the click.
        ARouter.getInstance().build("/tracks/summaryhistory").navigation();
    }

    /**
     * 位置点击
     */
    public void onLocationClick(View view) {
        MobclickAgent.onEvent(getApplication(), "v3_track_location_click");
        // The location and group clicks follow the same shape: log an analytics event, then post
        // true for the fragment to act on.
        locationEvent.postValue(true);
    }

    /**
     * 小组点击
     */
    public void onGroupClick(View view) {
        MobclickAgent.onEvent(getApplication(), "v3_track_group_click");
        groupEvent.postValue(true);
    }

    /**
     * 返回点击
     */
    public void back(View view) {
        // back and onDismissClick only post events; closing the screen is left to the observer.
        backEvent.postValue(true);
    }


    /**
     * 关闭点击
     */
    public void onDismissClick(View view) {
        dismissEvent.postValue(true);
    }

    // ==================== 地图和网络请求 ====================

    /**
     * 请求雪场信息，每 20 次调用才真正发起一次请求
     */
    public void requestSkiField(Location location) {
        // Post-increment throttles requests: the counter is 0 on the first call, so that call
        // sends, calls 2 to 20 return, and the 21st call (counter 20) sends again. In the same way
        // the 41st and 61st calls send.
        if (updateCounter++ % 20 != 0) {
            return;
        }
        RequestParams params = new RequestParams(getApplication());
        params.setHref("2021");
        params.addString("ranch", "1");
        params.addDouble("lat", location.getLatitude());
        params.addDouble("lng", location.getLongitude());
        params.addString("weather", "1");

        addDisposable(ApiClient.getCommonApi().fetchSkiFieldMessages(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<SkiFieldMessageBean>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<SkiFieldMessageBean>> data) {
                        super.handleFailure(data);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<SkiFieldMessageBean>> fieldResp) {
                        // When no returned field contains the location, the first returned field
                        // is published instead, so a non-empty answer always produces a value.
                        if (fieldResp != null && fieldResp.getDat() != null && fieldResp.getDat().size() > 0) {
                            // location is the method argument captured by the callback; the match
                            // is made against the position that triggered the request.
                            SkiFieldMessageBean matchedField = findMatchingField(location, fieldResp.getDat());
                            fieldMessage.postValue(matchedField == null ? fieldResp.getDat().get(0) : matchedField);
                        }
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }

    /**
     * 上报位置并请求Tracks数据
     */
    public void requestTrackData(Location currentLoc, Location oldLoc, Location newLoc,String showType){
        // 如果配置还未加载，在这里触发加载
        if (!configLoaded) {
            // A location upload is also the retry point for loading config while no load has
            // succeeded yet.
            loadTracksConfig();
        }

        RequestParams params = new RequestParams(getApplication());
        params.setHref("2604");

        // A null or empty showType sends just gps_up; otherwise it is appended after a comma. For
        // example, get_photoers gives gps_up,get_photoers.
        params.addString("show_type", "gps_up" + (TextUtils.isEmpty(showType) ? "" : ("," + showType)));

        if (currentLoc != null) {
            params.addDouble("lat", currentLoc.getLatitude());
            params.addDouble("lng", currentLoc.getLongitude());
            params.addDouble("alt", currentLoc.getAltitude());
        }

        // Field id, max speed and distance come from SkiTracksManager and are sent only when it
        // holds a value for them.
        SkiFieldMessageBean skiField = SkiTracksManager.getInstance().getField();
        if (skiField != null) {
            params.addInt("ranch_id", skiField.getId());
        }

        SkiRecordDetailBean detailBean = SkiTracksManager.getInstance().getLastDetail();
        if (detailBean != null) {
            params.addDouble("maxSpeed", detailBean.getSpeed());
        }

        SkiRecordSummaryBean summaryBean = SkiTracksManager.getInstance().getLastSummary();
        if (summaryBean != null) {
            params.addDouble("distance", summaryBean.getDistance());
        }

        params.addString("status", "1");

        // ext_dat is a small JSON object built with String.format from the current account. The
        // phone number is included only when SkiTracksManager reports isSaved.
        String extDat = SkiTracksManager.getInstance().isSaved()
                ? String.format("{\"uname\":\"%1$s\",\"img\":\"%2$s\",\"phone\":\"%3$s\"}",
                Account.getCurrentAccount().getUserName(),
                Account.getCurrentAccount().getAvatarUrl(),
                Account.getCurrentAccount().getPhoneNum())
                : String.format("{\"uname\":\"%1$s\",\"img\":\"%2$s\"}",
                Account.getCurrentAccount().getUserName(),
                Account.getCurrentAccount().getAvatarUrl());
        params.addString("ext_dat", extDat);

        // The older location supplies the min_ keys and the newer one the max_ keys; either may be
        // null, and its pair is then left out.
        if (oldLoc != null) {
            params.addDouble("min_lat", oldLoc.getLatitude());
            params.addDouble("min_lng", oldLoc.getLongitude());
        }

        // The privacy value is the show-position status read through TracksContentProvider.
        params.addInt("privacy",contentProvider.getShowPositionStatus(getApplication()));

        // Settings Preference getShareGroupCode
        if ("get_group".equals(showType)) {
            int shareGroupCode = contentProvider.getShareGroupCode(getApplication());
            if (0 < shareGroupCode) {
                params.addString("group", String.valueOf(shareGroupCode));
            }
        }

        if (newLoc != null) {
            params.addDouble("max_lat", newLoc.getLatitude());
            params.addDouble("max_lng", newLoc.getLongitude());
        }

        addDisposable(ApiClient.getCommonApi().fetchSkiTracksGroupUsers(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<SkiTracksGroupUserData>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<SkiTracksGroupUserData>> data) {
                        super.handleFailure(data);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<SkiTracksGroupUserData>> trackstateBeanBaseResp) {
                        // The response holds one entry per requested show_type. Entries are
                        // scanned in order, and the matching branches below break out of the loop.
                        if (trackstateBeanBaseResp.getDat() != null) {
                            List<SkiTracksGroupUserData> data = trackstateBeanBaseResp.getDat();
                            for (SkiTracksGroupUserData userData : data) {
                                // 解析小组数据
                                if (userData.getShowType().equals("gps_up")) {
                                    if (userData.getGroupStatusInfo() != null) {
                                        if (userData.getGroupStatusInfo().getGroupId() > 0) {
                                            contentProvider.setShareGroupCode(getApplication().getApplicationContext(), userData.getGroupStatusInfo().getGroupId());
                                            if ("".equals(showType)) {
                                                uploadTrackStatus(currentLoc, oldLoc, newLoc);
                                            }
                                        } else {
                                            // A group id of 0 or less clears the stored code and
                                            // resets the label and button. The group icon uses the
                                            // white variant only when the group tab is selected.
                                            contentProvider.setShareGroupCode(getApplication().getApplicationContext(), 0);
                                            groupLabel.set("小组");
                                            groupButtonText.set("创建小组");
                                            if (tabSelection.getValue() == 0) {
                                                tab1Icon.set(tabIconsWhite[0]);
                                            } else {
                                                tab1Icon.set(tabIcons[0]);
                                            }
                                        }
                                    }
                                }

                                // setValue is used because observeOn already moved this callback
                                // to the main thread. The fragment receives the whole get_group
                                // entry, including an empty one.
                                if ("get_group".equals(showType) && userData.getShowType().equals("get_group")) {
                                    groupUserData.setValue(userData);
                                    // An empty or null member list means no group, so the stored
                                    // code is cleared and the group UI is reset the same way as
                                    // above.
                                    if (userData.getGetUsers() == null || userData.getGetUsers().isEmpty()) {
                                        contentProvider.setShareGroupCode(getApplication().getApplicationContext(), 0);
                                        groupLabel.set("小组");
                                        groupButtonText.set("创建小组");
                                        if (tabSelection.getValue() == 0) {
                                            tab1Icon.set(tabIconsWhite[0]);
                                        } else {
                                            tab1Icon.set(tabIcons[0]);
                                        }
                                    } else {
                                        // The label is formatted with the member count; with 3
                                        // members the count argument is 3.
                                        groupLabel.set(getApplication().getApplicationContext().getString(R.string.tracks_get_member_count, userData.getGetUsers().size()));
                                        groupButtonText.set("进入小组");
                                        if (tabSelection.getValue() == 0) {
                                            tab1Icon.set(tabIconsWhite[1]);
                                        } else {
                                            tab1Icon.set(tabIcons[1]);
                                        }
                                        // The current user's own entry supplies the group id to
                                        // store. A groupid that is not a number makes
                                        // Integer.parseInt throw inside this callback.
                                        for (TracksSynData synDat : userData.getGetUsers()) {
                                            if (Account.getCurrentAccount().getUserIdStr().equals(synDat.getUid())) {
                                                contentProvider.setShareGroupCode(getApplication().getApplicationContext(), Integer.parseInt(synDat.getGroupid()));
                                            }
                                        }
                                    }
                                    isLoading.postValue(false);
                                    // Breaking here skips any entries after get_group, so a gps_up
                                    // entry placed later in the list would not be processed.
                                    break;
                                }

                                // 解析摄影师数据
                                if ("get_photoers".equals(showType) && userData.getShowType().equals("get_photoers")) {
                                    // Photographer and nearby-user entries are only forwarded
                                    // through groupUserData; the group state is not touched.
                                    groupUserData.setValue(userData);
                                    isLoading.postValue(false);
                                    break;
                                }
                                // 解析附近用户数据
                                if ("get_nearusrs".equals(showType) && userData.getShowType().equals("get_nearusrs")) {
                                    groupUserData.setValue(userData);
                                    // Unlike the other two branches, this one posts true to
                                    // isLoading.
                                    isLoading.postValue(true);
                                    break;
                                }
                            }
                        }
                    }
                }, new ErrorConsumer<Throwable>(true) {
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }

    /**
     * 上报紧急状态
     */
    public void reportEmergency(Location currentLoc, String type) {
        // Sends a plain gps_up report tagged with emergency_type. It carries no field id, speed,
        // distance, group or min_/max_ keys, and ext_dat never contains the phone number.
        RequestParams params = new RequestParams(getApplication());
        params.setHref("2604");

        params.addString("show_type", "gps_up");

        if (currentLoc != null) {
            params.addDouble("lat", currentLoc.getLatitude());
            params.addDouble("lng", currentLoc.getLongitude());
            params.addDouble("alt", currentLoc.getAltitude());
        }

        params.addString("status", "1");

        String extDat = String.format("{\"uname\":\"%1$s\",\"img\":\"%2$s\"}",
                Account.getCurrentAccount().getUserName(),
                Account.getCurrentAccount().getAvatarUrl());
        params.addString("ext_dat", extDat);

        // 上报emergency_type
        params.addString("emergency_type", type);

        // A new local provider is created here and shadows the contentProvider field for the rest
        // of this method.
        TracksContentProvider contentProvider = new TracksContentProvider();
        params.addInt("privacy",
                contentProvider.getShowPositionStatus(getApplication()));

        // The response is ignored on success, and this subscription is not handed to
        // addDisposable.
        ApiClient.getCommonApi().fetchSkiTracksGroupUsers(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<SkiTracksGroupUserData>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<SkiTracksGroupUserData>> data) {
                        super.handleFailure(data);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<SkiTracksGroupUserData>> data) {
                        // 外部指令上报成功
                    }
                }, new ErrorConsumer<Throwable>(true) {
                    @Override
                    public void onRequestFinished() {
                    }
                });
    }

    /**
     * 选择底部 Action 按钮
     */
    public void onPrimaryActionClick(View view) {
        // Posts 1 for the primary button and 2 for the secondary one; the initial -1 stands before
        // any click.
        actionSelection.postValue(1);
    }

    public void onSecondaryActionClick(View view) {
        actionSelection.postValue(2);
    }

    /**
     * Returns the first field whose rectangle contains the location, with inclusive bounds, or
     * null. Because && binds tighter than ||, the test reads allZero || (latInRange &&
     * lngInRange). A field with all four bounds at 0 matches any location, so its place in the
     * list decides whether it wins over a field that really contains the point.
     */
    private SkiFieldMessageBean findMatchingField(Location location, List<SkiFieldMessageBean> fields) {
        for (SkiFieldMessageBean skiFieldMessageBean : fields) {
            double start_lat = skiFieldMessageBean.getS_lat();
            double end_lat = skiFieldMessageBean.getE_lat();
            double start_lng = skiFieldMessageBean.getS_lng();
            double end_lng = skiFieldMessageBean.getE_lng();
            // Example: bounds lat 40 to 41 and lng 115 to 116 match a location at 40.5, 115.5, but
            // not one at 39.9, 115.5.
            if ((start_lat == 0 && end_lat == 0 && start_lng == 0 && end_lng == 0)
                    || (location.getLatitude() >= start_lat && location.getLatitude() <= end_lat)
                    && (location.getLongitude() <= end_lng && location.getLongitude() >= start_lng)) {
                return skiFieldMessageBean;
            }
        }
        return null;
    }

    private String getStringPreference(String key) {
        // The default is an empty string, so a missing key gives "" and TextUtils.isEmpty treats
        // it as unset.
        return (String) preferences.get(key, "");
    }

    /**
     * Runs as the follow-up from requestTrackData once a gps_up entry reports a positive group id
     * for an empty showType. It always asks for gps_up,get_group and sends the code just stored.
     * Its parsing mirrors requestTrackData, but it never publishes groupUserData or touches
     * isLoading. Its own gps_up branch never starts another upload, so the chain stops after one
     * round.
     */
    private void uploadTrackStatus(Location currentLoc, Location oldLoc, Location newLoc) {
        // 如果配置还未加载，在这里触发加载
        if (!configLoaded) {
            loadTracksConfig();
        }
        RequestParams params = new RequestParams(getApplication());
        params.setHref("2604");

        params.addString("show_type", "gps_up,get_group");

        if (currentLoc != null) {
            params.addDouble("lat", currentLoc.getLatitude());
            params.addDouble("lng", currentLoc.getLongitude());
            params.addDouble("alt", currentLoc.getAltitude());
        }

        SkiFieldMessageBean skiField = SkiTracksManager.getInstance().getField();
        if (skiField != null) {
            params.addInt("ranch_id", skiField.getId());
        }

        SkiRecordDetailBean detailBean = SkiTracksManager.getInstance().getLastDetail();
        if (detailBean != null) {
            params.addDouble("maxSpeed", detailBean.getSpeed());
        }

        SkiRecordSummaryBean summaryBean = SkiTracksManager.getInstance().getLastSummary();
        if (summaryBean != null) {
            params.addDouble("distance", summaryBean.getDistance());
        }

        params.addString("status", "1");

        String extDat = SkiTracksManager.getInstance().isSaved()
                ? String.format("{\"uname\":\"%1$s\",\"img\":\"%2$s\",\"phone\":\"%3$s\"}",
                Account.getCurrentAccount().getUserName(),
                Account.getCurrentAccount().getAvatarUrl(),
                Account.getCurrentAccount().getPhoneNum())
                : String.format("{\"uname\":\"%1$s\",\"img\":\"%2$s\"}",
                Account.getCurrentAccount().getUserName(),
                Account.getCurrentAccount().getAvatarUrl());
        params.addString("ext_dat", extDat);

        if (oldLoc != null) {
            params.addDouble("min_lat", oldLoc.getLatitude());
            params.addDouble("min_lng", oldLoc.getLongitude());
        }

        params.addInt("privacy",contentProvider.getShowPositionStatus(getApplication()));

        // The code read here is normally the positive id just saved by the calling callback, so
        // the group key is sent in that case.
        int shareGroupCode = contentProvider.getShareGroupCode(getApplication());
        if (0 < shareGroupCode) {
            params.addString("group", String.valueOf(shareGroupCode));
        }

        if (newLoc != null) {
            params.addDouble("max_lat", newLoc.getLatitude());
            params.addDouble("max_lng", newLoc.getLongitude());
        }

        addDisposable(ApiClient.getCommonApi().fetchSkiTracksGroupUsers(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<SkiTracksGroupUserData>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<SkiTracksGroupUserData>> data) {
                        super.handleFailure(data);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<SkiTracksGroupUserData>> trackstateBeanBaseResp) {
                        if (trackstateBeanBaseResp.getDat() != null) {
                            List<SkiTracksGroupUserData> data = trackstateBeanBaseResp.getDat();
                            for (SkiTracksGroupUserData userData : data) {
                                // 解析小组数据
                                if (userData.getShowType().equals("gps_up")) {
                                    // Same gps_up handling as in requestTrackData, minus the
                                    // follow-up upload: a positive id is stored, and otherwise the
                                    // group state and icon are reset.
                                    if (userData.getGroupStatusInfo() != null) {
                                        if (userData.getGroupStatusInfo().getGroupId() > 0) {
                                            contentProvider.setShareGroupCode(getApplication().getApplicationContext(), userData.getGroupStatusInfo().getGroupId());
                                        } else {
                                            contentProvider.setShareGroupCode(getApplication().getApplicationContext(), 0);
                                            groupLabel.set("小组");
                                            groupButtonText.set("创建小组");
                                            if (tabSelection.getValue() == 0) {
                                                tab1Icon.set(tabIconsWhite[0]);
                                            } else {
                                                tab1Icon.set(tabIcons[0]);
                                            }
                                        }
                                    }
                                }

                                 // The get_group entry is handled without checking any requested
                                 // showType, since this method always asks for it. Breaking
                                 // afterwards ignores any entries that come later in the list.
                                 if (userData.getShowType().equals("get_group")) {
                                    if (userData.getGetUsers() == null || userData.getGetUsers().isEmpty()) {
                                        contentProvider.setShareGroupCode(getApplication().getApplicationContext(), 0);
                                        groupLabel.set("小组");
                                        groupButtonText.set("创建小组");
                                        if (tabSelection.getValue() == 0) {
                                            tab1Icon.set(tabIconsWhite[0]);
                                        } else {
                                            tab1Icon.set(tabIcons[0]);
                                        }
                                    } else {
                                        groupLabel.set(getApplication().getApplicationContext().getString(R.string.tracks_get_member_count, userData.getGetUsers().size()));
                                        groupButtonText.set("进入小组");
                                        if (tabSelection.getValue() == 0) {
                                            tab1Icon.set(tabIconsWhite[1]);
                                        } else {
                                            tab1Icon.set(tabIcons[1]);
                                        }
                                        // As above, the current user's entry decides the stored
                                        // group id, and a non-numeric groupid makes
                                        // Integer.parseInt throw.
                                        for (TracksSynData synDat : userData.getGetUsers()) {
                                            if (Account.getCurrentAccount().getUserIdStr().equals(synDat.getUid())) {
                                                contentProvider.setShareGroupCode(getApplication().getApplicationContext(), Integer.parseInt(synDat.getGroupid()));
                                            }
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }, new ErrorConsumer<Throwable>(true) {
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }
}
