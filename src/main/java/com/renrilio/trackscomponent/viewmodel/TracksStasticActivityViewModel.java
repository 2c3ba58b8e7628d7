/*
 * Drives a ski-season statistics screen: it fetches the user's seasons and their months, then the
 * user's profile, and exposes both to data binding. loadSkiSeasons groups the season entries into
 * four parallel arrays that feed a year/month picker. Only when at least one season entry is
 * grouped does it chain into loadSkiUserInfo, which fills the avatar, name, gender, badge and
 * level fields. dataLoaded reports the final outcome and hasSkiYears whether picker data exists.
 * selectYear and selectMonth index into the month arrays, so they need loadSkiSeasons to have
 * built them. confirmSelection packs the arrays into a TracksYearAndMonth and posts it through
 * yearMonthLiveData.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.tracks.SkiSeasonBean;
import com.renrilio.goskibase.basebean.tracks.StartTracksPageData;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.config.UrlConfig;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.utils.UrlSigner;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.model.TracksYearAndMonth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TracksStasticActivityViewModel extends BaseViewModel {

    public ObservableField<Boolean> hasSkiYears;
    public ObservableField<String> avatarUrl;
    public ObservableField<String> userName;
    public ObservableField<Integer> genderIcon;
    public ObservableField<String> badgesText;
    public ObservableField<String> levelText;
    /**
     * skiYears, skiYearShow, skiMonths and skiMonthShow are parallel: index i in each refers to
     * the same season, in server order.
     */
    public String[] skiYears;//雪季原始值
    public List<String[]> skiMonths;//雪季里的月份原始值
    public List<String[]> skiMonthShow;
    public String[] skiYearShow;

    /**
     * Receives the picker data packed by confirmSelection; the view observes it via
     * getYearMonthLiveData.
     */
    private MutableLiveData<TracksYearAndMonth> yearMonthLiveData = new MutableLiveData<>();
    /**
     * Only stored and returned here; no method in this class reads it.
     */
    private int selectedIndex;
    public String selectedYear = "";
    public String selectedMonth = "";
    public MutableLiveData<Boolean> pickerShown;
    public MutableLiveData<Boolean> dataLoaded = new MutableLiveData<>();//数据加载结果
    /**
     * Set by loadSkiUserInfo and read by getSkiTopUrl; stays null until user info has loaded.
     */
    public StartTracksPageData.SkiTop skiTop;

    /**
     * yearIndex and monthIndex are updated with postValue, so a read straight after selectYear on
     * the same pass can still return the previous index.
     */
    public MutableLiveData<Integer> yearIndex = new MutableLiveData<>(0);
    public MutableLiveData<Integer> monthIndex = new MutableLiveData<>(0);

    public TracksStasticActivityViewModel(Application application) {
        super(application, new DisposableHolder());
        new ObservableField<>(Boolean.FALSE);
        hasSkiYears = new ObservableField<>(false);
        avatarUrl = new ObservableField<>("");
        userName = new ObservableField<>("");
        // Defaults to the male icon until loadSkiUserInfo applies the real gender.
        genderIcon = new ObservableField<>(R.mipmap.common_mine_male);
        badgesText = new ObservableField<>("0");
        levelText = new ObservableField<>("0");
        pickerShown = new MutableLiveData<>();
    }

    //当前选中雪季的月份显示
    public String[] getSelectedMonthShows() {
        if (skiMonthShow != null) {
            // Picks the display months of the season at yearIndex; null before loadSkiSeasons has
            // built the arrays.
            return skiMonthShow.get(yearIndex.getValue());
        }
        return null;
    }

    private void updateLevelText() {
        // Checks snowboard first, then ski, then both, using the current account's level as the
        // format argument; if none match, levelText keeps its previous value ("0" initially).
        if (Account.getCurrentAccount().getUserHomeData().isLikeSnb()) {
            levelText.set(getApplication().getString(R.string.common_snb_with_lv, Account.getCurrentAccount().getUserHomeData().getrLv().getLv()));
        } else if (Account.getCurrentAccount().getUserHomeData().isLikeSki()) {
            levelText.set(getApplication().getString(R.string.common_ski_with_lv, Account.getCurrentAccount().getUserHomeData().getrLv().getLv()));
        } else if (Account.getCurrentAccount().getUserHomeData().isLikeBoth()) {
            levelText.set(getApplication().getString(R.string.common_both_with_lv1, Account.getCurrentAccount().getUserHomeData().getrLv().getLv()));
        }
    }

    /**
     * Returns "" when there is no skiTop or its URL is empty; otherwise merges skiTop's extra
     * parameters into the common request parameters and signs the URL with UrlSigner.
     */
    public String getSkiTopUrl() {
        String skitopUrl = "";
        if (skiTop != null && !TextUtils.isEmpty(skiTop.getUrl())) {
            RequestParams requestParams = new RequestParams(getApplication().getApplicationContext());
            // Null and empty parameter maps are both skipped, so only a non-empty map reaches
            // addAll.
            if (skiTop.getPamas() != null) {
                if (!skiTop.getPamas().isEmpty()) {
                    requestParams.addAll(skiTop.getPamas());
                }
            }
            skitopUrl = UrlSigner.buildUrl(skiTop.getUrl(), getApplication().getApplicationContext(),
                    (HashMap) requestParams.build(false), "JBqSTz");

        }
        return skitopUrl;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public MutableLiveData<TracksYearAndMonth> getYearMonthLiveData() {
        return yearMonthLiveData;
    }

    public MutableLiveData<Boolean> getPickerShown() {
        return pickerShown;
    }

    /**
     * Returns the field as is, null before any seasons are built.
     */
    public String[] getSkiYearShow() {
        if (skiYearShow != null) {
            return skiYearShow;
        }
        return null;
    }

    private String formatMonth(String month) {
        // Turns "2023-12" into "2023年12月" by swapping the dash and appending the month suffix.
        return month.replace("-", "年") + "月";
    }

    private String formatSeasonLabel(String season) {

        // Reads characters 2–3 as the end year; for "2024" this gives endYear 24 and startYear 23,
        // producing "23/24" in the string resource. It needs at least four characters, with digits
        // at positions 2 and 3, or parseInt throws.
        int endYear = Integer.parseInt(season.substring(2, 4));
        int startYear = endYear - 1;
        return getApplication().getString(R.string.tracks_year_text, startYear + "/" + endYear);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void selectYear(int selectedIndex) {
        // Switching season resets the month to that season's first entry; every grouped season has
        // at least one month, so index 0 exists.
        selectedYear = skiYearShow[selectedIndex];
        //取本年度第一个月
        selectedMonth = skiMonthShow.get(selectedIndex)[0];
        monthIndex.postValue(0);
        yearIndex.postValue(selectedIndex);
    }

    public void selectMonth(int selectedIndex) {
        // Looks up the month within the season currently held by yearIndex.
        selectedMonth = skiMonthShow.get(yearIndex.getValue())[selectedIndex];
        monthIndex.postValue(selectedIndex);
    }

    public void showPicker(View view) {
        // Posts pickerShown and then pushes the current arrays through confirmSelection, so the
        // view gets both.
        pickerShown.postValue(true);
        confirmSelection(view);
    }

    public void openSkiRecordPage(View view) {
        // Builds a signed URL carrying the current user's uid and opens it in the in-app web view.
        RequestParams requestParams = new RequestParams(getApplication().getApplicationContext());
        requestParams.setHref("2031");
        requestParams.addString("uid", Account.getCurrentAccount().getUserIdStr());
        String url = UrlSigner.buildGoUrl(getApplication().getApplicationContext(), (HashMap) requestParams.build(false), "JBqSTz");
        LinkRouter.getInstance().openWebView(url);
    }

    public void openSkiTopPage(View view) {
        String skitopUrl = getSkiTopUrl();
        // When getSkiTopUrl returns "", nothing opens.
        if (!TextUtils.isEmpty(skitopUrl)) {
            LinkRouter.getInstance().openWebView(skitopUrl);
        }
    }

    /**
     * 打开等级规则H5
     */
    public void openUserLevelPage(View view) {
        // Appends a fixed page path to the configured host URL.
        String levelUrl = UrlConfig.getInstance(getApplication().getApplicationContext()).getHostUrl()+"/upload_renrilio/u/h5/gskshr/usrlevel.html";
        LinkRouter.getInstance().openWebView(levelUrl);
    }

    /**
     * 打开常见问题H5
     */
    public void openQuestionPage(View view) {
        String questionUrl=UrlConfig.getInstance(getApplication()).getHostUrl()+"/upload_renrilio/u/h5/contrail_question/c_question.html";
        LinkRouter.getInstance().openWebView(questionUrl);
    }

    /**
     * 确定选择条件
     */
    public void confirmSelection(View view) {
        // If loadSkiSeasons has not built the arrays, the posted object carries nulls or empty
        // arrays.
        TracksYearAndMonth tracksYearAndMonth = new TracksYearAndMonth();
        tracksYearAndMonth.setSkiMonths(skiMonths);
        tracksYearAndMonth.setSkiMonthShow(skiMonthShow);
        tracksYearAndMonth.setSkiYears(skiYears);
        tracksYearAndMonth.setSkiYearShow(skiYearShow);
        yearMonthLiveData.postValue(tracksYearAndMonth);
    }

    public void back(View view) {
        notifyClose();
    }

    public void loadSkiSeasons() {
        RequestParams requestParams = new RequestParams(getApplication());
        requestParams.setHref("2612");
        requestParams.addString("show_type", "ski_season");
        // Subscribed on io with the result handled on the main thread; the disposable is
        // registered through addDisposable.
        addDisposable(ApiClient.getCommonApi().fetchSkiSeasons(requestParams.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<SkiSeasonBean>>>() {

                    // A server-side failure is treated like a network error: no season data, and
                    // dataLoaded reports false.
                    @Override
                    public void handleFailure(BaseResp<List<SkiSeasonBean>> resp) {
                        super.handleFailure(resp);
                        hasSkiYears.set(false);
                        dataLoaded.postValue(false);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<SkiSeasonBean>> resp) {
                        // The three empty-data branches all end the same way: skiYears becomes
                        // empty, hasSkiYears false, and dataLoaded true. Having no seasons counts
                        // as a completed load, unlike failures, which post false.
                        if (resp.getDat() != null) {
                            List<SkiSeasonBean> skiSeasonBeans = resp.getDat();
                            if (skiSeasonBeans != null && !skiSeasonBeans.isEmpty()) {
                                // Seasons are deduplicated through a LinkedHashSet, so skiYears
                                // keeps the server's order. Index 0 is used as the default
                                // selection.
                                Set<String> skiYearSet = new LinkedHashSet<>();
                                Map<String, List<String>> skiYearMonths = new HashMap<>();
                                // Only the first element's ski_season list is read.
                                SkiSeasonBean skiSeasonBean = skiSeasonBeans.get(0);
                                if (skiSeasonBean.ski_season != null && !skiSeasonBean.ski_season.isEmpty()) {
                                    for (SkiSeasonBean.SkiSeason skiSeason : skiSeasonBean.ski_season) {
                                        String season = skiSeason.season;
                                        String month = skiSeason.month;
                                        // Skips entries too short for formatSeasonLabel's
                                        // substring(2, 4).
                                        if (season.length() < 4) {
                                            continue;
                                        }
                                        skiYearSet.add(season);
                                        // Groups months per season in arrival order; for example
                                        // (2024,"2023-12"), (2024,"2024-01"), (2023,"2023-02")
                                        // yield skiYears ["2024","2023"] and skiMonths
                                        // [["2023-12","2024-01"],["2023-02"]].
                                        if (!skiYearMonths.containsKey(season)) {
                                            List<String> strings = new ArrayList<>();
                                            strings.add(month);
                                            skiYearMonths.put(season, strings);
                                        } else {
                                            List<String> strings = skiYearMonths.get(season);
                                            strings.add(month);
                                            skiYearMonths.put(season, strings);
                                        }
                                    }

                                    //构建前端需要数据格式
                                    skiYears = skiYearSet.toArray(new String[skiYearSet.size()]);
                                    skiYearShow = new String[skiYearSet.size()];
                                    skiMonths = new ArrayList<>();
                                    skiMonthShow = new ArrayList<>();
                                    for (int i = 0; i < skiYears.length; i++) {
                                        skiYearShow[i] = formatSeasonLabel(skiYears[i]);
                                        // months and monthShows have the same length, so
                                        // skiMonths.get(i)[j] and skiMonthShow.get(i)[j] describe
                                        // the same month.
                                        String[] months = skiYearMonths.get(skiYears[i]).toArray(new String[skiYearMonths.get(skiYears[i]).size()]);
                                        String[] monthShows = new String[skiYearMonths.get(skiYears[i]).size()];
                                        for (int j = 0; j < months.length; j++) {
                                            monthShows[j] = formatMonth(months[j]);
                                        }
                                        skiMonths.add(months);
                                        skiMonthShow.add(monthShows);
                                    }
                                    // The default selection is the first season and its first
                                    // month, matching the zero indices posted next.
                                    selectedYear = skiYearShow[0];
                                    selectedMonth = skiMonthShow.get(0)[0];
                                    monthIndex.postValue(0);
                                    yearIndex.postValue(0);
                                    // dataLoaded is not posted here; the user-info request decides
                                    // the final value.
                                    loadSkiUserInfo();
                                } else {
                                    skiYears = new String[0];
                                    hasSkiYears.set(false);
                                    dataLoaded.postValue(true);
                                }
                            } else {
                                skiYears = new String[0];
                                hasSkiYears.set(false);
                                dataLoaded.postValue(true);
                            }
                        } else {
                            skiYears = new String[0];
                            hasSkiYears.set(false);
                            dataLoaded.postValue(true);
                        }

                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        // Transport or parsing errors land here; hasSkiYears is cleared and
                        // dataLoaded reports false.
                        hasSkiYears.set(false);
                        dataLoaded.postValue(false);
                    }
                })
        );
    }

    public void loadSkiUserInfo() {
        // Uses the same endpoint and href as the season request, with show_type set to user_info.
        RequestParams requestParams = new RequestParams(getApplication());
        requestParams.setHref("2612");
        requestParams.addString("show_type", "user_info");
        addDisposable(ApiClient.getCommonApi().fetchSkiSeasons(requestParams.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<SkiSeasonBean>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<SkiSeasonBean>> resp) {
                        super.handleFailure(resp);
                        dataLoaded.postValue(false);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<SkiSeasonBean>> resp) {
                        List<SkiSeasonBean> skiSeasonBeans = resp.getDat();
                        if (skiSeasonBeans != null && !skiSeasonBeans.isEmpty()) {
                            SkiSeasonBean skiSeasonBean = skiSeasonBeans.get(0);
                            if (skiSeasonBean.userInfo != null) {
                                skiTop = skiSeasonBean.userInfo.getSkitop();
                                // The account is updated before the fields are filled, because the
                                // lines below and updateLevelText read it back from Account.
                                Account.getCurrentAccount().setUserHomeData(skiSeasonBean.userInfo);
                                //更新viewmode
                                genderIcon.set(Account.getCurrentAccount().getUserHomeData().getGender() == 0 ? com.renrilio.goskibase.R.mipmap.common_mine_female : com.renrilio.goskibase.R.mipmap.common_mine_male);
                                badgesText.set(getApplication().getString(R.string.common_badges_count, Account.getCurrentAccount().getUserHomeData().getCupNum()));
                                updateLevelText();
                                avatarUrl.set(Account.getCurrentAccount().getAvatarUrl());
                                userName.set(Account.getCurrentAccount().getUserName());
                                // Depends on skiYears having been assigned by loadSkiSeasons,
                                // which is the path that calls this method.
                                hasSkiYears.set(skiYears.length > 0);
                                dataLoaded.postValue(true);
                            } else {
                                // A response without userInfo, or an empty list, counts as a
                                // failed load.
                                dataLoaded.postValue(false);
                            }
                        } else {
                            dataLoaded.postValue(false);
                        }
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        dataLoaded.postValue(false);
                    }
                })
        );
    }


}
