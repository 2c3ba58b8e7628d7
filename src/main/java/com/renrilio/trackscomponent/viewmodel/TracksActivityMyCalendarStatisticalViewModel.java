/*
 * Loads a month of ski records and activity data from the server, turns it into calendar markers
 * and per-day list items, and keeps track record details in step with the local database.
 * loadMonthData fetches a month once and caches it in monthDataCache. buildSchemeMap then posts
 * the markers and fills monthItems, and showDayItems filters monthItems into dayListLive.
 * saveSkiRecord stores or updates a record summary. It then posts the record's details from the
 * database or, if none are stored, downloads and unpacks them through loadRecordDetails and
 * downloadRecordFile. Results reach the view only through the LiveData fields, and loadingLive
 * brackets the download.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.common.component.basiclib.utils.DateUtils;
import com.common.component.basiclib.utils.FileUtils;
import com.common.component.basiclib.utils.ZipUtils;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.tracks.SkiRecordDetailBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.basebean.tracks.SkiTracksRecordOnlineBean;
import com.renrilio.goskibase.basebean.tracks.StartTracksPageData;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.dao.AppDataBaseHelper;
import com.renrilio.goskibase.dao.SkiRecordSummaryDao;
import com.renrilio.goskibase.widget.calendarview.Calendar;
import com.renrilio.trackscomponent.locationimp.SkiTracksManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TracksActivityMyCalendarStatisticalViewModel extends BaseViewModel {

    /**
     * Created lazily in getDayListLive, which posts an empty list on creation so observers first
     * see an empty day list rather than nothing.
     */
    private androidx.lifecycle.MutableLiveData<List<RecordSummaryItemViewModel>> dayListLive;
    private androidx.lifecycle.MutableLiveData<View> viewLive = new androidx.lifecycle.MutableLiveData<>();
    private androidx.lifecycle.MutableLiveData<Boolean> loadingLive = new androidx.lifecycle.MutableLiveData<>();
    private androidx.lifecycle.MutableLiveData<List<SkiRecordDetailBean>> detailsLive = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Created lazily in getSchemeLive; holds calendar markers keyed by each Calendar's toString().
     */
    private androidx.lifecycle.MutableLiveData<HashMap<String, Calendar>> schemeCalendars;
    /**
     * Keyed by year + "-" + month without zero padding (month 3 gives "...-3"), matching the month
     * request parameter; a present key makes loadMonthData skip the network.
     */
    public HashMap<String, SkiTracksRecordOnlineBean> monthDataCache = new HashMap<>();
    /**
     * Filled by buildSchemeMap under the first seven characters of the month data's start, and
     * read by showDayItems with a zero-padded "year-MM" key, so items show only when both forms
     * agree.
     */
    public HashMap<String, List<RecordSummaryItemViewModel>> monthItems = new HashMap<>();
    /**
     * The date the screen opened on (from the route's year, month and day, or today).
     */
    private int year;
    private int month;
    private int day;
    public TracksActivityMyCalendarStatisticalViewModel(Application application) {
        super(application, new DisposableHolder());
    }

    /**
     * postValue delivers asynchronously on the main thread, so a value posted right after creation
     * may replace the initial empty list before observers see it.
     */
    public androidx.lifecycle.MutableLiveData<List<RecordSummaryItemViewModel>> getDayListLive() {
        if(dayListLive == null){
            dayListLive = new androidx.lifecycle.MutableLiveData<>();
            dayListLive.postValue(new ArrayList<>());
        }
        return dayListLive;
    }


    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public androidx.lifecycle.MutableLiveData<View> getViewLive() {
        return viewLive;
    }

    public androidx.lifecycle.MutableLiveData<List<SkiRecordDetailBean>> getDetailsLive() {
        return detailsLive;
    }

    public androidx.lifecycle.MutableLiveData<HashMap<String, Calendar>> getSchemeLive() {
        if(schemeCalendars == null){
            schemeCalendars = new androidx.lifecycle.MutableLiveData<>();
        }
        return schemeCalendars;
    }

    public androidx.lifecycle.MutableLiveData<Boolean> getLoadingLive() {
        return loadingLive;
    }

    /**
     * Does nothing for null input. The summary is inserted if no row exists for this skiId and
     * user, otherwise only its total time is updated. Details are then posted from the database,
     * or downloaded when none are stored.
     */
    public void saveSkiRecord(SkiRecordSummaryBean view) {
        if (view == null) {
            return;
        }
        long skiId = view.getSkiId();
        int uid = Account.getCurrentAccount().getUserId();

        SkiRecordSummaryDao summaryDao = AppDataBaseHelper.getInstance().getSkiRecordSummaryDao();
        List<SkiRecordDetailBean> detailList = AppDataBaseHelper.getInstance().getSkiRecordDetailDao().getRecordDetailByCollectTime
                (skiId, uid);
        SkiRecordSummaryBean skiRecordSummaryBean = summaryDao.getRecordSummaryBySkiId(skiId, uid);
        if (skiRecordSummaryBean == null) {
            // The success flag is set only on first insert; an existing row keeps its stored
            // fields apart from total time.
            view.setIsSuccess(1);
            summaryDao.insertSkiRecordSummary(view);
        } else {
            summaryDao.updateRecordTotalTime(view.getSkiId(), view.getTotalTime());
        }

        if (detailList != null && detailList.size() != 0) {
            detailsLive.postValue(detailList);
        } else {
            //如果本地不存在详情, 从服务器上获取
            loadingLive.postValue(Boolean.TRUE);
            loadRecordDetails(uid, view);
        }
    }

    /**
     * selectedDay of 0 shows the whole month; any other value narrows the list to that day once
     * the month is available.
     */
    public void loadMonthData(final int currentYear, final int selectedMonth, final int selectedDay) {
        // A cached month only re-filters items already built, so no request and no new markers are
        // posted.
        if (monthDataCache.containsKey(currentYear + "-" + selectedMonth)) {
            showDayItems(currentYear, selectedMonth, selectedDay);
            return;
        }
        RequestParams params = new RequestParams(getApplication());
        params.setHref("2611");
        // Latitude and longitude are always sent as "0"; the month parameter uses the same
        // unpadded form as the cache key.
        params.addString("lat", "0");
        params.addString("lng", "0");
        params.addString("month", currentYear + "-" + selectedMonth);
        addDisposable(ApiClient.getCommonApi().fetchStartTracksPage(params.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<StartTracksPageData>>() {
                    // Failure only runs the base handling; no LiveData changes, and the month
                    // stays uncached, so the next call requests it again.
                    @Override
                    public void handleFailure(BaseResp result) {
                        super.handleFailure(result);
                    }

                    @Override
                    public void onSuccess(BaseResp<StartTracksPageData> result) {
                        if (result != null && result.getDat() != null) {
                            // Field information from the response is handed to the
                            // SkiTracksManager singleton whenever it is present, even if the
                            // record data is missing.
                            if(result.getDat().skiFieldMessageBean != null) {
                                SkiTracksManager.getInstance().setField(result.getDat().skiFieldMessageBean);
                            }
                            // Only a response carrying record data is cached; without it nothing
                            // is posted and the day list keeps its previous value.
                            if (result.getDat().skiTracksRecordOnlineBean != null) {
                                monthDataCache.put(currentYear + "-" + selectedMonth, result.getDat().skiTracksRecordOnlineBean);
                                // buildSchemeMap returns a Map while the LiveData holds a HashMap,
                                // so its entries are copied into a new HashMap.
                                HashMap<String, Calendar> scheme = new HashMap<>();
                                scheme.putAll(buildSchemeMap(result.getDat().skiTracksRecordOnlineBean));
                                getSchemeLive().postValue(scheme);
                                // Must follow buildSchemeMap, which is what fills monthItems for
                                // this month.
                                showDayItems(currentYear, selectedMonth, selectedDay);
                            }
                        }
                    }
                }, new ErrorConsumer<Throwable>() {
                    // The error path is left empty, so the loading state and the day list stay as
                    // they were.
                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }

    /**
     * Month and day are zero-padded to two digits: month 3 and day 7 give a day key ending
     * "-03-07". Nothing is posted when monthItems has no entry for the month key.
     */
    private void showDayItems(int year, int month, int day) {
        String key = year + "-" + ((month > 9) ? month : "0" + month);
        List<RecordSummaryItemViewModel> items = new ArrayList<>();
        if(monthItems.containsKey(key)){
            List<RecordSummaryItemViewModel> list = monthItems.get(key);
            // A day of 0 or an empty month list posts the whole month.
            if(day == 0 || list.isEmpty()){
                items.addAll(list);
            }else{
                String dayKey = key + "-" + ((day > 9) ? day : "0" + day);
                for(RecordSummaryItemViewModel item : list){
                    // Only items whose getSkiDateTemp() equals the padded day key exactly are
                    // kept.
                    if(dayKey.equals(item.record.getSkiDateTemp())){
                        items.add(item);
                    }
                }
            }
            getDayListLive().postValue(items);
        }
    }

    /**
     * The execuText flag goes to setHasExecuSheme; record markers pass true and upcoming-match
     * markers pass false.
     */
    private Calendar createCalendar(int year, int month, int day, String text, int textColor, boolean execuText) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(textColor);
        calendar.setScheme(text);
        calendar.setHasExecuSheme(execuText);
        return calendar;
    }

    /**
     * First maps resort ids to names, then splits matches into upcoming ones, which become
     * reminder items and markers, and past ones kept for matching. Each record then gets a marker
     * and item, upgraded to an activity when it overlaps a past match at the same ranch. Items are
     * stored in monthItems and the marker map is returned. skiMatches and speedDat are iterated
     * without null checks, so both must be present.
     */
    private Map<String, Calendar> buildSchemeMap(SkiTracksRecordOnlineBean onlineData) {
        HashMap<String, Calendar> calendarScheme = new HashMap<>();
        // Parsing and re-formatting now puts today's date in the same form as the other date
        // strings compared below.
        String todayStr = DateUtils.formatDate(DateUtils.parseDate(onlineData.now));
        HashMap<String, Calendar> scheme = new HashMap<>();
        List<SkiRecordSummaryBean> localSkiDataList = onlineData.speedDat;
        List<SkiTracksRecordOnlineBean.SkiMatch> onlineMatchList = onlineData.skiMatches;
        List<SkiTracksRecordOnlineBean.Resort> regionList = onlineData.resort;
        HashMap<String, String> rangeNames = new HashMap<>();
        if (regionList != null) {
            for (SkiTracksRecordOnlineBean.Resort region : regionList) {
                rangeNames.put(region.ranch_id, region.sr_name);
            }
        }
        List<SkiTracksRecordOnlineBean.SkiMatch> onlineMatch = new ArrayList<>();
        /**
         * 所有记录(线上、本地)
         */
        List<RecordSummaryItemViewModel> recordList = new ArrayList<>();
        /**
         * 预告数据
         */
        List<RecordSummaryItemViewModel> reminderItems = new ArrayList<>();

        java.util.Calendar calendarSystem = java.util.Calendar.getInstance();
        // One java.util.Calendar is reused for every date conversion in this method; each use
        // first calls setTime.
        for (SkiTracksRecordOnlineBean.SkiMatch match : onlineMatchList) {
            // 如果预告类型
            if((Integer.parseInt(match.type) & 2) != 2){
                continue;
            }

            // 如果matchItem  开始时间大于今日
            if (match.startTime.compareTo(todayStr) > 0) {
                calendarSystem.setTime(DateUtils.parseDateTime(match.startTime));
                // Calendar.MONTH is zero-based, hence the +1 here and in each marker below.
                Calendar calendar = createCalendar(calendarSystem.get(java.util.Calendar.YEAR), calendarSystem.get(java.util.Calendar.MONTH) + 1, calendarSystem.get(java.util.Calendar.DAY_OF_MONTH), "预告",
                        0xfffa8111, false);
                scheme.put(calendar.toString(), calendar);
                SkiRecordSummaryBean recordSummaryBean = new SkiRecordSummaryBean();
                // The activity link and the date are set only when jsonData is present; otherwise
                // the reminder item carries no date.
                if (match.jsonData != null) {
                    recordSummaryBean.setActivityUrl(match.jsonData.url);
                    recordSummaryBean.setSkiDate(match.startTime.substring(0, 10));
                }
                recordSummaryBean.setDetailTitle(match.name);
                if (rangeNames.containsKey(match.ranch_id)) {
                    recordSummaryBean.setLocationName(rangeNames.get(match.ranch_id));
                }
                reminderItems.add(new RecordSummaryItemViewModel(recordSummaryBean));
            } else {
                // Matches that started on or before today are kept to test against each record
                // below.
                onlineMatch.add(match);
            }
        }
        String detailTitle;
        int recordType;
        // Each record starts as a check-in marker with type 1 and the check-in title, and may be
        // upgraded by the match loop.
        for (SkiRecordSummaryBean skiRecordSummaryBean : localSkiDataList) {
            calendarSystem.setTime(DateUtils.parseDate(skiRecordSummaryBean.getSkiDateTemp()));

                Calendar localSkiCalendar = createCalendar(
                        calendarSystem.get(java.util.Calendar.YEAR),
                        calendarSystem.get(java.util.Calendar.MONTH) + 1,
                        calendarSystem.get(java.util.Calendar.DAY_OF_MONTH), "打卡",
                        0xff10b774, true);

                String recordDay = DateUtils.formatDate(DateUtils.parseDate(skiRecordSummaryBean.getSkiDateTemp()));
                recordType = 1;
                detailTitle = "雪场打卡";
                // The loop does not stop at the first hit, so when several matches overlap a
                // record the last one in list order sets the marker, title and link.
                for (SkiTracksRecordOnlineBean.SkiMatch match : onlineMatch) {
                    // The match start is cut to its first ten characters to line up with the
                    // record's day string, while endTime is compared as is. The record day must
                    // satisfy start <= day < end, so a day equal to an endTime of the same form
                    // does not count.
                    String matchStartDay = match.startTime.length() > 10 ? match.startTime.substring(0, 10) : match.startTime;
                    if (recordDay.compareTo(matchStartDay) >= 0 && recordDay.compareTo(match.endTime) < 0 &&
                            (isRanchMatch(skiRecordSummaryBean.getRanchId() + "", match.ranch_id))) {
                        localSkiCalendar = createCalendar(
                                calendarSystem.get(java.util.Calendar.YEAR),
                                calendarSystem.get(java.util.Calendar.MONTH) + 1,
                                calendarSystem.get(java.util.Calendar.DAY_OF_MONTH), "活动",
                                0xfffa8111, true);
                        detailTitle = "参加\"" + match.name + "\"活动";
                        if (match.jsonData != null) {
                            skiRecordSummaryBean.setActivityUrl(match.jsonData.url);
                        }
                        recordType = 2;
                    }
                }
                skiRecordSummaryBean.setType(recordType);
                skiRecordSummaryBean.setDetailTitle(detailTitle);
                RecordSummaryItemViewModel viewModel = new RecordSummaryItemViewModel(skiRecordSummaryBean);
                recordList.add(viewModel);
                // Markers are keyed by Calendar.toString(), so when a day has several records, or
                // a reminder and a record, the later put replaces the earlier marker for that day.
                scheme.put(localSkiCalendar.toString(), localSkiCalendar);

        }

        // Reminder items follow all record items in the month list.
        recordList.addAll(reminderItems);
        // The month key comes from the first seven characters of start, and start must have at
        // least seven characters or substring throws.
        monthItems.put(onlineData.start.substring(0, 7), recordList);

        return scheme;
    }

    /**
     * Hands the clicked view to observers of viewLive.
     */
    public void emitView(View view) {
        viewLive.postValue(view);
    }


    /**
     * The file name joins the user id and skiId as strings, so user 12 and skiId 345 give "12345",
     * and downloadRecordFile looks for "12345.txt" in the unpacked archive. Loading is set back to
     * FALSE on both error and completion.
     */
    private void loadRecordDetails(int uid, SkiRecordSummaryBean summaryBean) {
        downloadRecordFile(uid + "" + summaryBean.getSkiId(), summaryBean).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SkiRecordDetailBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<SkiRecordDetailBean> content) {
                        detailsLive.postValue(content);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingLive.postValue(Boolean.FALSE);
                        // Posting null on error lets observers tell a failed download apart from a
                        // list of details.
                        detailsLive.postValue(null);
                    }

                    @Override
                    public void onComplete() {
                        loadingLive.postValue(Boolean.FALSE);
                    }
                });
    }


    /**
     * Both ids may be comma-separated lists. An empty match id is false and "all" is true;
     * otherwise any shared element matches. "3,7" against "7,9" is true, "3" against "1,3" is
     * true, and "3,7" against "8" is false.
     */
    private boolean isRanchMatch(String ranch_id, String match_ranchId) {
        if (TextUtils.isEmpty(match_ranchId)) {
            return false;
        }
        if (match_ranchId.equals("all")) {
            return true;
        } else if (match_ranchId.equals(ranch_id)) {
            return true;
        } else if (ranch_id.contains(",")) {
            String[] split = ranch_id.split(",");
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                if (match_ranchId.contains(",")) {
                    String[] ids = match_ranchId.split(",");
                    if (ids != null && ids.length > 0) {
                        for (int j = 0; j < ids.length; j++) {
                            if (s.equals(ids[j])) {
                                return true;
                            }
                        }
                    }
                } else if (s.equals(match_ranchId)) {
                    return true;
                }
            }
        } else if (match_ranchId.contains(",")) {
            String[] ids = match_ranchId.split(",");
            if (ids != null && ids.length > 0) {
                for (int j = 0; j < ids.length; j++) {
                    if (ranch_id.equals(ids[j])) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Runs on the subscribing thread: it fetches the record's archive synchronously from the
     * account's image base URL plus res_url and saves it under its last path segment. It unzips
     * the archive into the same directory and parses "<fileName>.txt" as a JSON list of details.
     * An empty body, missing text file or empty text emits a RuntimeException.
     */
    private Observable<List<SkiRecordDetailBean>> downloadRecordFile(String fileName, SkiRecordSummaryBean summaryBean) {
        return Observable.create(new ObservableOnSubscribe<List<SkiRecordDetailBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SkiRecordDetailBean>> emitter) {
                try {
                    String remotePath = summaryBean.getRes_url();
                    String path = Account.getCurrentAccount().getImageRequestUrl() +
                            "/" + remotePath;
                    OkHttpClient client = new OkHttpClient();
                    Request.Builder request = new Request.Builder();
                    request.url(path);
                    Response response = client.newCall(request.build()).execute();
                    // The whole body is read into memory before anything is written.
                    byte[] bytes = response.body().bytes();
                    if (bytes != null && bytes.length > 0) {
                        File dir = new File(FileUtils.getDirPath(5));
                        if (!dir.exists()) {
                            // mkdir creates only the last directory level, so the parent of this
                            // path must already exist.
                            dir.mkdir();
                        }
                        // Takes the last "/"-separated segment of the remote path, so "a/b/c.zip"
                        // is saved as "c.zip".
                        int endIndex = remotePath.split("\\/").length - 1;
                        String newZipName = remotePath.split("\\/")[endIndex];
                        File tarZipFile = new File(dir.getAbsolutePath() + "/" + newZipName);
                        FileOutputStream out = new FileOutputStream(tarZipFile);
                        out.write(bytes, 0, bytes.length);
                        out.close();
                        ZipUtils.unzip(tarZipFile, dir.getAbsolutePath());
                        File localFile = new File(dir.getAbsolutePath() + "/" + fileName + ".txt");
                        if (localFile.exists()) {
                            InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(localFile), "UTF-8");
                            StringBuilder jsonStr = new StringBuilder();
                            BufferedReader reader = new BufferedReader(inputStreamReader);
                            String line = null;
                            // readLine strips line breaks, so lines are joined directly; this is
                            // harmless for JSON whitespace.
                            while ((line = reader.readLine()) != null) {
                                jsonStr.append(line);
                            }
                            inputStreamReader.close();
                            if (jsonStr.length() != 0) {
                                Type type = new TypeToken<List<SkiRecordDetailBean>>() {
                                }.getType();
                                List<SkiRecordDetailBean> recordDetailBeans = new Gson().fromJson(jsonStr.toString(), type);
                                // Details are stored before being emitted, so a later
                                // saveSkiRecord for the same record finds them locally and skips
                                // the download.
                                AppDataBaseHelper.getInstance().getSkiRecordDetailDao().insertSkiRecordDetailBeen(recordDetailBeans);
                                emitter.onNext(recordDetailBeans);
                            } else {
                                emitter.onError(new RuntimeException());
                            }
                        } else {
                            emitter.onError(new RuntimeException());
                        }
                    } else {
                        emitter.onError(new RuntimeException());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Closes the screen through the base class's notifyClose.
     */
    public void onBackClick(View view) {
        notifyClose();
    }

    public void onItemSelected(int previousPosition) {

    }

    public void onItemChanged(int previousPosition) {

    }

    public void onItemReset(int previousPosition) {

    }
}
