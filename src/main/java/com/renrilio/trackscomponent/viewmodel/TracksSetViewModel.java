/*
 * Backs a tracking settings screen: the constructor loads the voice, equipment, position-sharing
 * and group flags from TracksContentProvider and a preferences store into bound fields, and the
 * setters and click handlers write changes back. Position visibility is one int mode, 0 to 3 from
 * the click handlers, stored through the provider, and the bound flag is true for any mode but 0.
 * Each mode change also clears the hidden-user list. Mode 0 also sends a request that carries the
 * current field, the last point's speed and the last summary's distance from SkiTracksManager.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;

import com.common.component.basiclib.utils.PreferenceHelper;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.tracks.SkiFieldMessageBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordDetailBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.basebean.tracks.SkiTracksGroupUserData;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.utils.SosConstants;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.trackscomponent.locationimp.SkiTracksManager;
import com.renrilio.trackscomponent.model.TracksContentProvider;
import com.renrilio.trackscomponent.utils.HiddenUserManager;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TracksSetViewModel extends BaseViewModel {

    public ObservableField<Boolean> playVoiceStatus= new ObservableField<>(true);

    public ObservableField<Boolean> playVoiceType = new ObservableField<>(true);

    public ObservableField<Boolean> recordEquipment = new ObservableField<>(true);

    public ObservableField<Boolean> shareGroupEnabled = new ObservableField<>(false);
    public ObservableField<Boolean> showPositionEnabled  = new ObservableField<>(true);
    public ObservableField<Boolean> showLocation = new ObservableField<>(true);

    public ObservableField<Boolean> voiceOn = new ObservableField<>(false);

    public ObservableField<Boolean> autoStart = new ObservableField<>(false);

    public ObservableField<Boolean> preferenceFlag = new ObservableField<>(false);

    public TracksSetViewModel(Application application) {
        super(application, new DisposableHolder());
        Account.getCurrentAccount().getUserIdStr();
        contentProvider = new TracksContentProvider();
        int showPosition = contentProvider.getShowPositionStatus(application);
        setShowPosition(showPosition);
        int group_code = contentProvider.getShareGroupCode(application);
        // Any positive group code enables group sharing; 0 or a negative code disables it.
        shareGroupEnabled.set(group_code> 0 ?true:false);
        // Read from the "data_perferences" store with false as the default; the cast assumes a
        // Boolean is stored under that key.
        boolean flag = (boolean) new PreferenceHelper(getApplication(), "data_perferences").get(SosConstants.keySosEnable,false);
        preferenceFlag.set(flag);
        loadSettings();
    }
    private void setShowPosition(int showPosition) {
        showPositionEnabled.set(showPosition != 0);
    }

    /**
     * Reads through a fresh provider instance, as the setters below do; only contentProvider is
     * kept as a field.
     */
    private void loadSettings() {
        TracksContentProvider provider = new TracksContentProvider();
        playVoiceStatus.set(provider.getPlayVoiceStatus(getApplication()));
        playVoiceType.set(provider.getPlayVoiceType(getApplication()));
        recordEquipment.set(provider.getRecordEquipment(getApplication()));
    }
    TracksContentProvider contentProvider;

    public void onClickMode2(View v) {
        setPositionMode(2);
    }

    public void onClickMode1(View v) {
        setPositionMode(1);
    }

    /**
     * Only persists the value; playVoiceType is not updated here, unlike setPlayVoiceStatus2,
     * which also sets its bound field.
     */
    public void setPlayVoiceType2(boolean status) {
        TracksContentProvider provider = new TracksContentProvider();
        provider.setPlayVoiceType(getApplication(), status);
    }

    public void setRecordEquipment2(boolean equipment) {
        TracksContentProvider provider = new TracksContentProvider();
        provider.setRecordEquipment(getApplication(), equipment);
    }

    public void setPlayVoiceStatus2(boolean status) {
        playVoiceStatus.set(status);
        TracksContentProvider provider = new TracksContentProvider();
        provider.setPlayVoiceStatus(getApplication(), status);
    }

    public void onClickMode0(View view) {
        // The local mode switch happens before the request, so it holds even if the request fails.
        setPositionMode(0);

        RequestParams params2 = new RequestParams(getApplication());
        params2.setHref("2604");
        params2.addString("show_type", "gps_up");
        // Each optional parameter is added only when SkiTracksManager currently holds the value;
        // the last detail point's speed is sent as maxSpeed.
        SkiFieldMessageBean skiFieldMessageBean = SkiTracksManager.getInstance().getField();
        if (skiFieldMessageBean != null) {
            params2.addInt("ranch_id", skiFieldMessageBean.getId());
        }
        SkiRecordDetailBean skiRecordDetailBean = SkiTracksManager.getInstance().getLastDetail();
        if (skiRecordDetailBean != null) {
            params2.addDouble("maxSpeed", skiRecordDetailBean.getSpeed());
        }
        
        SkiRecordSummaryBean trackRecordSummary = SkiTracksManager.getInstance().getLastSummary();
        if (trackRecordSummary != null) {
            params2.addDouble("distance", trackRecordSummary.getDistance());
        }

        params2.addString("status", "0");
        addDisposable(ApiClient.getCommonApi().fetchSkiTracksGroupUsers(params2.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<SkiTracksGroupUserData>>>() {
                    @Override
                    public void onSuccess(BaseResp<List<SkiTracksGroupUserData>> resp) {
                        // The alert is shown only when the reply carries data.
                        if (resp.getDat() != null) {
                            ToastHelper.showAlert(TracksSetViewModel.this.getApplication().getApplicationContext(), "操作成功");
                        }
                    }

                    @Override
                    public void handleFailure(BaseResp<List<SkiTracksGroupUserData>> resp) {
                        super.handleFailure(resp);
                    }
                }, new ErrorConsumer<Throwable>(true) {
                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }

    /**
     * Updates the bound flag, then clears the hidden users, then persists the mode.
     */
    public void setPositionMode(int mode) {
        setShowPosition(mode);
        HiddenUserManager.getInstance().clearHiddenUsers(getApplication());
        contentProvider.setShowPositionStatus(getApplication(), mode);
    }

    public void onClickMode3(View v) {
        setPositionMode(3);
    }
}
