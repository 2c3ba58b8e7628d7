/*
 * Builds the activity list shown to the user. loadActivities fetches page data from a fixed start
 * up to today. sortSkiMatches keeps only the matches whose type has the 2 bit set, gives each a
 * buttonStatus of 1, 2 or 3, and orders them as ongoing or not yet started, then submitted, then
 * finished. Each match is wrapped in a TracksActivityItemViewModel and posted to activityItems.
 * loadPhotoMatches fills the same LiveData from another endpoint, so whichever response arrives
 * last replaces the list. isRanchMatched decides whether a ski record's ranch belongs to a match.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.utils.DateUtils;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.tracks.PhotoSkiMatch;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.basebean.tracks.SkiTracksRecordOnlineBean;
import com.renrilio.goskibase.basebean.tracks.StartTracksPageData;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TracksActivityListViewModel extends BaseViewModel {
    /**
     * Created lazily by getActivityItems; the load callbacks assume that getter ran before a
     * response arrives.
     */
    private MutableLiveData<List<TracksActivityItemViewModel>> activityItems;

    public TracksActivityListViewModel(Application application) {
        super(application, new DisposableHolder());
    }

    /**
     * Sets buttonStatus on each kept match as a side effect, changing the beans from the response
     * directly.
     */
    private List<SkiTracksRecordOnlineBean.SkiMatch> sortSkiMatches(SkiTracksRecordOnlineBean skiTracksRecordOnlineBean) {
        List<SkiTracksRecordOnlineBean.SkiMatch> ongoing = new ArrayList<>();
        List<SkiTracksRecordOnlineBean.SkiMatch> finished = new ArrayList<>();
        List<SkiTracksRecordOnlineBean.SkiMatch> submitted = new ArrayList<>();
        List<SkiTracksRecordOnlineBean.SkiMatch> result = new ArrayList<>();
        // The server's time is reformatted with DateUtils so it can be compared against the
        // match's start and end strings. These comparisons use String.compareTo, so they order
        // times correctly only when all the strings share one fixed-width, year-first layout.
        String currentDate = DateUtils.formatDateTime(DateUtils.parseDate(skiTracksRecordOnlineBean.now));
        List<SkiRecordSummaryBean> skiRecords = skiTracksRecordOnlineBean.speedDat;
        for (SkiTracksRecordOnlineBean.SkiMatch skiMatch : skiTracksRecordOnlineBean.skiMatches) {
            // Type is parsed with Integer.parseInt, which throws on a non-numeric value. For
            // example, types 3 and 6 are kept, while 1 and 4 are skipped.
            if ((Integer.parseInt(skiMatch.type) & 2) != 2) {
                continue;
            }

            // A start later than now still gets status 1 and is grouped with the ongoing matches.
            if (skiMatch.startTime.compareTo(currentDate) > 0) {// not started
                skiMatch.buttonStatus = 1;
                ongoing.add(skiMatch);
            } else if (skiMatch.endTime.compareTo(currentDate) > 0) { // started
                skiMatch.buttonStatus = 1;
                for (SkiRecordSummaryBean record : skiRecords) { // already has a record in the match period
                    String skiDateTemp = DateUtils.formatDateTime(DateUtils.parseDate(record.getSkiDateTemp()));
                    // A start time longer than ten characters is cut to its first ten, the day
                    // part, so records from earlier that same day still count.
                    String matchStartDay = skiMatch.startTime.length() > 10 ? skiMatch.startTime.substring(0, 10) : skiMatch.startTime;
                    // The record's day must be on or after the start day and strictly before
                    // endTime.
                    if (skiDateTemp.compareTo(matchStartDay) >= 0 && skiDateTemp.compareTo(skiMatch.endTime) < 0) {
                        // The first record whose ranch matches sets status 2 and stops the search.
                        if (isRanchMatched(String.valueOf(record.getRanchId()), skiMatch.ranch_id)) {
                            skiMatch.buttonStatus = 2;
                            break;
                        }

                    }
                }

                if (skiMatch.buttonStatus == 2) {
                    submitted.add(skiMatch);
                } else {
                    ongoing.add(skiMatch);
                }

            } else { // finished
                // An end time at or before now marks the match finished.
                skiMatch.buttonStatus = 3;
                finished.add(skiMatch);
            }
        }

        // Within each group, matches keep the order in which the server returned them.
        result.addAll(ongoing);
        result.addAll(submitted);
        result.addAll(finished);
        return result;
    }


    /**
     * ranchId belongs to the record and acRanchId to the match, and either may be a
     * comma-separated list. An empty match value never matches, and "all" matches every record.
     * Otherwise any shared piece counts: "5,8" against "8,9" is true, while "5" against "6,7" is
     * false. Pieces are not trimmed, so " 8" does not equal "8".
     */
    private boolean isRanchMatched(String ranchId, String acRanchId) {
        if (TextUtils.isEmpty(acRanchId)) {
            return false;
        }
        if (acRanchId.equals("all") || acRanchId.equals(ranchId)) {
            return true;
        }

        if (ranchId.contains(",")) {
            String[] rs = ranchId.split(",");
            for (int i = 0; i < rs.length; i++) {
                String r = rs[i];
                if (acRanchId.contains(",")) {
                    String[] ars = acRanchId.split(",");
                    if (ars != null && ars.length > 0) {
                        for (int j = 0; j < ars.length; j++) {
                            String ar = ars[j];
                            if (r.equals(ar)) {
                                return true;
                            }
                        }
                    }

                } else {
                    if (r.equals(acRanchId)) {
                        return true;
                    }
                }
            }
        } else {
            if (acRanchId.contains(",")) {
                String[] ars = acRanchId.split(",");
                if (ars != null && ars.length > 0) {
                    for (int j = 0; j < ars.length; j++) {
                        String ar = ars[j];
                        if (ranchId.equals(ar)) {
                            return true;
                        }
                    }
                }

            } else {
                if (ranchId.equals(acRanchId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public MutableLiveData<List<TracksActivityItemViewModel>> getActivityItems() {
        // On the first call a new holder is created and an empty list is posted, so observers
        // receive an initial empty value asynchronously.
        if (activityItems == null) {
            activityItems = new MutableLiveData<>();
            activityItems.postValue(new ArrayList<>());
        }
        return activityItems;
    }

    public void loadActivities() {
        RequestParams rp = new RequestParams(getContext());
        rp.setHref("2611");
        // Coordinates are fixed at zero, and the date range runs from a fixed start up to
        // DateUtils.getCurrentDate().
        rp.addString("lat", "0");
        rp.addString("lng", "0");
        rp.addString("startTime", "2015-01-01");
        rp.addString("endTime", DateUtils.getCurrentDate());

        addDisposable(ApiClient.getCommonApi().fetchStartTracksPage(rp.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<StartTracksPageData>>() {
                               @Override
                               public void onSuccess(BaseResp<StartTracksPageData> response) {
                                   List<TracksActivityItemViewModel> activityItems = new ArrayList<>();
                                   StartTracksPageData tracksData = response.getDat();
                                   List<TracksActivityItemViewModel> activityItemViewModels = new ArrayList<>();
                                   // With no data or no matches, an empty list is posted, which
                                   // clears any earlier items.
                                   if (tracksData != null && tracksData.skiTracksRecordOnlineBean != null && tracksData.skiTracksRecordOnlineBean.skiMatches != null && tracksData.skiTracksRecordOnlineBean.skiMatches.size() > 0) {
                                       List<SkiTracksRecordOnlineBean.SkiMatch> skiMatches = sortSkiMatches(tracksData.skiTracksRecordOnlineBean);
                                       for (int i = 0; i < skiMatches.size(); i++) {
                                           activityItemViewModels.add(new TracksActivityItemViewModel(skiMatches.get(i)));
                                       }
                                   }
                                   activityItems.addAll(activityItemViewModels);
                                   // Posts a whole new list, replacing the previous contents
                                   // rather than appending to them.
                                   TracksActivityListViewModel.this.activityItems.postValue(activityItems);
                               }

                               @Override
                               public void handleFailure(BaseResp<StartTracksPageData> response) {
                                   super.handleFailure(response);
                               }
                           }
                        , new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }

    public void loadPhotoMatches() {
        RequestParams rp = new RequestParams(getContext());
        rp.setHref("1203");
        // Requests type "2" photo matches.
        rp.addString("type", "2");

        addDisposable(ApiClient.getCommonApi().fetchPhotoSkiMatches(rp.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<PhotoSkiMatch>>>() {
                               @Override
                               public void onSuccess(BaseResp<List<PhotoSkiMatch>> response) {
                                   List<TracksActivityItemViewModel> activityItems = new ArrayList<>();
                                   List<PhotoSkiMatch> matches = response.getDat();
                                   List<TracksActivityItemViewModel> activityItemViewModels = new ArrayList<>();
                                   // A null or empty list posts an empty list, which clears the
                                   // items.
                                   if (matches != null && !matches.isEmpty()) {
                                       for (PhotoSkiMatch match : matches) {
                                           activityItemViewModels.add(new TracksActivityItemViewModel(match));
                                       }
                                   }
                                   activityItems.addAll(activityItemViewModels);
                                   // Overwrites any list posted by loadActivities, and
                                   // loadActivities overwrites this one in the same way.
                                   TracksActivityListViewModel.this.activityItems.postValue(activityItems);
                               }

                               @Override
                               public void handleFailure(BaseResp<List<PhotoSkiMatch>> response) {
                                   super.handleFailure(response);
                               }
                           }
                        , new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }
}
