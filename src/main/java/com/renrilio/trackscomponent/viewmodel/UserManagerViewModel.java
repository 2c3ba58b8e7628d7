/*
 * Builds the list of other users for a management screen. fetchNearbyUsers sends the current
 * position and tracker data to the group users endpoint, collects every returned user except the
 * caller, and hands them to mergeUsers. mergeUsers puts the locally stored hidden users first,
 * marked selected, then appends fetched users whose id is not among them, and posts the result to
 * userList. On failure userList receives null, and closeEvent carries the close button press to
 * the host.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.app.Application;
import android.location.Location;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.tracks.SkiFieldMessageBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordDetailBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.basebean.tracks.SkiTracksGroupUserData;
import com.renrilio.goskibase.basebean.tracks.TracksSynData;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.trackscomponent.locationimp.SkiTracksManager;
import com.renrilio.trackscomponent.model.TracksContentProvider;
import com.renrilio.trackscomponent.utils.HiddenUserManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserManagerViewModel extends BaseViewModel {
    private MutableLiveData<Boolean> closeEvent;
    private List<UserItemViewModel> users = new ArrayList<>();
    private MutableLiveData<List<UserItemViewModel>> userList;
    public UserManagerViewModel(Application application) {
        super(application, new DisposableHolder());
        userList = new MutableLiveData<>();
        closeEvent = new MutableLiveData<>();
    }

    public void onCloseClick(View view){
        closeEvent.setValue(true);
    }

    /**
     * For example, hidden users A and fetched users A and B give A (selected) then B, so a hidden
     * user appears once. Either list may be null and is then skipped.
     */
    public void mergeUsers(List<UserDat> users) {
        List<UserItemViewModel> userItemViewModels = new ArrayList<>();
        List<UserDat> hiddenUserList = HiddenUserManager.getInstance().getHiddenUsers(getApplication());
        // Raw set of the hidden users' ids, used only for the membership check below.
        Set hideUserIdSet = new HashSet<>();
        UserItemViewModel userItemViewModel;
        if(hiddenUserList != null){
            for(int i = 0;i < hiddenUserList.size();i++){
                userItemViewModel = new UserItemViewModel(hiddenUserList.get(i));
                userItemViewModel.setSelected(true);
                userItemViewModels.add(userItemViewModel);
                hideUserIdSet.add(userItemViewModel.getUserId());
            }
        }

        if(users != null){
            for(int i = 0;i < users.size();i++){
                UserDat userDat = users.get(i);
                if(!hideUserIdSet.contains(userDat.getUserId())){
                    userItemViewModels.add(new UserItemViewModel(userDat));
                }
            }
        }
        userList.setValue(userItemViewModels);
    }

    public void onStatusChanged(int status) {
    }

    public MutableLiveData<Boolean> getCloseEvent() {
        return closeEvent;
    }

    public MutableLiveData<List<UserItemViewModel>> getUserList() {
        return userList;
    }

    /**
     * Every argument may be null. The location adds lat, lng and alt, and the two corners add min
     * and max bounds, each only when given. The request also carries the tracker's field, speed
     * and distance when present, status 1, the user's name and avatar as a small JSON string, and
     * the stored privacy value.
     */
    public void fetchNearbyUsers(Location location, Location minLatLng, Location maxLatLng) {
        RequestParams requestParams = new RequestParams(getApplication());
        requestParams.setHref("2604");
        requestParams.addString("show_type", "gps_up,get_usrs");
        if (location != null) {
            requestParams.addDouble("lat", location.getLatitude());
            requestParams.addDouble("lng", location.getLongitude());
            requestParams.addDouble("alt", location.getAltitude());
        }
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
        // String.format inserts the name and avatar into a fixed JSON template under uname and
        // img.
        requestParams.addString("ext_dat", String.format("{\"uname\":\"%1$s\",\"img\":\"%2$s\"}", Account.getCurrentAccount().getUserName(), Account.getCurrentAccount().getAvatarUrl()));
        if (minLatLng != null) {
            requestParams.addDouble("min_lat", minLatLng.getLatitude());
            requestParams.addDouble("min_lng", minLatLng.getLongitude());
        }
        TracksContentProvider contentProvider = new TracksContentProvider();
        requestParams.addInt("privacy",contentProvider.getShowPositionStatus(getApplication()));

        if (maxLatLng != null) {
            requestParams.addDouble("max_lat", maxLatLng.getLatitude());
            requestParams.addDouble("max_lng", maxLatLng.getLongitude());
        }
        addDisposable(ApiClient.getCommonApi().fetchSkiTracksGroupUsers(requestParams.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<SkiTracksGroupUserData>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<SkiTracksGroupUserData>> resp) {
                        super.handleFailure(resp);
                        // A failed response posts null, which observers receive instead of a list.
                        userList.setValue(null);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<SkiTracksGroupUserData>> data) {
                        List<UserDat> userDatList = new ArrayList<>();
                        if (data.getDat() != null) {
                            for (SkiTracksGroupUserData userData : data.getDat()) {
                                // Users are gathered from every returned entry that has any.
                                // Entries flagged as the caller are skipped, and uid is parsed
                                // into a long for UserDat.
                                if (userData.getGetUsers() != null && userData.getGetUsers().size() > 0) {
                                    for (TracksSynData tracksSynData : userData.getGetUsers()) {
                                        if(!tracksSynData.isUserSelf()){
                                            userDatList.add(new UserDat(Long.parseLong(tracksSynData.getUid()), tracksSynData.getUserImg(), tracksSynData.getUserName()));
                                        }
                                    }
                                }
                            }
                        }
                        // mergeUsers runs even with an empty list, so hidden users still show when
                        // nobody else is nearby.
                        mergeUsers(userDatList);
                    }
                }, new ErrorConsumer<Throwable>(true) {
                    @Override
                    public void onRequestFinished() {
                        // The ErrorConsumer hook also posts null to userList.
                        userList.setValue(null);
                    }
                }));
    }
}
