/*
 * Drives the emergency-call screen: shows the resort rescue phone and the user's emergency
 * contact, and sends or cancels an SOS report to the server. On construction, if SkiTracksManager
 * does not mark a rescue as already saved, a ten-tick countdown starts and sends the rescue by
 * itself when it runs out. Otherwise the screen opens in the rescued state. requestRescue is the
 * one server path for both sending and cancelling, and it keeps the saved flag in SkiTracksManager
 * in step with the server's answer. The UI reacts to the LiveData events for dialing, cancel and
 * request completion.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.utils.PreferenceHelper;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.tracks.SkiFieldMessageBean;
import com.renrilio.goskibase.basebean.tracks.SkiTracksGroupUserData;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.utils.SosConstants;
import com.renrilio.goskibase.utils.ExplicitIntentUtils;
import com.renrilio.trackscomponent.locationimp.SkiTracksManager;
import com.renrilio.trackscomponent.model.TracksContentProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EmergencyCallViewModel extends BaseViewModel {
    /**
     * Becomes true only after a successful real rescue request, or at construction when
     * SkiTracksManager already reports a saved rescue.
     */
    public ObservableField<Boolean> rescued = new ObservableField<>(false);
    public ObservableField<String> statusText = new ObservableField<>("");
    public ObservableField<String> rescuePhone = new ObservableField<>("");
    public ObservableField<String> emergencyContact = new ObservableField<>("");
    /**
     * Seconds left to show, starting at "10" before the first tick arrives.
     */
    public ObservableField<String> countdown = new ObservableField<>("10");
    /**
     * Assigned only when the countdown starts, so it stays null whenever a rescue was already
     * saved; every use checks for null first.
     */
    private Disposable countdownDisposable;
    public MutableLiveData<String> dialNumber = new MutableLiveData<>();
    /**
     * Posted true by onCancel so the view can ask the user whether to cancel.
     */
    private MutableLiveData<Boolean> cancelEvent = new MutableLiveData<>();
    /**
     * Posted true when the rescue request fails or when the error consumer finishes, not in
     * onSuccess.
     */
    private MutableLiveData<Boolean> rescueSuccess = new MutableLiveData<>();
    /**
     * Null until setCurrentLocation is called, and then requestRescue sends no lat, lng or alt.
     */
    private Location currentLocation;

    public EmergencyCallViewModel(Application application) {
        super(application, new DisposableHolder());
        // The rescue phone comes from the current field's ext_dat, and rescuePhone stays empty
        // when there is no field or no ext_dat.
        SkiFieldMessageBean field = SkiTracksManager.getInstance().getField();
        if(field != null && field.getExt_dat() != null){
            String url = field.getExt_dat().getRescuePhone();
            rescuePhone.set(url);
        }

        String emergency = Account.getCurrentAccount().getUserEmergencyContact();
        // stored as the bare phone, as EmergencyContactViewModel saves it
        emergencyContact.set(emergency);

        // The saved flag lets a reopened screen skip a second countdown after a rescue was already
        // sent.
        boolean isSaved = SkiTracksManager.getInstance().isSaved();
        if(!isSaved) {
            countdownDisposable = io.reactivex.Observable.interval(1L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(second -> {
                        // interval emits 0 after the first second, so left goes 10, 9, … and
                        // reaches 1 on the tenth tick, about ten seconds in.
                        int left = 10 - second.intValue();
                        countdown.set(String.valueOf(left));
                        // At left == 1 the rescue is sent and the timer stops, so "1" is the last
                        // countdown value shown and statusText is not updated for that tick.
                        if (left == 1) {
                            //倒计时完成了，此时要发送救援消息。
                            requestRescue(true);
                            countdownDisposable.dispose();
                        } else {
                            statusText.set(left + "s 后将自动发起呼救!");
                        }
                    });
        } else {
            rescued.set(true);
            statusText.set("已呼救");
        }
    }


    /**
     * Turns the action into an explicit intent when ExplicitIntentUtils can resolve one, and
     * otherwise starts the bare action intent.
     */
    private void startActionService(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        Intent data = ExplicitIntentUtils.toExplicitIntent(getApplication(), intent);
        if (data != null) {
            intent = new Intent(data);
        }
        // Android 8.0 and later limit starting services from the background, so
        // startForegroundService is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getApplication().startForegroundService(intent);
        } else {
            getApplication().startService(intent);
        }
    }


    public void setCurrentLocation(Location location) {
        this.currentLocation = location;
    }

    public MutableLiveData<Boolean> getCancelEvent() {
        return cancelEvent;
    }

    public MutableLiveData<Boolean> getRescueSuccess() {
        return rescueSuccess;
    }

    //real 为 true 表示求救；为 false 表示取消求救，需告知服务器一次。
    public void requestRescue(boolean real){
        RequestParams params = new RequestParams(getApplication());
        params.setHref("2604");
        params.addString("show_type", "gps_up");
        // The location fields are added only when a location was set, so the request still goes
        // out without coordinates.
        if (currentLocation != null) {
            params.addDouble("lat", currentLocation.getLatitude());
            params.addDouble("lng", currentLocation.getLongitude());
            params.addDouble("alt", currentLocation.getAltitude());
        }
        params.addString("status", "1");

        //ext_dat={uname, img, phone(手机号)}
        String extDate = "{\"uname\":\"%1$s\",\"img\":\"%2$s\",\"phone\":\"%3$s\"}";
        // A real request sends uname, img and phone in ext_dat, and a cancel overwrites it with
        // only uname and img.
        String extTxt = !real ? "" : String.format(extDate, Account.getCurrentAccount().getUserName(),
                Account.getCurrentAccount().getAvatarUrl(), Account.getCurrentAccount().getPhoneNum());
        if(!real){
            extDate = "{\"uname\":\"%1$s\",\"img\":\"%2$s\"}";
            extTxt = String.format(extDate, Account.getCurrentAccount().getUserName(),
                    Account.getCurrentAccount().getAvatarUrl());
        }
        params.addString("ext_dat", extTxt);

        // The emergency type comes from saved preferences: keyByUser, default 1, for a real call
        // and cancelAction, default -1, for a cancel.
        PreferenceHelper helper = new com.common.component.basiclib.utils.PreferenceHelper(getApplication(), "data_perferences");
        int onUserRescue = (int) helper.get(SosConstants.keyByUser, 1);
        int onPhoneRescue = (int) helper.get(SosConstants.cancelAction, -1);
        String emTyp = real ? String.valueOf(onUserRescue) : String.valueOf(onPhoneRescue);
        params.addString("emergency_type", emTyp);

        TracksContentProvider provider = new TracksContentProvider();
        // The user's position-sharing setting from TracksContentProvider goes along as privacy.
        params.addInt("privacy", provider.getShowPositionStatus(getApplication()));
        ApiClient.getCommonApi()
                .fetchSkiTracksGroupUsers(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<SkiTracksGroupUserData>>>() {
                    // A server-side failure still signals completion through rescueSuccess, and
                    // the UI state stays unchanged.
                    @Override
                    public void handleFailure(BaseResp<List<SkiTracksGroupUserData>> baseResp) {
                        super.handleFailure(baseResp);
                        rescueSuccess.postValue(true);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<SkiTracksGroupUserData>> baseResp) {
                        // On success a real call marks the rescue saved, so a later construction
                        // skips the countdown, while a cancel clears the flag, resets the status
                        // text and closes the screen.
                        if (real) {
                            rescued.set(true);
                            statusText.set("已呼救");
                            SkiTracksManager mng = SkiTracksManager.getInstance();
                            mng.setSaved(true);
                        } else {
                            SkiTracksManager mng = SkiTracksManager.getInstance();
                            mng.setSaved(false);
                            rescued.set(false);
                            statusText.set("10s 后将自动发起呼救!");
                            notifyClose();
                        }

                    }
                }, new ErrorConsumer<Throwable>(true) {
                    // Network or other errors also end with rescueSuccess posted true.
                    @Override
                    public void onRequestFinished() {
                        rescueSuccess.postValue(true);
                    }
                });
    }


    //打给联系人
    public void onCallEmergencyContact(View view) {
        // Nothing is posted when no contact is stored, so the view never receives an empty number
        // to dial.
        if (!TextUtils.isEmpty(emergencyContact.get())) {
            dialNumber.postValue(emergencyContact.get());
        }
    }

    //打给紧急救援电话
    public void onCallRescuePhone(View view) {
        if (!TextUtils.isEmpty(rescuePhone.get())) {
            dialNumber.postValue(rescuePhone.get());
        }
    }

    /**
     * Cancels the pending auto-call, sends the cleartime action to the service, reports the cancel
     * to the server and closes right away without waiting for the server's reply.
     */
    public void clearCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        startActionService("com.renrilio.tracks.cleartime");
        requestRescue(false);
        notifyClose();
    }


    /**
     * Stops only the countdown and sends nothing to the server, unlike clearCountdown.
     */
    public void dispose() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }



    public void onCancel(View view) {
        cancelEvent.postValue(true);
    }

    /**
     * Closes the screen without calling requestRescue.
     */
    public void onRescueNow(View view) {
        notifyClose();
    }


    public MutableLiveData<String> getDialNumber() {
        return dialNumber;
    }


}
