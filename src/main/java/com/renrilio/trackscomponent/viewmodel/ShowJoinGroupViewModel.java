/*
 * Joins a location-sharing group and then opens the member screen. requestJoinGroup sends the
 * position, map bounds, privacy status, account details and a group code to the same group-track
 * endpoint used by ShowGroupMemberViewModel. onJoinClick passes -1 to join without a code, and
 * joinGroup passes a code supplied by the caller; both use the stored location. On success the
 * group code is saved to TracksContentProvider and show-position status 2 is stored, after which
 * ARouter opens "/tracks/showmember" with the location and bounds and navigateEvent fires.
 * setLocation, setLeftBottom and setRightTop must be called before a request for their values to
 * be sent.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.app.Application;
import android.location.Location;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.tracks.SkiTracksGroupUserData;
import com.renrilio.goskibase.basebean.tracks.TracksSynData;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.trackscomponent.model.TracksContentProvider;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShowJoinGroupViewModel extends BaseViewModel {
    /**
     * Bound input text.
     */
    public ObservableField<String> inputText = new ObservableField<>("");
    /**
     * Receives false when an explicit group code was not accepted. In that case nothing is stored
     * and no navigation happens.
     */
    private MutableLiveData<Boolean> joinFailedEvent = new MutableLiveData<>();
    private MutableLiveData<Boolean> navigateEvent = new MutableLiveData<>();
    private MutableLiveData<Boolean> closeEvent = new MutableLiveData<>();
    /**
     * Bound check state, written by setChecked.
     */
    public ObservableField<Boolean> checked = new ObservableField<>(false);

    /**
     * Last non-null position from setLocation. It is used by both join entry points and passed on
     * to the member screen.
     */
    private Location location;
    /**
     * Sent as min_lat and min_lng and passed to the member screen as "leftbottom".
     */
    private Location leftBottom;
    /**
     * Sent as max_lat and max_lng and passed to the member screen as "righttop".
     */
    private Location rightTop;

    public ShowJoinGroupViewModel(Application application) {
        super(application, new DisposableHolder());
    }

    public MutableLiveData<Boolean> getJoinFailedEvent() {
        return joinFailedEvent;
    }

    public void onCloseClick(View v) {
        closeEvent.postValue(true);
    }

    /**
     * Uses the stored location; if none has been set, the request omits lat, lng and alt.
     */
    public void joinGroup(long groupCode) {
        requestJoinGroup(this.location, groupCode);
    }

    public void setLeftBottom(Location leftBottom) {
        this.leftBottom = leftBottom;
    }

    public void setLocation(Location location) {
        // Null is ignored, so the last known position survives a missing fix.
        if (location != null) {
            this.location = location;
        }
    }

    public void setRightTop(Location rightTop) {
        this.rightTop = rightTop;
    }

    public void setChecked(boolean checked) {
        this.checked.set(checked);
    }

    /**
     * Unlike ShowGroupMemberViewModel, the group field is always sent here, including -1 from
     * onJoinClick.
     */
    public void requestJoinGroup(Location location, long groupId) {
        TracksContentProvider sp = new TracksContentProvider();
        RequestParams rp = new RequestParams(getContext());
        rp.setHref("2604");
        rp.addString("show_type", "gps_up,get_group");
        if (location != null) {
            rp.addDouble("lat", location.getLatitude());
            rp.addDouble("lng", location.getLongitude());
            rp.addDouble("alt", location.getAltitude());
        }
        rp.addString("status", "1");
        rp.addString("group", String.valueOf(groupId));
        rp.addString("ext_dat", String.format("{\"uname\":\"%1$s\",\"img\":\"%2$s\"}", Account.getCurrentAccount().getUserName(), Account.getCurrentAccount().getAvatarUrl()));
        if (leftBottom != null) {
            rp.addDouble("min_lat", leftBottom.getLatitude());
            rp.addDouble("min_lng", leftBottom.getLongitude());
        }
        rp.addInt("privacy", sp.getShowPositionStatus(getContext()));
        if (rightTop != null) {
            rp.addDouble("max_lat", rightTop.getLatitude());
            rp.addDouble("max_lng", rightTop.getLongitude());
        }
        addDisposable(ApiClient.getCommonApi().fetchSkiTracksGroupUsers(rp.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<SkiTracksGroupUserData>>>() {
                               @Override
                               public void onSuccess(BaseResp<List<SkiTracksGroupUserData>> response) {
                                   // -1 means no group code was given
                                   if (groupId != -1L) {
                                       // With an explicit code, each entry whose show type is
                                       // "gps_up" must carry status info with a group id above
                                       // zero. For example, code 123456 with a returned group id
                                       // of 0 posts false to joinFailedEvent and stops. Each
                                       // entry's show type must be non-null for the equals call.
                                       if (response.getDat() != null) {
                                           for (SkiTracksGroupUserData stgd : response.getDat()) {
                                               if (stgd.getShowType().equals("gps_up")) {
                                                   if (stgd.getGroupStatusInfo() == null || stgd.getGroupStatusInfo().getGroupId() <= 0) {
                                                       // the user did not join a group
                                                       ShowJoinGroupViewModel.this.joinFailedEvent.postValue(false);
                                                       return;
                                                   }
                                               }
                                           }
                                       }
                                   }

                                   // The provider is used below to record the group code and the
                                   // show-position status.
                                   TracksContentProvider sp = new TracksContentProvider();


                                   // For -1 the server chooses the group, and the id is taken from
                                   // the entry whose uid equals the logged-in account's.
                                   // Integer.parseInt throws on a non-numeric id. The break leaves
                                   // only the inner loop, so a later matching entry overwrites the
                                   // code.
                                   if (groupId == -1L) {
                                       for (SkiTracksGroupUserData s : response.getDat()) {
                                           List<TracksSynData> ds = s.getGetUsers();
                                           if (ds != null) {
                                               for (TracksSynData d : ds) {
                                                   if (Account.getCurrentAccount().getUserIdStr().equals(d.getUid())) {
                                                       sp.setShareGroupCode(getContext(), Integer.parseInt(d.getGroupid()));
                                                       break;
                                                   }
                                               }
                                           }
                                       }
                                   } else {
                                       // The long code is narrowed to int, so values beyond the
                                       // int range wrap; for example, 3000000000 becomes
                                       // -1294967296.
                                       sp.setShareGroupCode(getContext(), (int) groupId);
                                   }
                                   // Every success that gets past the failure check stores status
                                   // 2, whichever way the code was obtained.
                                   sp.setShowPositionStatus(getContext(), 2);
                                   // The stored location is passed on rather than the location
                                   // argument, although both are the same for the two public entry
                                   // points shown.
                                   ARouter.getInstance().build("/tracks/showmember")
                                           .withParcelable("location", ShowJoinGroupViewModel.this.location)
                                           .withParcelable("leftbottom", leftBottom)
                                           .withParcelable("righttop", rightTop)
                                           .navigation();
                                   // navigateEvent fires after the route has been requested, so
                                   // observers can close this screen.
                                   ShowJoinGroupViewModel.this.navigateEvent.postValue(true);
                               }

                               @Override
                               public void handleFailure(BaseResp<List<SkiTracksGroupUserData>> response) {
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
     * Passes -1, which skips the group-id check and reads the assigned group from the response.
     */
    public void onJoinClick(View v) {
        requestJoinGroup(this.location, -1L);
    }

    public MutableLiveData<Boolean> getCloseEvent() {
        return closeEvent;
    }

    public MutableLiveData<Boolean> getNavigateEvent() {
        return navigateEvent;
    }
}
