/*
 * Backs the result screen for one ski record: it loads the stored summary for the current skiId
 * and user, or assembles a new one, then walks each run's detail points to compute per-run and
 * session totals and exposes them as bound text fields and LiveData. The caller sets skiId, and
 * the map type and coros flag, before anything else. It must call computeRunSummaries, which fills
 * recordSummary and the per-run speed, angle and altitude lists, before fillSummaryFields, which
 * formats recordSummary and publishes the summary tiles. Finish, share and view clicks are posted
 * as LiveData events for the view to observe, while the tracks button navigates directly through
 * ARouter. requestRanch stands apart: it fetches SkiFieldMessageBean entries for a location and
 * posts the first one.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DateUtils;
import com.common.component.basiclib.utils.FileUtils;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.tracks.SkiFieldMessageBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordDetailBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.dao.AppDataBaseHelper;
import com.renrilio.goskibase.dao.SkiRecordDetailDao;
import com.renrilio.goskibase.dao.SkiRecordSummaryDao;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.model.TracksSummaryItemData;
import com.renrilio.trackscomponent.utils.SkiRunAnalyzer;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TracksResultViewModel extends BaseViewModel {
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> avatarUrl = new ObservableField<>("");
    public ObservableField<String> skiCount = new ObservableField<>("");
    public ObservableField<String> distanceText = new ObservableField<>("");
    public ObservableField<String> maxSpeedText = new ObservableField<>("");
    public ObservableField<String> effectiveTimeText = new ObservableField<>("");
    public ObservableField<String> caloriesText = new ObservableField<>("");
    public ObservableField<String> locationText = new ObservableField<>("");
    public ObservableField<Boolean> showDetail = new ObservableField<>(false);
    public ObservableField<String> dateText = new ObservableField<>("");
    public ObservableField<Boolean> showIndicator = new ObservableField<>(false);

    public androidx.lifecycle.MutableLiveData<Boolean> getFinishEvent() {
        return finishEvent;
    }

    /**
     * Record this model reads; it stays 0 until setSkiId is called, and every DAO query and the
     * navigation extras pair it with userId.
     */
    private long skiId;

    /**
     * Per-run summaries from the latest computeRunSummaries call; cleared and refilled on each
     * call.
     */
    private List<SkiRecordSummaryBean> runSummaries = new ArrayList<>();

    private androidx.lifecycle.MutableLiveData<List<TracksSummaryItemViewModel>> summaryItems = new androidx.lifecycle.MutableLiveData<>();

    private androidx.lifecycle.MutableLiveData<SkiFieldMessageBean> ranchInfo = new androidx.lifecycle.MutableLiveData<>();


    /**
     * Session summary set by computeRunSummaries; it is null before that call, so
     * fillSummaryFields and getSummary depend on it having run.
     */
    private SkiRecordSummaryBean recordSummary;

    /**
     * Like maxAngles and maxAltitudes, this list is appended to on every computeRunSummaries call
     * and never cleared in this class, so a second call adds the runs again after the first set.
     */
    private List<Float> maxSpeeds = new ArrayList<>();

    private List<Float> maxAngles = new ArrayList<>();

    /**
     * Holds two entries per non-empty run, its highest and then its lowest altitude, unlike the
     * one-per-run speed and angle lists.
     */
    private List<Float> maxAltitudes = new ArrayList<>();

    private androidx.lifecycle.MutableLiveData<Boolean> finishEvent = new androidx.lifecycle.MutableLiveData<>();

    private androidx.lifecycle.MutableLiveData<Boolean> shareEvent = new androidx.lifecycle.MutableLiveData<>();

    private String mapType;

    private boolean coros;

    private PackageInfo packageInfo;

    private SkiRecordSummaryDao summaryDao;

    private SkiRecordDetailDao detailDao;

    /**
     * Scratch lists with speedList, angleList and altitudeList, cleared at the start of
     * computeRunSummaries and copied into the max lists at its end.
     */
    private ArrayList<Float> speedList = new ArrayList<>();

    private ArrayList<Float> angleList = new ArrayList<>();

    private ArrayList<Float> altitudeList = new ArrayList<>();

    /**
     * Taken once from the account current at construction; later account changes are not picked up
     * here.
     */
    private int userId;

    public TracksResultViewModel(Application application) {
        super(application, new DisposableHolder());

        userName.set(Account.getCurrentAccount().getUserName());
        avatarUrl.set(Account.getCurrentAccount().getAvatarUrl());
        userId = Account.getCurrentAccount().getUserId();

        summaryDao = AppDataBaseHelper.getInstance().getSkiRecordSummaryDao();
        detailDao = AppDataBaseHelper.getInstance().getSkiRecordDetailDao();
        // If the lookup fails, packageInfo stays null and buildSummary leaves the app version
        // unset.
        try {
            packageInfo = getApplication().getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private SkiRecordSummaryBean buildSummary() {
        // A stored summary is returned unchanged; only a missing one is assembled below, and it is
        // not saved here, because computeRunSummaries does the insert.
        SkiRecordSummaryBean summaryBean = summaryDao.getRecordSummaryBySkiId(skiId, userId);
        if (null == summaryBean) {
            summaryBean = new SkiRecordSummaryBean();
            summaryBean.setSkiId(skiId);
            summaryBean.setUid(userId);
            summaryBean.setIsSuccess(0);
            // The file holds a JSON object mapping skiId strings to SkiFieldMessageBean JSON; an
            // empty read gives an empty map, so the lookup below simply misses.
            String weatherString = FileUtils.readFileToString(FileUtils.getDirPath(5) + "weather_change.txt", "utf-8").toString();
            HashMap<String, String> weatherResHashMap;
            if (TextUtils.isEmpty(weatherString)) {
                weatherResHashMap = new HashMap<>();
            } else {
                weatherResHashMap = (HashMap<String, String>) JsonUtils.fromJson(weatherString, new TypeToken<HashMap<String, String>>() {
                }.getType());
            }
            SkiFieldMessageBean skiFieldMessageBean = null;
            // Keyed by the decimal skiId, e.g. skiId 42 looks up "42"; the raw JSON is kept as the
            // weather value and is also parsed for the id and name.
            if (weatherResHashMap.containsKey(String.valueOf(summaryBean.getSkiId()))) {
                String ranch_Json = weatherResHashMap.get(String.valueOf(summaryBean.getSkiId()));
                summaryBean.setWeather(ranch_Json);
                skiFieldMessageBean = (SkiFieldMessageBean) JsonUtils.fromJson(ranch_Json, new TypeToken<SkiFieldMessageBean>() {
                }.getType());
            }
            // Without a matching entry the summary gets ranchId 0 and an empty location name.
            int ranchId = 0;
            String localName = "";
            if (skiFieldMessageBean != null) {
                ranchId = skiFieldMessageBean.getId();
                localName = skiFieldMessageBean.getSr_name();
            }
            summaryBean.setRanchId(ranchId);
            summaryBean.setLocationName(localName);
            // The run count comes from the detail rows, the same count computeRunSummaries loops
            // over.
            summaryBean.setSkiCount(detailDao.getSkiCount(skiId, userId));
            summaryBean.setSportsType(1);
            // The string is "android" followed by versionName, a comma and versionCode.
            if (null != packageInfo) {
                summaryBean.setAppVersion("android" + packageInfo.versionName + "," + packageInfo.versionCode);
            }
        }
        return summaryBean;
    }

    /**
     * Returns seconds, not milliseconds. With no empty marker points it spans the first to the
     * last point. With markers it sums the stored points' intervals: the markers carry the
     * device's clock and the points the fixes' own, so one is not taken from the other, and a
     * pause adds nothing, since a session's first fix is not stored.
     */
    private long computeEffectiveTime() {
        long effectiveSeconds = 0L;
        // Whether marker points exist picks the branch, and computeRunSummaries deletes them only
        // after calling this method.
        List<SkiRecordDetailBean> emptyDetailList = detailDao.getEmptyDetailPoints(skiId, userId);
        if (emptyDetailList.size() == 0) {
            SkiRecordDetailBean maxDetail = detailDao.queryMaxIdDetailBean(skiId, userId);
            SkiRecordDetailBean minDetail = detailDao.queryMinIdDetailBean(skiId, userId);
            // With no detail points at all, the queries return no row and the time stays 0.
            if (maxDetail != null && minDetail != null) {
                // Milliseconds between the parsed collect times, e.g. a first point at 10:00:00
                // and a last at 10:30:00 give 1,800,000, returned as 1800.
                effectiveSeconds = (DateUtils.parseDate(maxDetail.getCollectTime()).getTime() - DateUtils.parseDate(minDetail.getCollectTime()).getTime());
            }
        } else {
            // Scaled by 1000 so both branches go through the one division at the end.
            effectiveSeconds = detailDao.getRecordTotalTime(skiId, userId) * 1000;
        }
        return effectiveSeconds / 1000;
    }


    public List<Float> getMaxAltitudes() {
        return maxAltitudes;
    }

    /**
     * Runs a fresh query on every call; nothing is cached.
     */
    public List<SkiRecordDetailBean> getRecordDetails() {
        return detailDao.getRecordDetailByCollectTime(skiId, userId);
    }
    public List<Float> getMaxAngles() {
        return maxAngles;
    }

    public List<Float> getMaxSpeeds() {
        return maxSpeeds;
    }


    public androidx.lifecycle.MutableLiveData<List<TracksSummaryItemViewModel>> getSummaryItems() {
        return summaryItems;
    }

    public androidx.lifecycle.MutableLiveData<SkiFieldMessageBean> getRanchInfo() {
        return ranchInfo;
    }

    public SkiRecordSummaryBean getSummary() {
        return recordSummary;
    }


    /**
     * postValue lets these event methods be called from any thread, and if several posts land
     * before delivery, observers see only the latest.
     */
    public void onFinishClick(View v) {
        finishEvent.postValue(true);
    }

    /**
     * Sends the location's latitude and longitude, runs the call on the io scheduler, handles the
     * reply on the main thread, and registers the subscription through addDisposable.
     */
    public void requestRanch(Location location) {

        RequestParams params = new RequestParams(getApplication());
        params.setHref("2021");
        params.addString("ranch", "1");
        params.addDouble("lat", location.getLatitude());
        params.addDouble("lng", location.getLongitude());

        addDisposable(ApiClient.getCommonApi().fetchSkiFieldMessages(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<SkiFieldMessageBean>>>() {
                    @Override
                    public void onSuccess(BaseResp<List<SkiFieldMessageBean>> resp) {
                        // Only the first entry is posted; a null or empty list leaves ranchInfo at
                        // its previous value.
                        if (resp != null && resp.getDat() != null && resp.getDat().size() > 0) {
                            ranchInfo.postValue(resp.getDat().get(0));
                        }
                    }

                    @Override
                    public void handleFailure(BaseResp<List<SkiFieldMessageBean>> resp) {
                        super.handleFailure(resp);
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }

    /**
     * The clicked View itself is posted so the observer can tell which view fired.
     */
    public void onViewClick(View v) {
        viewEvent.postValue(v);
    }


    public androidx.lifecycle.MutableLiveData<View> viewEvent = new androidx.lifecycle.MutableLiveData<>();

    public void setMapType(String mapType) {
        this.mapType = mapType;
    }

    public void setCoros(boolean coros) {
        this.coros = coros;
    }

    public void setShowIndicator(boolean show) {
        showIndicator.set(show);
    }

    public void setSkiId(long skiId) {
        this.skiId = skiId;
    }

    /**
     * Requires computeRunSummaries to have set recordSummary first; otherwise this first line
     * throws a NullPointerException.
     */
    public void fillSummaryFields() {
        skiCount.set(String.valueOf(recordSummary.getSkiCount()));
        // Divided by 1000 for display, e.g. a distance of 12345 shows as "12.3".
        distanceText.set(CommonUtils.formatFloatOneDecimal(recordSummary.getDistance() / 1000f));
        maxSpeedText.set(CommonUtils.formatFloatOneDecimal(recordSummary.getMaxSpeed()));
        // Uses effectiveTime, the summed run durations, while the record-time tile in
        // publishSummary uses totalTime from computeEffectiveTime.
        effectiveTimeText.set(CommonUtils.formatDuration(recordSummary.getEffectiveTime()));
        // whole minutes times 8.5
        caloriesText.set(String.valueOf((int) (recordSummary.getEffectiveTime() / 60L * 8.5f)));
        locationText.set(TextUtils.isEmpty(recordSummary.getLocationName()) ? "" : recordSummary.getLocationName());
        // An empty date shows as empty text instead of being passed to the converter.
        dateText.set(TextUtils.isEmpty(recordSummary.getSkiDate()) ? "" : DateUtils.convertToDotDate(recordSummary.getSkiDate()));
        publishSummary(recordSummary);
    }

    public androidx.lifecycle.MutableLiveData<Boolean> getShareEvent() {
        return shareEvent;
    }

    public void onShareClick(View v) {
        shareEvent.postValue(true);
    }

    /**
     * skiId, mapType and coros are read at click time, so they must be set before; mapType is null
     * if setMapType was never called.
     */
    public void onShowTracksClick(View v) {
        ARouter.getInstance().build("/tracks/showtracks")
                .withLong("skiId", skiId)
                .withString("ditu", mapType)
                .withBoolean("iscoros", coros)
                .withInt("dataFlag", 2)
                .navigation();
    }

    public void back(View v) {
        notifyClose();
    }

    /**
     * Rebuilds the session summary from the detail points. For each run index from 1 to the stored
     * run count it reads that run's points and per-run maxima, skips runs with no points, and adds
     * to the totals and maxima. It then writes averages, totals, the first run's position and
     * date, and both time values into recordSummary. It inserts that summary only if none is
     * stored and deletes the empty marker points. Only the non-empty runs' summaries are returned.
     */
    public List<SkiRecordSummaryBean> computeRunSummaries() {

        recordSummary = buildSummary();

        if (null == speedList) {
            speedList = new ArrayList<>();
        }
        if (null == angleList) {
            angleList = new ArrayList<>();
        }
        if (null == altitudeList) {
            altitudeList = new ArrayList<>();
        }
        if (null == runSummaries) {
            runSummaries = new ArrayList<>();
        }
        // Clearing here keeps a rerun from mixing in values from a previous pass.
        runSummaries.clear();
        speedList.clear();
        angleList.clear();
        altitudeList.clear();

        // Runs are read as indices 1 to skiCount; an index with no points comes back empty and is
        // skipped.
        int skiCount = detailDao.getSkiCount(skiId, userId);
        List<SkiRecordSummaryBean> listSegnment = new ArrayList<>();

        float totalTime = 0;
        float totalDistance = 0;
        float totalFall = 0;
        float maxSpeed = 0, maxAngle = 0, maxFall = 0, maxAltitude = 0, sumAvgAngle = 0;
        for (int i = 1; i <= skiCount; i++) {

            List<SkiRecordDetailBean> runDetails = detailDao.getSignleRunDetailBeans(skiId, userId, i);
            if (null == runDetails || runDetails.size() == 0) {

                continue;
            }
            SkiRecordSummaryBean runRecordSummary = new SkiRecordSummaryBean();

            // Duration, vertical drop and average slope come from the points; max angle, speed,
            // altitude and distance come from separate per-run DAO queries.
            runRecordSummary.setTotalTime(SkiRunAnalyzer.getDurationSeconds(runDetails));
            runRecordSummary.setFallDistance(SkiRunAnalyzer.getVerticalDrop(runDetails));
            runRecordSummary.setMaxAngle(detailDao.getSignleRunRecordMaxAngle(skiId, userId, i));
            runRecordSummary.setMaxSpeed(detailDao.getSignleRunRecordMaxSpeed(skiId, userId, i));
            runRecordSummary.setAvgAngle(SkiRunAnalyzer.calculateSlopeAngle(runDetails));
            // The run's first point supplies its position and date; the first non-empty run later
            // supplies the session's.
            runRecordSummary.setLatitude(runDetails.get(0).getLatitude());
            runRecordSummary.setLongitude(runDetails.get(0).getLongitude());
            runRecordSummary.setSkiDate(runDetails.get(0).getCollectTime());

            float distance = detailDao.getSignleRunDistance(skiId, userId, i);
            runRecordSummary.setDistance(distance);
            // This fall feeds only the session's average and maximum fall and is not stored on the
            // run. With several points it is the absolute end-to-start altitude difference, e.g.
            // 2100 to 1850 gives 250; a single point uses its own altitudeChange.
            float fall;
            if (runDetails.size() == 1) {
                fall = Math.abs(runDetails.get(0).getAltitudeChange());
            } else {
                fall = Math.abs(runDetails.get(runDetails.size() - 1).getAltitude() - runDetails.get(0).getAltitude());
            }


            runRecordSummary.setMaxAltitude(detailDao.getSignleRunRecordMaxAltitude(skiId, userId, i));


            listSegnment.add(runRecordSummary);
            maxSpeed = Math.max(maxSpeed, runRecordSummary.getMaxSpeed());
            maxAngle = Math.max(maxAngle, runRecordSummary.getMaxAngle());
            sumAvgAngle += runRecordSummary.getAvgAngle();
            maxFall = Math.max(maxFall, fall);
            totalTime += runRecordSummary.getTotalTime();
            totalDistance += runRecordSummary.getDistance();
            totalFall += fall;
            // Reads the whole record's maximum altitude, not this run's, so each pass gets the
            // same value; it stays 0 if no run has points.
            maxAltitude = detailDao.getMaxAltitude(skiId, userId);

            speedList.add(runRecordSummary.getMaxSpeed());
            angleList.add(runRecordSummary.getMaxAngle());
            altitudeList.add(runRecordSummary.getMaxAltitude());
            // The run's lowest altitude follows its highest in altitudeList.
            float fallDistance = detailDao.getSignleRunRecordMinAltitude(skiId, userId, i);
            altitudeList.add(fallDistance);

        }

        // The averages divide by skiCount, including skipped empty runs, so they can come out low.
        // If every run was empty, the location and date are left unset.
        if (skiCount != 0) {
            recordSummary.setAvgFall(totalFall / skiCount);
            recordSummary.setAvgAngle(sumAvgAngle / skiCount);
            // Summed run durations, truncated by the cast to long.
            recordSummary.setEffectiveTime((long) totalTime);

            recordSummary.setMaxAltitude(maxAltitude);
            if (!listSegnment.isEmpty()) {
                SkiRecordSummaryBean locationInfo = listSegnment.get(0);
                recordSummary.setLongitude(locationInfo.getLongitude());
                recordSummary.setLatitude(locationInfo.getLatitude());

                recordSummary.setSkiDate(locationInfo.getSkiDate());
            }
        }

        // Avoids dividing by zero when there are no runs or every duration is zero.
        if (totalTime == 0) {
            recordSummary.setAvgSpeed(0);
        } else {
            // If distance is in metres and time in seconds, the 3.6 factor gives km/h, e.g. 6000
            // over 1200 gives 5 × 3.6 = 18.
            recordSummary.setAvgSpeed((float) (totalDistance / totalTime * 3.6));
        }


        recordSummary.setDistance(totalDistance);
        recordSummary.setMaxSpeed(maxSpeed);
        recordSummary.setMaxFall(maxFall);
        // Must run before the empty marker points are deleted below; after the delete,
        // computeEffectiveTime would take the first-to-last span instead.
        recordSummary.setTotalTime(computeEffectiveTime());


        // Keeps the larger value as maxAngle, e.g. with maxAngle 20 and an average of 25, maxAngle
        // becomes 25 and avgAngle 20; when the two are equal, both end up the same.
        if (maxAngle > recordSummary.getAvgAngle()) {
            recordSummary.setMaxAngle(maxAngle);
        } else {
            recordSummary.setMaxAngle(recordSummary.getAvgAngle());
            recordSummary.setAvgAngle(maxAngle);
        }

        // Only a summary missing from storage is inserted; when one was already stored,
        // buildSummary returned it and the values computed above stay in memory.
        SkiRecordSummaryBean summaryBean = summaryDao.getRecordSummaryBySkiId(skiId, userId);
        if (null == summaryBean) {
            summaryDao.insertSkiRecordSummary(recordSummary);
        }

        maxSpeeds.addAll(speedList);
        maxAngles.addAll(angleList);
        maxAltitudes.addAll(altitudeList);
        runSummaries.addAll(listSegnment);
        detailDao.deleteEmptyDetailData(skiId, userId);

        return listSegnment;
    }

    /**
     * Uses the argument, not the skiId field, together with the current account's id; 0 is
     * skipped.
     */
    public void deleteRecords(long skiId) {
        if (skiId != 0) {
            detailDao.deleteRecordDetailData(skiId, Account.getCurrentAccount().getUserId());
        }
    }

    /**
     * Builds nine tiles, each tagged with an int type code that differs from its list position,
     * and posts them with postValue so it can run off the main thread.
     */
    public void publishSummary(SkiRecordSummaryBean bean) {

        List<TracksSummaryItemViewModel> summarys = new ArrayList<>();
        Context context = getApplication();
        TracksSummaryItemData data1 = new TracksSummaryItemData(
                context.getString(R.string.tracks_ski_distance),
                R.mipmap.tracks_total_distance, R.mipmap.tracks_total_distance);
        data1.setData(CommonUtils.formatFloatOneDecimal(bean.getDistance() / 1000f));
        data1.setSizeModel(2);
        summarys.add(new TracksSummaryItemViewModel(2, data1));

        TracksSummaryItemData data2 = new TracksSummaryItemData(
                context.getString(R.string.tracks_ski_max_alt_heigh_mi),
                R.mipmap.tracks_max_height, R.mipmap.tracks_max_height);
        data2.setData(CommonUtils.formatFloatOneDecimal(bean.getMaxAltitude()));
        data2.setSizeModel(2);
        summarys.add(new TracksSummaryItemViewModel(1, data2));

        TracksSummaryItemData data3 = new TracksSummaryItemData(
                context.getString(R.string.tracks_ski_cast_cal),
                R.mipmap.tracks_speed_cast_cal, R.mipmap.tracks_speed_cast_cal);
        long effectiveSeconds = bean.getEffectiveTime();
        // Same calories formula as fillSummaryFields, e.g. effectiveTime 3725 gives 62 whole
        // minutes and 62 × 8.5 = 527.
        data3.setData(String.valueOf((int) (effectiveSeconds / 60L * 8.5f)));
        data3.setSizeModel(2);
        summarys.add(new TracksSummaryItemViewModel(7, data3));

        TracksSummaryItemData data4 = new TracksSummaryItemData(
                context.getString(R.string.tracks_ski_avg_speed),
                R.mipmap.tracks_avg_speed, R.mipmap.tracks_avg_speed);
        data4.setData(CommonUtils.formatFloatOneDecimal(bean.getAvgSpeed()));
        data4.setSizeModel(2);
        summarys.add(new TracksSummaryItemViewModel(9, data4));

        TracksSummaryItemData data5 = new TracksSummaryItemData(
                context.getString(R.string.tracks_ski_record_time),
                R.mipmap.tracks_record_total_time, R.mipmap.tracks_record_total_time);
        // totalTime here comes from computeEffectiveTime, while data8 below shows effectiveTime,
        // the summed run durations.
        data5.setData(CommonUtils.formatDuration(bean.getTotalTime()));
        data5.setSizeModel(2);
        summarys.add(new TracksSummaryItemViewModel(3, data5));

        TracksSummaryItemData data6 = new TracksSummaryItemData(context.getString(R.string.tracks_ski_max_slop_speed1), R.mipmap.tracks_last_angle, R.mipmap.tracks_last_angle);

        data6.setData(CommonUtils.formatFloatOneDecimal(bean.getMaxAngle()));
        data6.setSizeModel(2);
        summarys.add(new TracksSummaryItemViewModel(6, data6));

        TracksSummaryItemData data7 = new TracksSummaryItemData(context.getString(R.string.tracks_ski_tracks_speed_kmh), R.mipmap.tracks_last_speed, R.mipmap.tracks_last_speed);
        data7.setData(CommonUtils.formatFloatOneDecimal(bean.getMaxSpeed()));
        data7.setSizeModel(2);
        summarys.add(new TracksSummaryItemViewModel(5, data7));

        TracksSummaryItemData data8 = new TracksSummaryItemData(context.getString(R.string.tracks_share_ski_total_time), R.mipmap.tracks_record_total_time, R.mipmap.tracks_record_total_time);
        data8.setData(CommonUtils.formatDuration(effectiveSeconds));
        data8.setSizeModel(2);
        summarys.add(new TracksSummaryItemViewModel(8, data8));

        TracksSummaryItemData data9 = new TracksSummaryItemData(
                context.getString(R.string.tracks_ski_run_count),
                R.mipmap.tracks_run_count, R.mipmap.tracks_run_count);
        data9.setData(String.valueOf(bean.getSkiCount()));
        data9.setSizeModel(2);
        summarys.add(new TracksSummaryItemViewModel(4, data9));

        summaryItems.postValue(summarys);
    }


}
