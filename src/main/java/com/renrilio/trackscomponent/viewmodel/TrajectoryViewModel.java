/*
 * Backs the tracking start page. It restores two tip flags from shared preferences, fetches page
 * data for a location, and turns the response into observable fields and LiveData that a bound
 * layout and its host observe. fetchTrackPageData serves both page requests: called through
 * fetchFieldMessage it posts only the ski field message; otherwise it fills the distance text, a
 * calendar of marked days, the match list and the teaching series list. fetchGroupStatus reports
 * the tracker's latest field, speed and distance and records whether the user is in a group. Click
 * handlers raise one-shot LiveData events for the host or open pages through ARouter or
 * LinkRouter, and the skiTop kept by the page load feeds the share URL.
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
import com.common.component.basiclib.utils.DateUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.ADInfo;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.tracks.SkiFieldMessageBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordDetailBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.basebean.tracks.SkiTracksGroupUserData;
import com.renrilio.goskibase.basebean.tracks.SkiTracksRecordOnlineBean;
import com.renrilio.goskibase.basebean.tracks.StartTracksPageData;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.config.UrlConfig;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.utils.UrlSigner;
import com.renrilio.goskibase.widget.calendarview.Calendar;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.locationimp.SkiTracksManager;
import com.renrilio.trackscomponent.model.TracksContentProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TrajectoryViewModel extends BaseViewModel {

    public boolean isFirstLoad = false;
    public boolean groupTipsDismissed = false;
    public boolean entryDismissed = false;
    public ObservableField<Boolean> isSkiing = new ObservableField<>(false);
    public ObservableField<Boolean> showPopup = new ObservableField<>(false);
    public ObservableField<Boolean> isSharing = new ObservableField<>(false);
    public ObservableField<Boolean> isTracking = new ObservableField<>(false);
    public ObservableField<Boolean> showGroupTips = new ObservableField<>(true);
    public ObservableField<Boolean> showGpsSettingTips = new ObservableField<>(true);
    /**
     * Set by refreshTrackStatus, and empty unless the tracker status is 1 or 2.
     */
    public ObservableField<String> trackStatusText = new ObservableField<>();
    public ObservableField<Integer> pageType = new ObservableField<>(1);
    /**
     * Posted only by setFieldMessage; onWeatherPageClick reads it to pick the weather URL.
     */
    private MutableLiveData<SkiFieldMessageBean> fieldMessage = new MutableLiveData<>();
    /**
     * Distance from the last page load, divided by 1000 and formatted with one decimal.
     */
    public ObservableField<String> distanceText = new ObservableField<>("");
    public ObservableField<String> maxSpeedText = new ObservableField<>("");
    private MutableLiveData<Boolean> weatherEvent = new MutableLiveData<>();
    private MutableLiveData<Boolean> speedShareEvent = new MutableLiveData<>();
    /**
     * Day markers built by buildCalendarMap, replaced as a whole on each page load.
     */
    private MutableLiveData<HashMap<String, Calendar>> calendarMap = new MutableLiveData<>();
    /**
     * Matches chosen by type bits and end time in fetchTrackPageData.
     */
    private MutableLiveData<List<SkiMatchItemViewModel>> matchList = new MutableLiveData<>();
    private MutableLiveData<List<ADViewModel>> teachSeriesList = new MutableLiveData<>();

    public ObservableField<Boolean> hasTrackRecord = new ObservableField<>(false);
    public ObservableField<Boolean> hasMatch = new ObservableField<>(false);
    public ObservableField<Boolean> hasTeachSeries = new ObservableField<>(false);
    /**
     * One-shot events set to true by click handlers; the observing host decides what follows.
     * groupJoined starts false until fetchGroupStatus finds a gps_up entry.
     */
    public MutableLiveData<Boolean> helpEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> groupCreateEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> groupJoined = new MutableLiveData<>(false);

    private PreferenceHelper preferences;

    /**
     * Kept from the latest page response that had one, so a later response without it leaves the
     * old value in place. While it is null, buildSkiTopUrl returns an empty string.
     */
    public StartTracksPageData.SkiTop skiTop;

    public TrajectoryViewModel(Application application) {
        super(application, new DisposableHolder());
        preferences = new PreferenceHelper(BaseApplication.getAppContext(), "data_perferences");
        // Both tip flags default to true when nothing is stored. Each close handler writes false
        // under the same key, so a closed tip stays closed for later instances.
        boolean showTips = (boolean) preferences.get("show_group_tips",true);
        boolean showGpsSetTips = (boolean) preferences.get("show_gps_setting_tips",true);
        showGroupTips.set(showTips);
        showGpsSettingTips.set(showGpsSetTips);
    }

    /**
     * isTracking is stored as passed, but the status text comes from the tracker singleton. Status
     * 1 and status 2 each get their string resource with an ellipsis appended, and any other
     * status clears the text.
     */
    public void refreshTrackStatus(boolean isTracking){
        this.isTracking.set(isTracking);
        if(SkiTracksManager.getInstance().getCurrentSkiTracksStatus() == 1){
            this.trackStatusText.set(getApplication().getResources().getString(R.string.common_trakcs_skiing) + "…");
        }else if(SkiTracksManager.getInstance().getCurrentSkiTracksStatus() == 2){
            this.trackStatusText.set(getApplication().getResources().getString(R.string.common_trakcs_pause) + "…");
        }else{
            this.trackStatusText.set("");
        }
    }

    public void onGroupCreateClick(View view){
        groupCreateEvent.setValue(true);
    }

    /**
     * Persists false so the constructor restores this tip as hidden next time.
     */
    public void onGroupTipsClose(View view){
        showGroupTips.set(false);
        preferences.put("show_group_tips",false);
    }

    /**
     * Returns the field, first recreating it with an empty map if it is null. fetchTrackPageData
     * posts through this getter.
     */
    public MutableLiveData<HashMap<String, Calendar>> getCalendarMap() {
        if (calendarMap == null) {
            calendarMap = new MutableLiveData<>();
            calendarMap.setValue(new HashMap());
        }
        return calendarMap;
    }



    /**
     * Builds one marked day. Month is expected 1-based, which is why callers add 1 to
     * java.util.Calendar.MONTH. The last flag goes to setHasExecuSheme: it is true for record days
     * and false for upcoming matches.
     */
    private Calendar createCalendarDay(int year, int month, int day, String txt, int color, boolean isDaKa) {
        Calendar culnerderDay = new Calendar();
        culnerderDay.setYear(year);
        culnerderDay.setMonth(month);
        culnerderDay.setDay(day);
        culnerderDay.setSchemeColor(color);
        culnerderDay.setScheme(txt);
        culnerderDay.setHasExecuSheme(isDaKa);
        return culnerderDay;
    }

    /**
     * Marks calendar days from one online record. Upcoming matches get a green marker on their
     * start day, and record days get a check-in marker. A record day that falls inside an already
     * started match at a matching ranch gets an orange marker instead. Entries are keyed by the
     * day's toString, so a record entry put later replaces a match marker with an equal key. Times
     * are compared as strings, so they must share one sortable format.
     */
    private Map<String, Calendar> buildCalendarMap(SkiTracksRecordOnlineBean onlineRecord) {
        Map<String, Calendar> monthCalendarMap = new HashMap();
        String nowTime = onlineRecord.now;
        // The server's current time is parsed and reformatted so that it compares as a string
        // against match start times.
        nowTime = DateUtils.formatDateTime(DateUtils.parseDate(nowTime));
        HashMap<String, Calendar> map = new HashMap<>();
        List<SkiRecordSummaryBean> skiRecord = onlineRecord.speedDat;
        List<SkiTracksRecordOnlineBean.SkiMatch> skiMatchs = onlineRecord.skiMatches;
        List<SkiTracksRecordOnlineBean.SkiMatch> matchItems = new ArrayList<>();
        java.util.Calendar skiCalendar = java.util.Calendar.getInstance();
        for (SkiTracksRecordOnlineBean.SkiMatch skiMatch : skiMatchs) {
            // Only matches with bit 2 of the numeric type take part: type 3 passes, type 1 is
            // skipped.
            if ((Integer.parseInt(skiMatch.type) & 2) != 2) {
                continue;
            }

            // matches that have not started yet are marked on their start day
            if(skiMatch.startTime.compareTo(nowTime) > 0){
                skiCalendar.setTime(DateUtils.parseDateTime(skiMatch.startTime));
                Calendar monthDay = createCalendarDay(skiCalendar.get(java.util.Calendar.YEAR), skiCalendar.get(java.util.Calendar.MONTH) + 1, skiCalendar.get(java.util.Calendar.DAY_OF_MONTH), "活动", 0xFF10B774,false);
                map.put(monthDay.toString(), monthDay);
            }else {
                // Matches that have started go into matchItems, which the record loop checks for
                // overlapping days.
                matchItems.add(skiMatch);
            }
        }

        for (SkiRecordSummaryBean recordItem : skiRecord) {
            skiCalendar.setTime(DateUtils.parseDate(recordItem.getSkiDateTemp()));
            // Default marker for a record day. It is replaced below when the day falls inside a
            // started match.
            Calendar monthDay = createCalendarDay(skiCalendar.get(java.util.Calendar.YEAR), skiCalendar.get(java.util.Calendar.MONTH) + 1, skiCalendar.get(java.util.Calendar.DAY_OF_MONTH), "打卡", 0xFF10B774, true);
            String recordDayTime = DateUtils.formatDateTime(DateUtils.parseDate(recordItem.getSkiDateTemp()));
            for (SkiTracksRecordOnlineBean.SkiMatch skiMatch : matchItems) {
                // The start time is cut to its first 10 characters when longer. A record time that
                // shares that prefix therefore compares as not earlier than the start.
                String matchStartDay = skiMatch.startTime.length() > 10 ? skiMatch.startTime.substring(0, 10) : skiMatch.startTime;
                // A record day qualifies when it is not before the match start, is before the
                // match's end time, and the record's ranch id matches the match's ranch filter.
                // Any one qualifying match is enough, since every match builds the same orange
                // marker.
                if (recordDayTime.compareTo(matchStartDay) >= 0 && recordDayTime.compareTo(skiMatch.endTime) < 0
                        && matchesRanch(String.valueOf(recordItem.getRanchId()), skiMatch.ranch_id)) {
                    monthDay = createCalendarDay(skiCalendar.get(java.util.Calendar.YEAR), skiCalendar.get(java.util.Calendar.MONTH) + 1, skiCalendar.get(java.util.Calendar.DAY_OF_MONTH), "活动", 0xFFFA8111, true);
                }
            }
            map.put(monthDay.toString(), monthDay);
        }

        return map;
    }

    /**
     * Returns true when the filter is "all", equals the whole id string, or shares at least one id
     * with it once both are split on commas. An empty or null filter always yields false. For
     * example, ids "3,7" against filter "7,9" return true at id 7, while "3" against "4,5" returns
     * false.
     */
    private boolean matchesRanch(String ranchIds, String filterRanchIds) {
        if(TextUtils.isEmpty(filterRanchIds)){
            return false;
        }
        if (filterRanchIds.equals("all") || filterRanchIds.equals(ranchIds)) {
            return true;
        }
        if (ranchIds.contains(",")) {
            String[] list = ranchIds.split(",");
            for (int i = 0; i < list.length; i++) {
                String id = list[i];
                if (filterRanchIds.contains(",")) {
                    String[] filterList = filterRanchIds.split(",");
                    if (filterList != null && filterList.length > 0) {
                        for (int j = 0; j < filterList.length; j++){
                            if (id.equals(filterList[j])) {
                                return true;
                            }
                        }
                    }
                } else {
                    if (id.equals(filterRanchIds)) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            if (filterRanchIds.contains(",")) {
                String[] filterList = filterRanchIds.split(",");
                if (filterList != null && filterList.length > 0) {
                    for (int i = 0; i < filterList.length; i++){
                        if (ranchIds.equals(filterList[i])) {
                            return true;
                        }
                    }
                }
            } else {
                if (ranchIds.equals(filterRanchIds)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Sends the same request as fetchTrackPage; the true flag makes the response update only the
     * field message.
     */
    public void fetchFieldMessage(Location location) {
        fetchTrackPageData(location, true);
    }

    public MutableLiveData<Boolean> getGroupJoined() {
        return groupJoined;
    }

    public MutableLiveData<Boolean> getSpeedShareEvent() {
        return speedShareEvent;
    }

    public void fetchTrackPage(Location location) {
        fetchTrackPageData(location,false);
    }

    /**
     * Requests page data for the given coordinates. The location must be non-null, since its
     * latitude and longitude are read directly. The subscription is registered through
     * addDisposable, and results are handled on the main thread.
     */
    public void fetchTrackPageData(Location location, boolean fieldMessage) {
        RequestParams requestParams = new RequestParams(getApplication());
        requestParams.setHref("2611");
        requestParams.addDouble("lat", location.getLatitude());
        requestParams.addDouble("lng", location.getLongitude());
        addDisposable(ApiClient.getCommonApi().fetchStartTracksPage(requestParams.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<StartTracksPageData>>(){
                    @Override
                    public void handleFailure(BaseResp resp) {
                        super.handleFailure(resp);
                    }

                    @Override
                    public void onSuccess(BaseResp<StartTracksPageData> data) {
                        // A null response or null payload leaves every field unchanged.
                        if (data == null) {
                            return;
                        }
                        StartTracksPageData trackPageData = data.getDat();
                        if (trackPageData == null) {
                            return;
                        }
                        // Here fieldMessage is the boolean parameter, which shadows the LiveData
                        // field of the same name; setFieldMessage writes the field.
                        if(fieldMessage){
                            setFieldMessage(trackPageData.skiFieldMessageBean);
                        }else {
                            if (trackPageData.skitop != null) {
                                skiTop = trackPageData.skitop;
                            }
                            if (trackPageData.skiTracksRecordOnlineBean != null) {
                                // For example, a distance of 12345 becomes 12.345 before
                                // one-decimal formatting.
                                distanceText.set(String.valueOf(CommonUtils.formatFloatOneDecimal(trackPageData.skiTracksRecordOnlineBean.distance / 1000.0F)));
                                // This local map also shadows the field. The value is posted
                                // through getCalendarMap, and the cast holds because the map is
                                // built as a HashMap.
                                Map<String, Calendar> calendarMap = new HashMap<>();
                                calendarMap.putAll(buildCalendarMap(trackPageData.skiTracksRecordOnlineBean));
                                getCalendarMap().setValue((HashMap<String, Calendar>)calendarMap);
                                hasTrackRecord.set(true);
                                String nowTime = DateUtils.getCurrentDateTime();
                                List<SkiMatchItemViewModel> itemList = new ArrayList<>();
                                // A match is listed when type bit 1 is set, or when bit 2 is set
                                // and its end time is after now as a string. Type 3 is therefore
                                // always listed, and type 2 only until it ends.
                                for (SkiTracksRecordOnlineBean.SkiMatch match : trackPageData.skiTracksRecordOnlineBean.skiMatches) {
                                    if((Integer.parseInt(match.type) & 1) == 1
                                            || (match.endTime.compareTo(nowTime) > 0
                                            && (Integer.parseInt(match.type) & 2) == 2)){
                                        itemList.add(new SkiMatchItemViewModel(match));
                                    }
                                }
                                matchList.setValue((List<SkiMatchItemViewModel>) itemList);
                                // hasMatch and hasTeachSeries follow the posted lists so the
                                // layout can hide empty sections.
                                hasMatch.set(!itemList.isEmpty());
                                List<ADViewModel> adList = new ArrayList<>();
                                if(trackPageData.teachSeries != null && !trackPageData.teachSeries.isEmpty()){
                                    for (ADInfo adInfo : trackPageData.teachSeries) {
                                        adList.add(new ADViewModel(adInfo));
                                    }
                                }
                                // An empty list is posted when the response has no teaching
                                // series, which clears any earlier items.
                                teachSeriesList.setValue(adList);
                                hasTeachSeries.set(!adList.isEmpty());
                            }
                        }
                    }
                },new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }

    /**
     * Builds the share URL from skiTop. Its extra parameters are added to the common request
     * parameters, and the whole set is passed to UrlSigner. Returns an empty string when skiTop or
     * its URL is missing, which onShareClick treats as nothing to open.
     */
    public String buildSkiTopUrl() {
        String url = "";
        if (skiTop != null && !TextUtils.isEmpty(skiTop.getUrl())) {
            RequestParams shareParams = new RequestParams(getApplication().getApplicationContext());
            if (skiTop.getPamas() != null && !skiTop.getPamas().isEmpty()) {
                shareParams.addAll(skiTop.getPamas());
            }
            url = UrlSigner.buildUrl(skiTop.getUrl(), getApplication().getApplicationContext(), (HashMap) shareParams.build(false), "YOUR_SIGN_KEY");
        }
        return url;
    }

    public MutableLiveData<Boolean> getWeatherEvent() {
        return weatherEvent;
    }

    public MutableLiveData<List<SkiMatchItemViewModel>> getMatchList() {
        return matchList;
    }

    public MutableLiveData<List<ADViewModel>> getTeachSeriesList() {
        return teachSeriesList;
    }

    public MutableLiveData<SkiFieldMessageBean> getFieldMessage() {
        return fieldMessage;
    }

    /**
     * Reports the tracker's current field, last detail speed and last summary distance, each added
     * only when the tracker has one. The request also carries status 1 and the privacy value that
     * UserLocationSetViewModel writes through TracksContentProvider.
     */
    public void fetchGroupStatus() {
        RequestParams requestParams = new RequestParams(getApplication());
        requestParams.setHref("2604");
        requestParams.addString("show_type", "gps_up");
        SkiFieldMessageBean fieldData = SkiTracksManager.getInstance().getField();
        if (fieldData != null) {
            requestParams.addInt("ranch_id", fieldData.getId());
        }
        SkiRecordDetailBean speedDat = SkiTracksManager.getInstance().getLastDetail();
        if (speedDat != null) {
            requestParams.addDouble("maxSpeed", speedDat.getSpeed());
        }
        SkiRecordSummaryBean recordItem = SkiTracksManager.getInstance().getLastSummary();
        if (recordItem != null) {
            requestParams.addDouble("distance", recordItem.getDistance());
        }
        requestParams.addString("status", "1");
        TracksContentProvider contentProvider = new TracksContentProvider();
        requestParams.addInt("privacy", contentProvider.getShowPositionStatus(getApplication()));
        addDisposable(ApiClient.getCommonApi().fetchSkiTracksGroupUsers(requestParams.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<SkiTracksGroupUserData>>>(){
                    @Override
                    public void handleFailure(BaseResp<List<SkiTracksGroupUserData>> resp) {
                        super.handleFailure(resp);
                    }
                    @Override
                    public void onSuccess(BaseResp<List<SkiTracksGroupUserData>> data) {
                        if(data.getDat() == null){
                            return;
                        }
                        // Only entries with show type gps_up decide groupJoined, and a group id
                        // above 0 means joined.
                        for(SkiTracksGroupUserData groupUserData : data.getDat()) {
                            if("gps_up".equals(groupUserData.getShowType())){
                                groupJoined.setValue(groupUserData.getGroupStatusInfo() != null && groupUserData.getGroupStatusInfo().getGroupId() > 0);
                                // When joined, the group id is stored through the content
                                // provider. The group tip is hidden for this instance only,
                                // because the preference is not written here.
                                if(groupJoined.getValue()){
                                    contentProvider.setShareGroupCode(getApplication().getApplicationContext(),groupUserData.getGroupStatusInfo().getGroupId());
                                    showGroupTips.set(false);
                                }
                            }
                        }
                    }
                },new ErrorConsumer<Throwable>(true) {
                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }

    /**
     * The three link fields start null, and each click handler opens its link only after a setter
     * has given it a non-empty value.
     */
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    /**
     * 分享的卡片显示
     */
    private String shareUrl;

    /**
     * 邀请链接
     */
    private String inviteUrl;

    /**
     * 查看详情
     */
    private String detailUrl;
    /**
     * Called from the page response when fetchFieldMessage started it. Observers of
     * getFieldMessage and onWeatherPageClick read the posted value.
     */
    public void setFieldMessage(SkiFieldMessageBean fieldMessage){
        this.fieldMessage.setValue(fieldMessage);
    }
    public void onRecommendTechClick(View view){
        ARouter.getInstance().build("/share/recommendtech").navigation();
    }
    public void onActivityListClick(View view){
        ARouter.getInstance().build("/tracks/activitylist").navigation();
    }

    public void onHelpClick(View view) {
        helpEvent.setValue(true);
    }

    public void onSpeedShareClick(View view) {
        speedShareEvent.setValue(true);
    }

    public void onShareClick(View view){
        String url = buildSkiTopUrl();
        if (!TextUtils.isEmpty(url)) {
            LinkRouter.getInstance().openWebView(url);
        }
    }

    public void onRefreshClick(View view){
        LinkRouter.getInstance().openStatsPage();
    }

    /**
     * Closing the GPS tip persists false and also opens the speed settings page on the configured
     * host.
     */
    public void onGpsTipCloseClick(View view){
        showGpsSettingTips.set(false);
        preferences.put("show_gps_setting_tips",false);
        LinkRouter.getInstance().openWebView(UrlConfig.getInstance(getApplication().getApplicationContext()).getHostUrl() + "/upload_renrilio/u/h5/gskshr/speed_set.html");
    }
    public void onTrackSettingClick(View view){
        ARouter.getInstance().build("/tracks/setting").navigation();
    }

    /**
     * Uses the field's area id when a field message has been posted; otherwise it opens the
     * general weather list.
     */
    public void onWeatherPageClick(View view){
        String hostUrl = UrlConfig.getInstance(getApplication()).getHostUrl();
        String weatherUrl;
        if (fieldMessage.getValue() != null){
            weatherUrl = hostUrl + "/go.php?a=1096&areaid=" + fieldMessage.getValue().getAreaid() + "&ver=1.1";
        }else {
            weatherUrl = hostUrl + "/resource/app/weather/html/list.html";
        }
        LinkRouter.getInstance().openWebView(weatherUrl);
    }
    public void onWeatherClick(View view){
        weatherEvent.setValue(true);
    }
    /**
     * Link errors are caught and printed, so a bad link leaves the page as it is.
     */
    public void onShareUrlClick(View view) {
        if (!TextUtils.isEmpty(shareUrl)) {
            try {
                LinkRouter.getInstance().handleLink(view.getContext(), shareUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onInviteClick(View view) {
        if (!TextUtils.isEmpty(inviteUrl)) {
            try {
                LinkRouter.getInstance().handleLink(view.getContext(), inviteUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the popup and sets entryDismissed, which this class only writes.
     */
    public void onTipDismiss(View view) {
        showPopup.set(false);
        entryDismissed = true;
    }

    public void onDetailClick(View view) {
        if (!TextUtils.isEmpty(detailUrl)) {
            try {
                LinkRouter.getInstance().handleLink(view.getContext(), detailUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onSmartDeviceClick(View view){
        ARouter.getInstance().build("/tracks/smartdevicesactivity").navigation();
    }
}
