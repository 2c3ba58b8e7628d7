/*
 * Fetches speed statistics and best-speed records for a chosen time range, caches them in memory
 * and exposes them to a share screen through LiveData. setRangeType, selectYear and selectMonth
 * fill year, month and the display LiveData from tracksYearAndMonth. loadSpeedStatis and
 * loadBestSpeed then run as a chain. The first reuses or requests the statistics, and each of its
 * outcomes (cached, success, failure or error) calls the second. The second ends the same way in
 * publishLoadResult, which caches both results under the range key and posts the statistics to
 * speedStatisResult.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.utils.DateUtils;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.tracks.SkiSeasonBean;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.trackscomponent.model.TracksYearAndMonth;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TracksHistoryShareViewModel extends BaseViewModel {

    private TracksYearAndMonth tracksYearAndMonth;
    /**
     * Selected range: 0 today, 1 a single month, 2 a season year, 3 all time. The loaders treat
     * any value other than 0, 2 or 3 as a month, while the cache methods store nothing for values
     * outside 0 to 3.
     */
    public int rangeType;
    /**
     * monthIndex is a position within the month list of the current yearIndex, which is why
     * selectYear resets it to 0.
     */
    private int yearIndex = 0;
    private int monthIndex = 0;


    /**
     * Used both to build request windows and as cache keys. In the month branch, month is split on
     * "-" into a year and a 1-based month number, so for rangeType 1 it must have a shape like
     * "2023-12". For rangeType 2, year must parse as an int.
     */
    public String year, month, day;
    private SkiSeasonBean.SpeedStatis speedStatis;

    private SkiSeasonBean.BestSpeed bestSpeed;

    /**
     * Keys are "today", "all", the year string or the month string. Entries last as long as this
     * view model and are checked before any request.
     */
    public HashMap<String, SkiSeasonBean.SpeedStatis> speedStatisMap = new HashMap<>();
    public HashMap<String, SkiSeasonBean.BestSpeed> bestSpeedMap = new HashMap<>();

    public MutableLiveData<String> monthShow = new MutableLiveData<>();
    public MutableLiveData<String> yearShow = new MutableLiveData<>();

    /**
     * Hand-off holders between the two loading steps. They are written with setValue rather than
     * postValue because publishLoadResult reads them back at once, and a posted value would not be
     * visible yet.
     */
    private MutableLiveData<SkiSeasonBean.SpeedStatis> speedStatisLiveData = new MutableLiveData<>();
    private MutableLiveData<SkiSeasonBean.BestSpeed> bestSpeedLiveData = new MutableLiveData<>();

    public TracksHistoryShareViewModel(Application application) {
        super(application, new DisposableHolder());
    }

    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    /**
     * The result of a whole load. It may carry null when the range has no statistics; the best
     * speed is read separately through getBestSpeed.
     */
    public MutableLiveData<SkiSeasonBean.SpeedStatis> speedStatisResult = new MutableLiveData<>();

    private MutableLiveData<Boolean> shareClicked = new MutableLiveData<>();

    public MutableLiveData<Boolean> getShareClicked() {
        return shareClicked;
    }

    /**
     * Copies the holder values into the fields before caching, so a null result from either step
     * adds nothing to the cache. The best speed is stored before the statistics are posted, so an
     * observer of speedStatisResult sees the matching getBestSpeed.
     */
    private void publishLoadResult() {
        loading.postValue(false);
        speedStatis = speedStatisLiveData.getValue();
        cacheSpeedStatis();

        bestSpeed = bestSpeedLiveData.getValue();
        cacheBestSpeed();
        speedStatisResult.postValue(speedStatis);
    }

    /**
     * Cache hits call setValue synchronously, so this must run on the main thread. The request
     * uses show_type "speed_statis" with a startTime/endTime window derived from rangeType.
     */
    public void loadSpeedStatis() {
        RequestParams requestParams = new RequestParams(getApplication());
        requestParams.setHref("2612");
        if (rangeType == 0) {
            //today
            Calendar calendar = Calendar.getInstance();
            requestParams.addString("startTime", DateUtils.formatDate(calendar.getTime()) + " 00:00:00");
            // Calendar is lenient, so the extra day rolls over: on 31 January the end becomes 1
            // February, giving a window of exactly today.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            requestParams.addString("endTime", DateUtils.formatDate(calendar.getTime()) + " 00:00:00");
            if (speedStatisMap.containsKey("today") && speedStatisMap.get("today") != null) {
                speedStatisLiveData.setValue(speedStatisMap.get("today"));
                loadBestSpeed();
                return;
            }
        } else if (rangeType == 3) {
            Calendar calendar = Calendar.getInstance();
            requestParams.addString("startTime", "2015-01-01 00:00:00");
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            requestParams.addString("endTime", DateUtils.formatDate(calendar.getTime()) + " 00:00:00");
            if (speedStatisMap.containsKey("all") && speedStatisMap.get("all") != null) {
                speedStatisLiveData.setValue(speedStatisMap.get("all"));
                loadBestSpeed();
                return;
            }
        } else if (rangeType == 2) {
            // The season window runs from October of the previous year to October of year: "2024"
            // gives 2023-10-01 00:00:00 to 2024-10-01 00:00:00.
            requestParams.addString("startTime", (Integer.parseInt(year) - 1) + "-10-01 00:00:00");

            requestParams.addString("endTime", year + "-10-01 00:00:00");
            if (speedStatisMap.containsKey(year) && speedStatisMap.get(year) != null) {
                speedStatisLiveData.setValue(speedStatisMap.get(year));
                loadBestSpeed();
                return;
            }
        } else {
            //month
            Calendar calendar = Calendar.getInstance();
            String[] yearMonths = month.split("-");
            calendar.set(Calendar.YEAR, Integer.parseInt(yearMonths[0]));
            calendar.set(Calendar.MONTH, Integer.parseInt(yearMonths[1]) - 1);
            calendar.set(Calendar.DATE, 1);

            requestParams.addString("startTime", DateUtils.formatDate(calendar.getTime()) + " 00:00:00");

            // The 1-based month number used as the 0-based MONTH moves one month forward, and
            // leniency handles December: "2023-12" starts at 2023-12-01, then MONTH 12 rolls to
            // 2024-01-01.
            calendar.set(Calendar.MONTH, Integer.parseInt(yearMonths[1]));
            requestParams.addString("endTime", DateUtils.formatDate(calendar.getTime()) + " 00:00:00");
            if (speedStatisMap.containsKey(month) && speedStatisMap.get(month) != null) {
                speedStatisLiveData.setValue(speedStatisMap.get(month));
                loadBestSpeed();
                return;
            }
        }
        // Only the network path raises loading; publishLoadResult clears it for both cached and
        // fetched results.
        loading.postValue(true);
        requestParams.addString("show_type", "speed_statis");
        addDisposable(ApiClient.getCommonApi().fetchSkiSeasons(requestParams.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<SkiSeasonBean>>>() {
                               @Override
                               public void handleFailure(BaseResp resp) {
                                   super.handleFailure(resp);
                                   speedStatisLiveData.setValue(null);
                                   loadBestSpeed();
                               }

                               @Override
                               public void onSuccess(BaseResp<List<SkiSeasonBean>> response) {
                                   if (response.getDat() != null && !response.getDat().isEmpty()) {
                                       SkiSeasonBean.SpeedStatis mSpeedStatis = response.getDat().get(0).speed_statis;
                                       // This also writes the holder, but the branch below
                                       // overwrites it. A statistics object whose distance is
                                       // empty or the literal "null" is therefore treated as no
                                       // data once publishLoadResult copies the holder back.
                                       setSpeedStatis(mSpeedStatis);
                                       if (mSpeedStatis == null || TextUtils.isEmpty(mSpeedStatis.distance) || "null".equals(mSpeedStatis.distance)) {
                                           speedStatisLiveData.setValue(null);
                                       } else {
                                           speedStatisLiveData.setValue(mSpeedStatis);
                                       }
                                   } else {
                                       speedStatisLiveData.setValue(null);
                                   }
                                   loadBestSpeed();
                               }
                           }
                        , new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        speedStatisLiveData.setValue(null);
                        loadBestSpeed();
                    }
                }));
    }

    public void ignore(String ignore) {

    }
    public String getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        return String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
    }

    public String getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        return String.valueOf(calendar.get(Calendar.MONTH) + 1);
    }

    /**
     * Months before October count toward the previous year: March 2024 gives "2023", November 2024
     * gives "2024".
     */
    public String getSeasonYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        //季年
        if (month < 10) {
            return String.valueOf(year - 1);
        } else {
            return String.valueOf(year);
        }
    }

    public TracksYearAndMonth getYearAndMonth() {
        return tracksYearAndMonth;
    }

    /**
     * Keys the best speed by rangeType. A null value is never stored, so a range with no record is
     * requested again next time.
     */
    public void cacheBestSpeed() {
        if (bestSpeed == null) {
            return;
        }
        switch (rangeType) {
            case 0:
                bestSpeedMap.put("today", bestSpeed);
                break;
            case 1:
                bestSpeedMap.put(month, bestSpeed);
                break;
            case 2:
                bestSpeedMap.put(year, bestSpeed);
                break;
            case 3:
                bestSpeedMap.put("all", bestSpeed);
                break;
            default:
                break;
        }
    }

    public void cacheSpeedStatis() {
        if (speedStatis == null) {
            return;
        }
        switch (rangeType) {
            case 0:
                speedStatisMap.put("today", speedStatis);
                break;
            case 1:
                speedStatisMap.put(month, speedStatis);
                break;
            case 2:
                speedStatisMap.put(year, speedStatis);
                break;
            case 3:
                speedStatisMap.put("all", speedStatis);
                break;
            default:
                break;
        }
    }

    public void setBestSpeed(SkiSeasonBean.BestSpeed bestSpeed) {
        this.bestSpeed = bestSpeed;
    }

    /**
     * position indexes the months of the current yearIndex, and setYearAndMonth must have been
     * called first. This only updates the selection and its label and does not reload.
     */
    public void selectMonth(int position) {
        monthIndex = position;
        month = tracksYearAndMonth.getSkiMonths().get(yearIndex)[position];
        monthShow.postValue(tracksYearAndMonth.getSkiMonthShow().get(yearIndex)[position]);
    }

    /**
     * Falls back to the first month of the new year so that month always comes from that year's
     * list, then posts both labels.
     */
    public void selectYear(int position) {
        yearIndex = position;
        monthIndex = 0;
        year = tracksYearAndMonth.getSkiYears()[position];
        month = tracksYearAndMonth.getSkiMonths().get(yearIndex)[monthIndex];
        monthShow.postValue(tracksYearAndMonth.getSkiMonthShow().get(yearIndex)[monthIndex]);
        yearShow.postValue(tracksYearAndMonth.getSkiYearShow()[position]);
    }

    /**
     * Today takes the current date with the season year. Month and year ranges copy the selected
     * entries from tracksYearAndMonth, which must already be set. All-time blanks every field.
     * Labels are posted only for ranges 1 and 2.
     */
    public void setRangeType(int rangeType) {

        this.rangeType = rangeType;
        switch (rangeType) {
            case 0:
                year = getSeasonYear();
                month = getCurrentMonth();
                day = getCurrentDay();
                break;
            case 1:
                year = tracksYearAndMonth.getSkiYears()[yearIndex];
                month = tracksYearAndMonth.getSkiMonths().get(yearIndex)[monthIndex];
                day = "";
                monthShow.postValue(tracksYearAndMonth.getSkiMonthShow().get(yearIndex)[monthIndex]);
                yearShow.postValue(tracksYearAndMonth.getSkiYearShow()[yearIndex]);
                break;
            case 2:
                year = tracksYearAndMonth.getSkiYears()[yearIndex];
                month = "";
                day = "";
                monthShow.postValue(tracksYearAndMonth.getSkiMonthShow().get(yearIndex)[monthIndex]);
                yearShow.postValue(tracksYearAndMonth.getSkiYearShow()[yearIndex]);
                break;
            case 3:
                year = "";
                month = "";
                day = "";
                break;
            default:
                break;
        }
    }

    public void setSpeedStatis(SkiSeasonBean.SpeedStatis speedStatis) {
        speedStatisLiveData.setValue(speedStatis);
        this.speedStatis = speedStatis;
    }




    public void setYearAndMonth(TracksYearAndMonth tracksYearAndMonth) {

        this.tracksYearAndMonth = tracksYearAndMonth;
    }

    //============================bind==============================//
    public void onShareClick(View view){
        shareClicked.postValue(true);
    }

    public void back(View view){
        notifyClose();
    }

    public SkiSeasonBean.BestSpeed getBestSpeed() {
        return bestSpeed;
    }

    /**
     * Second step of the chain. It builds the same windows as loadSpeedStatis but uses show_type
     * "best_speed" and bestSpeedMap. publishLoadResult also reads the statistics holder, so
     * calling this on its own republishes whatever statistics that holder last had.
     */
    public void loadBestSpeed() {
        RequestParams requestParams = new RequestParams(getApplication());
        requestParams.setHref("2612");
        if (rangeType == 0) {
            //today
            Calendar calendar = Calendar.getInstance();
            requestParams.addString("startTime", DateUtils.formatDate(calendar.getTime()) + " 00:00:00");
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            requestParams.addString("endTime", DateUtils.formatDate(calendar.getTime()) + " 00:00:00");
            ////当天和历史最快成绩特殊处理
            if (bestSpeedMap.containsKey("today") && bestSpeedMap.get("today") != null) {
                bestSpeedLiveData.setValue(bestSpeedMap.get("today"));
                publishLoadResult();
                return;
            }
        } else if (rangeType == 3) {
            Calendar calendar = Calendar.getInstance();
            requestParams.addString("startTime", "2015-01-01 00:00:00");
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            requestParams.addString("endTime", DateUtils.formatDate(calendar.getTime()) + " 00:00:00");
            if (bestSpeedMap.containsKey("all") && bestSpeedMap.get("all") != null) {
                bestSpeedLiveData.setValue(bestSpeedMap.get("all"));
                publishLoadResult();
                return;
            }
        } else if (rangeType == 2) {
            requestParams.addString("startTime", (Integer.parseInt(year) - 1) + "-10-01 00:00:00");

            requestParams.addString("endTime", year + "-10-01 00:00:00");

            if (bestSpeedMap.containsKey(year) && bestSpeedMap.get(year) != null) {
                bestSpeedLiveData.setValue(bestSpeedMap.get(year));
                publishLoadResult();
                return;
            }
        } else {
            //month
            Calendar calendar = Calendar.getInstance();
            String[] yearMonths = month.split("-");
            calendar.set(Calendar.YEAR, Integer.parseInt(yearMonths[0]));
            calendar.set(Calendar.MONTH, Integer.parseInt(yearMonths[1]) - 1);
            calendar.set(Calendar.DATE, 1);
            requestParams.addString("startTime", DateUtils.formatDate(calendar.getTime()) + " 00:00:00");
            calendar.set(Calendar.MONTH, Integer.parseInt(yearMonths[1]));
            requestParams.addString("endTime", DateUtils.formatDate(calendar.getTime()) + " 00:00:00");
            if (bestSpeedMap.containsKey(month) && bestSpeedMap.get(month) != null) {
                bestSpeedLiveData.setValue(bestSpeedMap.get(month));
                publishLoadResult();
                return;
            }
        }
        loading.postValue(true);
        requestParams.addString("show_type", "best_speed");
        addDisposable(ApiClient.getCommonApi().fetchSkiSeasons(requestParams.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<SkiSeasonBean>>>() {
                           @Override
                           public void handleFailure(BaseResp resp) {
                               super.handleFailure(resp);
                               bestSpeedLiveData.setValue(null);
                               publishLoadResult();
                           }

                           @Override
                           public void onSuccess(BaseResp<List<SkiSeasonBean>> response) {
                               if (response.getDat() != null && !response.getDat().isEmpty()) {
                                   SkiSeasonBean.BestSpeed mBestSpeed = response.getDat().get(0).best_speed;
                                   setBestSpeed(mBestSpeed);
                                   // Unlike the statistics step, a non-null best speed is accepted
                                   // without any field check.
                                   if (mBestSpeed != null) {
                                       bestSpeedLiveData.setValue(mBestSpeed);
                                   } else {
                                       bestSpeedLiveData.setValue(null);
                                   }
                               } else {
                                   bestSpeedLiveData.setValue(null);
                               }
                               publishLoadResult();
                           }
                       }
                        , new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        bestSpeedLiveData.setValue(null);
                        publishLoadResult();
                    }
                }));
    }

    /**
     * Returns the last delivered value. postValue updates arrive later, so just after selectMonth
     * this may still return the previous text.
     */
    public String getMonthShow() {
        return monthShow.getValue();
    }

    public String getYearShow() {
        return yearShow.getValue();
    }
    public int getYearIndex(){
        return yearIndex;
    }

}
