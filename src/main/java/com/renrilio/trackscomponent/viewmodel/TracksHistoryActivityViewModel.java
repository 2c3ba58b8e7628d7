/*
 * Backs the ski history screen. It sets the user's avatar and name from the current account, picks
 * a season year, fetches that year's history, and publishes year titles and the selected season's
 * months. The first successful load auto-selects the last season returned; later selections go
 * through selectYear, which updates year, yearText and the month list. loadStatistics fetches
 * overall statistics separately, and the click handlers close the screen or open share and help
 * pages in a web view.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.skitracks.SkiDate;
import com.renrilio.goskibase.basebean.skitracks.SkiTracksHistory;
import com.renrilio.goskibase.basebean.tracks.SkiTracksStatistics;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.config.UrlConfig;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.utils.UrlSigner;
import com.renrilio.trackscomponent.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class TracksHistoryActivityViewModel extends BaseViewModel {
    /**
     * Holds the part of the selected season string before "/", and is sent as the year parameter
     * by loadYearHistory.
     */
    public String year = "";
    public ObservableField<Boolean> hasAccess = new ObservableField<>(false);
    public ObservableField<Boolean> hasData = new ObservableField<>(false);
    /**
     * The summary screen's header has scrolled away; the toolbar switches to its light look.
     */
    public ObservableField<Boolean> toolbarCollapsed = new ObservableField<>(false);
    public ObservableField<String> yearText = new ObservableField<>("");
    public ObservableField<String> avatarUrl = new ObservableField<>("");
    public ObservableField<String> userName = new ObservableField<>("");
    /**
     * Replaced as a whole by each non-empty history response; selectYear indexes into it.
     */
    private List<SkiDate> skiDates = new ArrayList<>();
    private androidx.lifecycle.MutableLiveData<Boolean> loadingState = new androidx.lifecycle.MutableLiveData<>();
    private androidx.lifecycle.MutableLiveData<List<Integer>> monthsLive = new androidx.lifecycle.MutableLiveData<>();
    private androidx.lifecycle.MutableLiveData<View> viewLive = new androidx.lifecycle.MutableLiveData<>();
    private androidx.lifecycle.MutableLiveData<List<String>> yearTitlesLive = new androidx.lifecycle.MutableLiveData<>();
    private androidx.lifecycle.MutableLiveData<SkiTracksStatistics> statisticsLive = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Account details are read once here, so later account changes are not reflected in these
     * fields.
     */
    public TracksHistoryActivityViewModel(Application application) {
        super(application, new DisposableHolder());
        avatarUrl.set(Account.getCurrentAccount().getAvatarUrl());
        userName.set(Account.getCurrentAccount().getUserName());
    }

    // 取"/"前的年份
    private String getYearPart(String yearStr) {
        // A string with no "/" is returned whole; an empty string splits into a single empty
        // element and so returns "".
        String[] dates = yearStr.split("/");
        if (dates != null && dates.length > 0) {
            return dates[0];
        }
        return "";
    }

    // 获取年份title描述
    private String getYearTitle(String yearStr) {
        // Each part longer than three characters adds everything from its third character on, with
        // no separator. "abcd/efgh" gives "cdgh", which is then placed into
        // R.string.tracks_year_text.
        String[] dates = yearStr.split("/");
        if (dates != null && dates.length > 0) {
            StringBuilder yearTitle = new StringBuilder();
            for (String year : dates) {
                if (year.length() > 3) {
                    yearTitle.append(year.substring(2));
                }
            }
            return getApplication().getString(R.string.tracks_year_text, yearTitle.toString());
        }
        return "";
    }

    /**
     * Month numbers 1 to 9 after the +1 (zero-based MONTH 0 to 8) request the previous calendar
     * year; October onward requests the current one.
     */
    public void initCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        int calendarYear = calendar.get(Calendar.YEAR);
        int calendarMonth = calendar.get(Calendar.MONTH);
        calendarMonth += 1;
        if (calendarMonth  < 10) {
            year = String.valueOf(calendarYear - 1);
            loadYearHistory();
        } else {
            year = String.valueOf(calendarYear);
            loadYearHistory();
        }
    }

    /**
     * index must lie within skiDates, since get is not range-checked; nothing happens while the
     * list is empty.
     */
    public void selectYear(int index) {
        if(skiDates != null && skiDates.size() > 0){
            SkiDate skiDate = skiDates.get(index);
            year = getYearPart(skiDate.getYear());
            yearText.set(getYearTitle(skiDate.getYear()));
            List<Integer> months = skiDate.getMonth();
            monthsLive.postValue(months);
        }
    }

    public String getYear() {
        return year;
    }

    public androidx.lifecycle.MutableLiveData<List<Integer>> getMonthListEvent() {
        return monthsLive;
    }

    public androidx.lifecycle.MutableLiveData<List<String>> getYearListEvent() {
        return yearTitlesLive;
    }

    public androidx.lifecycle.MutableLiveData<View> getFilterClickEvent() {
        return viewLive;
    }

    public androidx.lifecycle.MutableLiveData<SkiTracksStatistics> getStatisticsData() {
        return statisticsLive;
    }

    public androidx.lifecycle.MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    /**
     * The month parameter is always "8"; only the year varies, taken from the year field.
     */
    public void loadYearHistory() {
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1148");
        params.addString("year", year);
        params.addString("month", "8");
        addDisposable(ApiClient.getCommonApi().fetchSkiTracksHistory(params.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<SkiTracksHistory>>() {
                    @Override
                    public void handleFailure(BaseResp<SkiTracksHistory> result) {
                        super.handleFailure(result);
                        hasData.set(false);
                        loadingState.postValue(Boolean.FALSE);
                    }

                    @Override
                    public void onSuccess(BaseResp<SkiTracksHistory> result) {
                        if (result.getDat() != null) {
                            List<SkiDate> list = result.getDat().getDateline();
                            if (list != null && list.size() > 0) {
                                // The previous list is cleared only when a non-empty list arrives,
                                // so an empty response leaves the old seasons in place.
                                skiDates.clear();
                                skiDates.addAll(list);
                                List<String> titles = new ArrayList<>();
                                for (SkiDate date : skiDates) {
                                    titles.add(getYearTitle(date.getYear()));
                                }
                                yearTitlesLive.postValue(titles);
                                // Auto-selection happens only while yearText is empty, that is on
                                // the first successful load, so reloads keep the user's chosen
                                // season.
                                if (TextUtils.isEmpty(yearText.get())) {
                                    selectYear(list.size() - 1);
                                }
                                // loadingState carries TRUE on success and FALSE on every failure
                                // path, so observers read it as the load result rather than
                                // progress.
                                loadingState.postValue(Boolean.TRUE);
                                hasData.set(true);
                            } else {
                                hasData.set(false);
                                loadingState.postValue(Boolean.FALSE);
                            }
                        }else{
                            hasData.set(false);
                            loadingState.postValue(Boolean.FALSE);
                        }
                    }
                }, new ErrorConsumer<Throwable>() {
                    // The error path clears hasData and reports FALSE, like the failure branches
                    // of onSuccess.
                    @Override
                    public void onRequestFinished() {
                        hasData.set(false);
                        loadingState.postValue(Boolean.FALSE);
                    }
                }));
    }


    /**
     * Only a non-null payload is posted; failures and errors leave statisticsLive unchanged.
     */
    public void loadStatistics(){
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1146");
        addDisposable(ApiClient.getCommonApi().fetchSkiTracksStatistics(params.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<SkiTracksStatistics>>() {
                    @Override
                    public void handleFailure(BaseResp<SkiTracksStatistics> result) {
                        super.handleFailure(result);
                    }

                    @Override
                    public void onSuccess(BaseResp<SkiTracksStatistics> result) {
                        if (result.getDat() != null) {
                            SkiTracksStatistics statistics = result.getDat();
                            statisticsLive.postValue(statistics);
                        }
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }

    /**
     * Returns the same LiveData as getStatisticsData; getViewLive, getYearTitlesLive and
     * getMonthsLive likewise share their objects with getFilterClickEvent, getYearListEvent and
     * getMonthListEvent.
     */
    public androidx.lifecycle.MutableLiveData<SkiTracksStatistics> getStatisticsLive() {
        return statisticsLive;
    }

    public androidx.lifecycle.MutableLiveData<View> getViewLive() {
        return viewLive;
    }

    public androidx.lifecycle.MutableLiveData<List<String>> getYearTitlesLive() {
        return yearTitlesLive;
    }

    /**
     * Builds request params carrying the user id, turns them into a signed URL through
     * UrlSigner.buildGoUrl, and opens it in the web view.
     */
    public void onShareClick(View view) {
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1137");

        params.addString("uid", Account.getCurrentAccount().getUserIdStr());
        String url = UrlSigner.buildGoUrl(getApplication(), (HashMap) params.build(false), "SHARE_SIGN_KEY");
        LinkRouter.getInstance().openWebView(url);
    }


    public void onHelpClick(View view) {
        // The help page address is the configured host URL followed by a fixed path.
        String url = UrlConfig.getInstance(getApplication()).getHostUrl() + "/upload_renrilio/u/h5/contrail_question/c_question.html";
        LinkRouter.getInstance().openWebView(url);
    }

    /**
     * Posts the view to the same LiveData returned by getFilterClickEvent and getViewLive.
     */
    public void emitView(View view) {
        viewLive.postValue(view);
    }

    public void back(View view) {
        notifyClose();
    }


    public androidx.lifecycle.MutableLiveData<List<Integer>> getMonthsLive() {
        return monthsLive;
    }
}
