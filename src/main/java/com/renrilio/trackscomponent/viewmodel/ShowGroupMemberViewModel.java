/*
 * Builds the member list for a location-sharing group. loadGroupMembers sends the user's position,
 * optional map bounds, a group code and account details to the group-track endpoint. It then joins
 * every returned member uid into one comma-separated string and passes it to loadUsers, which
 * fetches those profiles and posts them to memberList. The position falls back to the one kept by
 * onLocationUpdate, and the bounds are read from minLocation and maxLocation when the request is
 * built, so their setters must run first for their values to be sent. A group code of -2 instead
 * resets the stored sharing state and calls notifyClose, and every failure or error path posts
 * null to memberList.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.app.Application;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.tracks.SkiTracksGroupUserData;
import com.renrilio.goskibase.basebean.tracks.TracksSynData;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.trackscomponent.model.TracksContentProvider;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShowGroupMemberViewModel extends BaseViewModel {
    /**
     * Bound text that setInputText writes to.
     */
    public ObservableField<String> inputText = new ObservableField<>("");
    /**
     * Receives true from onDismissClick; observers of getDismissEvent react to it.
     */
    private MutableLiveData<Boolean> dismissEvent;
    /**
     * Receives true from onTipClick and is exposed through getTipVisible.
     */
    private MutableLiveData<Boolean> tipVisible = new MutableLiveData<>();
    /**
     * Holds the fetched profiles: a non-null list, possibly empty, after a successful profile
     * request, and null after any failed or erroring request in either loadUsers or
     * loadGroupMembers.
     */
    private MutableLiveData<List<UserHomeData>> memberList;
    /**
     * Holds the logged-in user's group id as a string, taken from the member entry whose uid
     * equals the current account's id.
     */
    private MutableLiveData<String> groupId;
    /**
     * Lower corner of the queried area; when non-null its latitude and longitude go out as min_lat
     * and min_lng.
     */
    Location minLocation;
    /**
     * Fallback position for loadGroupMembers, kept non-null once any non-null fix has arrived
     * through onLocationUpdate.
     */
    Location location;
    /**
     * Upper corner of the queried area; when non-null it is sent as max_lat and max_lng.
     */
    Location maxLocation;

    public ShowGroupMemberViewModel(Application application) {
        super(application, new DisposableHolder());
        new MutableLiveData<>();
        memberList = new MutableLiveData<>();
        dismissEvent = new MutableLiveData<>();
        groupId = new MutableLiveData<>();
    }

    /**
     * Expects the uid string built by loadGroupMembers, which ends with a comma, for example
     * "12,34," for members 12 and 34, and requests their home profiles in one call.
     */
    private void loadUsers(String uids) {
        RequestParams rp = new RequestParams(getContext());
        rp.setHref("1079");
        rp.addString("uid", uids);
        // The request runs on the io scheduler and its callbacks run on the main thread;
        // addDisposable registers the subscription with the holder passed to the base class.
        addDisposable(ApiClient.getCommonApi().fetchUserHomes(rp.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<UserHomeData>>>() {
                               @Override
                               public void onSuccess(BaseResp<List<UserHomeData>> response) {
                                   // Copying into a fresh list means a successful response with no
                                   // body or no data posts an empty list rather than null.
                                   List<UserHomeData> members = new ArrayList<>();
                                   if (response != null && response.getDat() != null) {
                                       members.addAll(response.getDat());
                                   }
                                   memberList.postValue(members);
                               }

                               @Override
                               public void handleFailure(BaseResp<List<UserHomeData>> response) {
                                   super.handleFailure(response);
                                   // A server-side failure posts null, which lets observers tell
                                   // it apart from an empty but successful result.
                                   memberList.postValue(null);
                               }
                           }
                        , new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        // The error consumer's onRequestFinished also posts null, so this path
                        // ends in the same null state as a failed response.
                        memberList.postValue(null);
                    }
                }));
    }

    public MutableLiveData<List<UserHomeData>> getMemberList() {
        return memberList;
    }

    /**
     * Takes a View so that a layout can bind it as a click handler; the view itself is not read.
     */
    public void onDismissClick(View view) {
        dismissEvent.postValue(true);
    }

    public void setMinLocation(Location minLocation) {
        this.minLocation = minLocation;
    }

    public void setMaxLocation(Location maxLocation) {
        this.maxLocation = maxLocation;
    }

    public void setInputText(String text) {
        inputText.set(text);
    }

    /**
     * The user's position, sent with the next member request when no newer one is given.
     */
    public void onLocationUpdate(Location location) {
        // A null fix is ignored, so a missing reading never wipes out the last known position.
        if (location != null) {
            this.location = location;
        }
    }

    /**
     * The location argument takes precedence over the stored one. The group code selects the
     * behaviour: -1000 leaves the group field out of the request, -2 resets the stored sharing
     * state on success, and any other value is sent as the group.
     */
    public void loadGroupMembers(Location location, long groupId) {
        if (location == null) {
            location = this.location;
        }
        // The provider supplies the stored show-position status that is sent as privacy.
        TracksContentProvider sp = new TracksContentProvider();
        RequestParams rp = new RequestParams(getContext());
        rp.setHref("2604");
        // Requests two show types in one comma-joined value, the same value ShowJoinGroupViewModel
        // sends to this endpoint.
        rp.addString("show_type", "gps_up,get_group");
        // When neither the argument nor the stored position exists, lat, lng and alt are left out
        // entirely rather than sent as zeros.
        if (location != null) {
            rp.addDouble("lat", location.getLatitude());
            rp.addDouble("lng", location.getLongitude());
            rp.addDouble("alt", location.getAltitude());
        }
        if (minLocation != null) {
            rp.addDouble("min_lat", minLocation.getLatitude());
            rp.addDouble("min_lng", minLocation.getLongitude());
        }
        // Privacy is re-read from the provider on every call, so a status stored by another screen
        // takes effect on the next request.
        rp.addInt("privacy", sp.getShowPositionStatus(getContext()));
        if (maxLocation != null) {
            rp.addDouble("max_lat", maxLocation.getLatitude());
            rp.addDouble("max_lng", maxLocation.getLongitude());
        }
        // -1000 means no group
        if (groupId != -1000L) {
            rp.addString("group", String.valueOf(groupId));
        }
        rp.addString("status", "1");
        // ext_dat is a small JSON object made with String.format from the current account's user
        // name and avatar URL; Account.getCurrentAccount() must return an account at this point.
        rp.addString("ext_dat", String.format("{\"uname\":\"%1$s\",\"img\":\"%2$s\"}", Account.getCurrentAccount().getUserName(), Account.getCurrentAccount().getAvatarUrl()));
        addDisposable(ApiClient.getCommonApi().fetchSkiTracksGroupUsers(rp.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<SkiTracksGroupUserData>>>() {
                               @Override
                               public void onSuccess(BaseResp<List<SkiTracksGroupUserData>> response) {
                                   // -2 means leaving the shared group
                                   if (groupId == -2L) {
                                       // After leaving, the provider is set to show-position
                                       // status 2, member count 0 and group code -1000, the same
                                       // no-group value checked before sending. The view then
                                       // closes without reading the member list.
                                       TracksContentProvider sp = new TracksContentProvider();
                                       sp.setShowPositionStatus(getContext(), 2);
                                       sp.setShareGroupMemberCount(getContext(), 0);
                                       sp.setShareGroupCode(getContext(), -1000);
                                       notifyClose();
                                       return;
                                   }
                                   // Each uid is followed by a comma, so the string is empty only
                                   // when no entry carried any users.
                                   StringBuilder sb = new StringBuilder();
                                   if (response.getDat() != null) {
                                       List<SkiTracksGroupUserData> skiTracksGroupData = response.getDat();

                                       // An empty member list returns without posting, so
                                       // memberList keeps whatever value it already had.
                                       if (skiTracksGroupData == null || skiTracksGroupData.size() == 0) {
                                           return;
                                       }

                                       for (SkiTracksGroupUserData stgd : skiTracksGroupData) {
                                           List<TracksSynData> userDatas = stgd.getGetUsers();
                                           if (userDatas != null && userDatas.size() > 0) {
                                               for (TracksSynData tsd : userDatas) {
                                                   sb.append(tsd.getUid());
                                                   // Only the entry for the logged-in account updates
                                                   // groupId; if several entries match, the last value
                                                   // posted is the one observers receive.
                                                   if (Account.getCurrentAccount().getUserIdStr().equals(tsd.getUid())) {
                                                       ShowGroupMemberViewModel.this.groupId.postValue(tsd.getGroupid());
                                                   }
                                                   sb.append(",");
                                               }
                                           }
                                       }
                                   }

                                   // When no uids were collected, no profile request is made and
                                   // memberList is left unchanged.
                                   if (!TextUtils.isEmpty(sb.toString())) {
                                       loadUsers(sb.toString());
                                   }
                               }

                               @Override
                               public void handleFailure(BaseResp<List<SkiTracksGroupUserData>> response) {
                                   super.handleFailure(response);
                                   // Failure of the group request also posts null, matching the
                                   // failure convention in loadUsers.
                                   memberList.postValue(null);
                               }
                           }
                        , new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        // Same null posting as the failure branch, through the error consumer's
                        // onRequestFinished.
                        memberList.postValue(null);
                    }
                }));

    }

    /**
     * Like onDismissClick, this is a layout click handler that ignores its view.
     */
    public void onTipClick(View view) {
        tipVisible.postValue(true);
    }

    /**
     * Sends the operation code as a string and the user id prefixed with "@". Both callbacks do no
     * more than the base failure handling, so callers receive no result from this request.
     */
    public void sendTagOperation(int op, String userId) {
        RequestParams rp = new RequestParams(getContext());
        rp.setHref("1013");
        rp.addString("op", String.valueOf(op));
        rp.addString("tag", "@" + userId);
        addDisposable(ApiClient.getCommonApi().submitGo(rp.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                               @Override
                               public void onSuccess(BaseResp response) {

                               }

                               @Override
                               public void handleFailure(BaseResp response) {
                                   super.handleFailure(response);
                               }
                           }
                        , new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }

    /**
     * Values arrive from the member request, where the current user's entry supplies its group id.
     */
    public MutableLiveData<String> getGroupId() {
        return groupId;
    }

    public MutableLiveData<Boolean> getDismissEvent() {
        return dismissEvent;
    }

    public MutableLiveData<Boolean> getTipVisible() {
        return tipVisible;
    }
}
