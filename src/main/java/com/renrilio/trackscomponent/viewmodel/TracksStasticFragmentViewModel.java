/*
 * Loads skiing statistics for a chosen period from the server and exposes them as LiveData for a
 * fragment. The period comes from the showToday, showAll, yearMonth and seasonYear setters, which
 * must be called before loading. loadSpeedStatis requests the aggregate figures and posts them to
 * speedStatis, and then calls loadSpeedItems in every outcome. loadSpeedItems requests the
 * per-record list and builds the summary tiles from whatever speedStatis holds when its response
 * arrives. saveSkiRecord stores a selected record in the local database, then either posts its
 * cached track points or downloads and unzips them, with loading raised around the download.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DateUtils;
import com.common.component.basiclib.utils.FileUtils;
import com.common.component.basiclib.utils.ZipUtils;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.tracks.SkiRecordDetailBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.basebean.tracks.SkiSeasonBean;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.dao.AppDataBaseHelper;
import com.renrilio.goskibase.dao.SkiRecordSummaryDao;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.model.TracksSummaryItemData;
import com.renrilio.trackscomponent.utils.FriendInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TracksStasticFragmentViewModel extends BaseViewModel {

    /**
     * Per-record rows for the current period. Null after a failed request, an empty list when the
     * server returns no seasons; loadSpeedItemsBeforeLast reads its last element.
     */
    private MutableLiveData<List<SkiRecordSummaryBean>> summaryList = new MutableLiveData<>();
    /**
     * Summary tiles built by fillSummaryItems; set to an empty list whenever no statistics are
     * available or a request fails.
     */
    private MutableLiveData<List<TracksSummaryItemViewModel>> summaryItems = new MutableLiveData<>();
    /**
     * Track points of the record given to saveSkiRecord, taken from the database or the downloaded
     * file; null when the download fails.
     */
    private MutableLiveData<List<SkiRecordDetailBean>> detailList = new MutableLiveData<>();

    /**
     * True while a record's details are downloading, false once the download completes or fails.
     */
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();

    /**
     * Aggregate figures for the period, or null when the response has none or its distance is
     * empty or the text "null".
     */
    private MutableLiveData<SkiSeasonBean.SpeedStatis> speedStatis = new MutableLiveData<>();

    private MutableLiveData<Boolean>mainLogin=new MutableLiveData<>(false);

    private MutableLiveData<FriendInfo> eventData=new MutableLiveData<>();

    /**
     * Period selectors read by both loaders. showToday wins over showAll; if neither is set,
     * yearMonth picks the range: "0" means the whole season named by seasonYear, otherwise a year
     * and month split on "-".
     */
    private boolean showToday;
    private boolean showAll;
    private String yearMonth;
    private String seasonYear;

    public TracksStasticFragmentViewModel(Application application) {
        super(application,new DisposableHolder());
    }

    public MutableLiveData<List<SkiRecordDetailBean>> getDetailList() {
        return detailList;
    }

    public MutableLiveData<FriendInfo> getEventData() {
        return eventData;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }


    /**
     * Loads the whole current period without overriding the end time.
     */
    public void loadSpeedItems() {
        loadSpeedItemsUntil("");
    }

    /**
     * Requests the per-record list for the selected period. Today runs from midnight today to
     * midnight tomorrow, all time starts at 2015-01-01 and ends at tomorrow's midnight, and a
     * month such as "2024-3" runs from the first of March to the first of April. A non-empty
     * endTime is used for paging backwards.
     */
    public void loadSpeedItemsUntil(String endTime) {
        RequestParams params = new RequestParams(getApplication());
        params.setHref("2612");
        if (showToday) {
            Calendar mycal = Calendar.getInstance();
            params.addString("startTime", DateUtils.formatDate(mycal.getTime()) + " 00:00:00");
            // Calendar is lenient, so adding one day rolls over month and year ends, e.g. Dec 31
            // becomes Jan 1 of the next year.
            mycal.set(Calendar.DAY_OF_MONTH, mycal.get(Calendar.DAY_OF_MONTH) + 1);
            params.addString("endTime", DateUtils.formatDate(mycal.getTime()) + " 00:00:00");
        } else if (showAll) {
            Calendar mycal = Calendar.getInstance();
            params.addString("startTime", "2015-01-01 00:00:00");
            mycal.set(Calendar.DAY_OF_MONTH, mycal.get(Calendar.DAY_OF_MONTH) + 1);
            params.addString("endTime", DateUtils.formatDate(mycal.getTime()) + " 00:00:00");
        } else {
            if ("0".equals(yearMonth)) {

                // A season runs from October 1 of the previous year to October 1 of seasonYear,
                // e.g. "2024" gives 2023-10-01 to 2024-10-01; seasonYear must be numeric or
                // parseInt throws.
                params.addString("startTime", (Integer.parseInt(seasonYear) - 1) + "-10-01 00:00:00");
                params.addString("endTime", seasonYear + "-10-01 00:00:00");
            } else {
                Calendar mycal = Calendar.getInstance();
                String[] s = yearMonth.split("-");
                mycal.set(Calendar.YEAR, Integer.parseInt(s[0]));
                mycal.set(Calendar.MONTH, Integer.parseInt(s[1]) - 1);
                mycal.set(Calendar.DAY_OF_MONTH, 1);
                params.addString("startTime", DateUtils.formatDate(mycal.getTime()) + " 00:00:00");
                // Setting MONTH to the 1-based month number moves to the first of the next month;
                // for month 12 the lenient Calendar rolls to January of the next year.
                mycal.set(Calendar.MONTH, Integer.parseInt(s[1]));
                params.addString("endTime", DateUtils.formatDate(mycal.getTime()) + " 00:00:00");
            }
        }

        Log.d("getTracksHistory", "endTime:" + endTime);
        // An explicit endTime, such as the last record's skiDate when paging, is added after the
        // computed end time.
        if (!TextUtils.isEmpty(endTime)) {
            params.addString("endTime", endTime);
        }


        params.addString("show_type", "speed_item");
        // The request runs on the io scheduler and its callbacks run on the main thread;
        // addDisposable holds the subscription.
        addDisposable(ApiClient.getCommonApi().fetchSkiSeasons(params.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseConsumer<BaseResp<List<SkiSeasonBean>>>() {


            @Override
            public void handleFailure(BaseResp baseResp) {
                super.handleFailure(baseResp);
                // A server-reported failure clears the tiles and sets summaryList to null, so
                // observers can tell failure apart from an empty result.
                summaryItems.postValue(new ArrayList<>());
                summaryList.postValue(null);
            }

            @Override
            public void onSuccess(BaseResp<List<SkiSeasonBean>> data) {

                    // No seasons in the response: both lists become empty rather than null.
                    if (data.getDat() == null || data.getDat().isEmpty()) {
                        summaryItems.postValue(new ArrayList<>());
                        summaryList.postValue(new ArrayList<>());
                        return;
                    }


                    // Only the first season's speed_item list is used.
                    List<SkiRecordSummaryBean> speedItems = data.getDat().get(0).speed_item;
                    // The tiles depend on the statistics that loadSpeedStatis posted before
                    // calling here; without them the tiles stay empty.
                    if (speedStatis.getValue() != null) {
                        fillSummaryItems(speedStatis.getValue());
                    } else {
                        summaryItems.postValue(new ArrayList<>());
                    }

                    summaryList.postValue(speedItems);

            }
        },new ErrorConsumer<Throwable>(){
            // The error path resets both lists the same way as handleFailure.
            @Override
            public void onRequestFinished() {
                summaryItems.postValue(new ArrayList<>());
                summaryList.postValue(null);
            }
        }));
    }

    public MutableLiveData<List<SkiRecordSummaryBean>> getSummaryList() {
        return summaryList;
    }

    public MutableLiveData<List<TracksSummaryItemViewModel>> getSummaryItems() {
        return summaryItems;
    }


    public MutableLiveData<SkiSeasonBean.SpeedStatis> getSpeedStatis() {
        return speedStatis;
    }

    /**
     * Requests the aggregate statistics for the same period that loadSpeedItemsUntil computes,
     * then calls loadSpeedItems on success, failure and error alike, so the tiles and record list
     * always follow. Calling loadSpeedItems alone builds the tiles from whatever speedStatis held
     * before.
     */
    public void loadSpeedStatis() {
        RequestParams params = new RequestParams(getApplication());
        params.setHref("2612");
        if (showToday) {
            Calendar mycal = Calendar.getInstance();
            params.addString("startTime", DateUtils.formatDate(mycal.getTime()) + " 00:00:00");
            mycal.set(Calendar.DAY_OF_MONTH, mycal.get(Calendar.DAY_OF_MONTH) + 1);
            params.addString("endTime", DateUtils.formatDate(mycal.getTime()) + " 00:00:00");
        } else if (showAll) {
            Calendar mycal = Calendar.getInstance();
            params.addString("startTime", "2015-01-01 00:00:00");
            mycal.set(Calendar.DAY_OF_MONTH, mycal.get(Calendar.DAY_OF_MONTH) + 1);
            params.addString("endTime", DateUtils.formatDate(mycal.getTime()) + " 00:00:00");
        } else {
            if ("0".equals(yearMonth)) {
                params.addString("startTime", (Integer.parseInt(seasonYear) - 1) + "-10-01 00:00:00");
                params.addString("endTime", seasonYear + "-10-01 00:00:00");
            } else {
                Calendar mycal = Calendar.getInstance();
                String[] s = yearMonth.split("-");
                mycal.set(Calendar.YEAR, Integer.parseInt(s[0]));
                mycal.set(Calendar.MONTH, Integer.parseInt(s[1]) - 1);
                mycal.set(Calendar.DAY_OF_MONTH, 1);
                params.addString("startTime", DateUtils.formatDate(mycal.getTime()) + " 00:00:00");
                mycal.set(Calendar.MONTH, Integer.parseInt(s[1]));
                params.addString("endTime", DateUtils.formatDate(mycal.getTime()) + " 00:00:00");
            }
        }
        params.addString("show_type", "speed_statis");
        addDisposable(ApiClient.getCommonApi().fetchSkiSeasons(params.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseConsumer<BaseResp<List<SkiSeasonBean>>>() {
            @Override
            public void handleFailure(BaseResp baseResp) {
                super.handleFailure(baseResp);
                speedStatis.postValue(null);
                loadSpeedItems();
            }

            @Override
            public void onSuccess(BaseResp<List<SkiSeasonBean>> data) {

                if (data.getDat() != null && !data.getDat().isEmpty()) {
                    SkiSeasonBean.SpeedStatis speedStatis1 = data.getDat().get(0).speed_statis;
                    // A missing or empty distance, or the literal text "null", counts as no
                    // statistics, because fillSummaryItems parses distance as a number.
                    if (speedStatis1 == null || TextUtils.isEmpty(speedStatis1.distance) || "null".equals(speedStatis1.distance)) {
                        speedStatis.postValue(null);
                    } else {
                        speedStatis.postValue(speedStatis1);
                    }
                } else {
                    speedStatis.postValue(null);
                }
                loadSpeedItems();
            }
        },new ErrorConsumer<Throwable>(){
            @Override
            public void onRequestFinished() {
                speedStatis.postValue(null);
                loadSpeedItems();
            }
        }));
    }

    /**
     * Builds the tiles in a fixed display order; each TracksSummaryItemViewModel gets its own
     * number as its first argument. Each field is read with Float.parseFloat or
     * Double.parseDouble, so a null or non-numeric field throws.
     */
    private void fillSummaryItems(SkiSeasonBean.SpeedStatis data) {
        List<TracksSummaryItemViewModel> items = new ArrayList<>();

        //滑雪公里数
        TracksSummaryItemData data1 = new TracksSummaryItemData(getApplication().getString(R.string.tracks_ski_distance), R.mipmap.tracks_total_distance, R.mipmap.tracks_total_distance);
        // Distance is divided by 1000 and shown with one decimal, e.g. 12345 becomes 12.3.
        data1.setData(CommonUtils.formatFloatOneDecimal(Float.parseFloat(data.distance) / 1000));
        items.add(new TracksSummaryItemViewModel(2, data1));

        //最高海拔
        TracksSummaryItemData data2 = new TracksSummaryItemData(getApplication().getString(R.string.tracks_ski_max_alt_heigh_mi), R.mipmap.tracks_max_height, R.mipmap.tracks_max_height);
        data2.setData(CommonUtils.floatToString(Float.parseFloat(data.maxAltitude)));
        items.add(new TracksSummaryItemViewModel(1, data2));

        //消耗卡路里
        TracksSummaryItemData data0 = new TracksSummaryItemData(getApplication().getString(R.string.tracks_ski_cast_cal), R.mipmap.tracks_speed_cast_cal, R.mipmap.tracks_speed_cast_cal);
        // Calories are 8.5 per whole minute of effectiveTime (seconds, integer division), e.g.
        // 3600 s gives 60 min and 510. A decimal effectiveTime is truncated to whole seconds.
        data0.setData(String.valueOf((int)(8.5f* ((long) Double.parseDouble(data.effectiveTime)/60))));
        items.add(new TracksSummaryItemViewModel(7, data0));

        //去过雪场
        TracksSummaryItemData data5 = new TracksSummaryItemData(getApplication().getString(R.string.tracks_ski_field_count), R.mipmap.tracks_has_gone_skifield, R.mipmap.tracks_has_gone_skifield);
        // Counts arrive as decimal strings and the cast truncates, so "3.0" shows as 3.
        data5.setData(String.valueOf((int) Float.parseFloat(data.resort_nums)));
        items.add(new TracksSummaryItemViewModel(9, data5));


        //滑雪天数
        TracksSummaryItemData data3 = new TracksSummaryItemData(getApplication().getString(R.string.tracks_ski_tracks_total_days_tian), R.mipmap.tracks_record_ski_date, R.mipmap.tracks_record_ski_date);
        data3.setData(String.valueOf((int)Float.parseFloat(data.ski_days)));
        items.add(new TracksSummaryItemViewModel(3, data3));


        //最大坡度
        TracksSummaryItemData data6 = new TracksSummaryItemData(getApplication().getString(R.string.tracks_ski_max_slop_speed1), R.mipmap.tracks_last_angle, R.mipmap.tracks_last_angle);
        data6.setData(CommonUtils.formatFloatOneDecimal(Float.parseFloat(data.maxAngle)));
        items.add(new TracksSummaryItemViewModel(6, data6));


        //最大速度
        TracksSummaryItemData data4 = new TracksSummaryItemData(getApplication().getString(R.string.tracks_ski_tracks_speed_kmh), R.mipmap.tracks_last_speed, R.mipmap.tracks_last_speed);
        data4.setData(CommonUtils.formatFloatOneDecimal(Float.parseFloat(data.maxSpeed)));
        items.add(new TracksSummaryItemViewModel(5, data4));

        //记录总时间
        TracksSummaryItemData data7 = new TracksSummaryItemData(getApplication().getString(R.string.tracks_ski_tracks_times_hour), R.mipmap.tracks_record_total_time, R.mipmap.tracks_record_total_time);
        // effectiveTime in seconds is shown as hours with one decimal, e.g. 5400 gives 1.5.
        data7.setData(CommonUtils.formatFloatOneDecimal(Float.parseFloat(data.effectiveTime) / 3600));
        items.add(new TracksSummaryItemViewModel(8, data7));


        //滑雪次数
        TracksSummaryItemData data9 = new TracksSummaryItemData(getApplication().getString(R.string.tracks_ski_run_count), R.mipmap.tracks_run_count, R.mipmap.tracks_run_count);
        data9.setData(String.valueOf((int)Float.parseFloat(data.skiCount)));
        items.add(new TracksSummaryItemViewModel(4, data9));


        summaryItems.postValue(items);
    }


    /**
     * Pages backwards using the skiDate of the last loaded record as the new end time. An empty
     * or null list loads nothing.
     */
    public void loadSpeedItemsBeforeLast() {
        if (summaryList.getValue() != null && !summaryList.getValue().isEmpty()) {
            loadSpeedItemsUntil(summaryList.getValue().get(summaryList.getValue().size() - 1).getSkiDate());
        }
    }


    public void setShowToday(boolean today) {
        showToday = today;
    }

    public void setShowAll(boolean all) {
        showAll = all;
    }

    public void setYearMonth(String time) {
        yearMonth = time;
    }

    public void setSeasonYear(String year) {
        this.seasonYear = year;
    }

    /**
     * Stores the record under the current account. A new record is inserted with isSuccess set to
     * 1; an existing one only has its total time updated. Then cached track points are posted
     * directly, or, when none are stored, loading turns true and the points are downloaded.
     */
    public void saveSkiRecord(SkiRecordSummaryBean bean) {
        if (bean == null) return;
        long skiId = bean.getSkiId();
        int userId = Account.getCurrentAccount().getUserId();
        SkiRecordSummaryDao summaryDao = AppDataBaseHelper.getInstance().getSkiRecordSummaryDao();
       // Details are looked up by skiId and userId before the summary is written.
       List<SkiRecordDetailBean> recordDetailBeanList= AppDataBaseHelper.getInstance().getSkiRecordDetailDao().getRecordDetailByCollectTime(skiId,userId);
        if (summaryDao.getRecordSummaryBySkiId(skiId, userId) == null) {
            bean.setIsSuccess(1);
            summaryDao.insertSkiRecordSummary(bean);
        } else {
            summaryDao.updateRecordTotalTime(bean.getSkiId(), bean.getTotalTime());
        }


       if(recordDetailBeanList==null||recordDetailBeanList.size()==0){
           loading.postValue(true);
           loadRecordDetails(userId,bean);
       }else{
           detailList.postValue(recordDetailBeanList);
       }


    }

    /**
     * The key that names the unzipped text file is the user id followed by the ski id, e.g. user 7
     * and ski 1001 give "71001".
     */
    private void loadRecordDetails(int user_id,SkiRecordSummaryBean bean){
        downloadRecordDetails(user_id+""+bean.getSkiId(),bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<List<SkiRecordDetailBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(List<SkiRecordDetailBean> value) {
                    // Receives the parsed points; loading is turned off in onComplete or onError.
                    detailList.postValue(value);
            }

            @Override
            public void onError(Throwable e) {
                loading.postValue(false);
                detailList.postValue(null);
            }

            @Override
            public void onComplete() {
                loading.postValue(false);
            }
        });
    }

    /**
     * Downloads the record's zip from the account's image host joined with res_url and writes it
     * under the url's last path segment in the directory that FileUtils.getDirPath(5) returns. It
     * unzips the file there, then reads <time>.txt as a JSON array of points, stores them in the
     * detail table and emits them. An empty body, a missing text file or an empty text file emits
     * an error.
     */
    private Observable<List<SkiRecordDetailBean>> downloadRecordDetails(String time,SkiRecordSummaryBean bean){
        return Observable.create(new ObservableOnSubscribe<List<SkiRecordDetailBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SkiRecordDetailBean>> emitter) {
                try {
                    String url =bean.getRes_url();
                    String requestUrl = Account.getCurrentAccount().getImageRequestUrl() + "/" + url;
                    OkHttpClient client = new OkHttpClient();
                    Request.Builder builder = new Request.Builder();
                    builder.url(requestUrl);
                    Response execute = client.newCall(builder.build()).execute();

                    byte[] buffer = execute.body().bytes();
                    if (buffer == null || buffer.length <= 0) {
                        emitter.onError(new RuntimeException());
                        return;
                    }
                    File dir = new File(FileUtils.getDirPath(5));
                    if (!dir.exists()) {
                        // mkdir creates only the last directory level, so its parent must already
                        // exist.
                        dir.mkdir();
                    }
                    // The local file name is the last segment of res_url, e.g. "tracks/a/b.zip"
                    // gives "b.zip".
                    String[] names = url.split("\\/");
                    File file = new File(dir.getAbsolutePath() + "/" + names[names.length - 1]);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    fileOutputStream.write(buffer, 0, buffer.length);
                    fileOutputStream.close();
                    ZipUtils.unzip(file, dir.getAbsolutePath());
                    //读取详细轨迹信息
                    File fileDir = new File(dir.getAbsolutePath() + "/" + time + ".txt");
                    if (fileDir.exists()) {
                        InputStreamReader read = new InputStreamReader(new FileInputStream(fileDir), "UTF-8");
                        StringBuilder jsonBuilder = new StringBuilder();
                        BufferedReader bufferedReader = new BufferedReader(read);
                        String line = "";

                        // Lines are joined without separators, which leaves JSON content
                        // unchanged.
                        while ((line = bufferedReader.readLine()) != null) {
                            jsonBuilder.append(line);
                        }
                        read.close();
                        if(jsonBuilder.length()!=0){
                            List<SkiRecordDetailBean> detailBeans =  new Gson().fromJson(jsonBuilder.toString(), new TypeToken<List<SkiRecordDetailBean>>() {
                            }.getType());
                            AppDataBaseHelper.getInstance().getSkiRecordDetailDao().insertSkiRecordDetailBeen(detailBeans);
                            emitter.onNext(detailBeans);
                        }else {
                            emitter.onError(new RuntimeException());
                        }
                    }else {
                        emitter.onError(new RuntimeException());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    emitter.onError(e);
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Same as loadSpeedStatis, which also reloads the record list.
     */
    public void reloadSpeedStatis() {
      loadSpeedStatis();
    }

}
