/*
 * Shows which smart devices the user has bound and offers an advertisement. requestBindStatus asks
 * the server for the bind state. When the response reports the device as bound, it sets corosBound
 * and calls updateDeviceList, which posts a fresh list of zero or one entries to devices.
 * setCorosBound followed by updateDeviceList lets a caller set the flag directly.
 * onChooseDeviceClick opens the chooser route, and loadAd opens the advertisement URL in a web
 * view.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.ad.ADImage;
import com.renrilio.goskibase.basebean.user.BindPlm;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.model.SmartDevices;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SmartDevicesViewModel extends BaseViewModel {

    /**
     * Holds no value until updateDeviceList posts one.
     */
    private MutableLiveData<List<SmartDevices>> devices = new MutableLiveData<>();
    /**
     * Read by updateDeviceList; it is set by a positive bind response or by setCorosBound.
     */
    private boolean corosBound;

    public SmartDevicesViewModel(@NonNull Application application) {
        super(application, new DisposableHolder());

    }


    public void onChooseDeviceClick(View view) {
        // Layout click handler that opens the device chooser route through ARouter; the view is
        // ignored.
        ARouter.getInstance().build("/tracks/choicesmartdevicesactivity").navigation();
    }

    public MutableLiveData<List<SmartDevices>> getDevices() {
        return devices;
    }

    public void requestBindStatus() {
        RequestParams rp = new RequestParams(getContext());
        rp.setHref("1082");
        addDisposable(ApiClient.getCommonApi().fetchBindPlm(rp.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<BindPlm>>() {
                               @Override
                               public void onSuccess(BaseResp<BindPlm> response) {
                                   // A false flag or missing data leaves corosBound unchanged and
                                   // posts nothing, so an earlier true value is never cleared
                                   // here.
                                   if (response.getDat() != null && response.getDat().isBindCOROS()) {
                                       corosBound = true;
                                       updateDeviceList();
                                   }
                               }

                               @Override
                               public void handleFailure(BaseResp<BindPlm> response) {
                                   super.handleFailure(response);
                                   // Failure shows the server's message as a toast.
                                   ToastHelper.showToast(getContext(), response.getMsg());
                               }
                           }
                        , new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }

    /**
     * Builds a new list on each call. With the flag false it posts an empty list; with the flag
     * true it posts one entry made from a mipmap icon and a fixed label.
     */
    public void updateDeviceList() {
        List<SmartDevices> devices = new ArrayList<>();

        if (corosBound) {
            devices.add(new SmartDevices(R.mipmap.tracks_devices_coch, "COROS \u9ad8\u9a70"));
        }

        this.devices.postValue(devices);
    }

    public void setCorosBound(boolean corosBound) {
        this.corosBound = corosBound;
    }

    /**
     * On success with data, the advertisement URL is opened through LinkRouter. A response with no
     * data does nothing, and failures get only the base handling.
     */
    public void loadAd(){
        RequestParams rp = new RequestParams(getContext());
        rp.setHref("2074");
        addDisposable(ApiClient.getCommonApi().fetchAdImage(rp.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<ADImage>>() {
                               @Override
                               public void onSuccess(BaseResp<ADImage> response) {
                                   if(response.getDat()!=null){
                                       ADImage adImage = response.getDat();
                                       LinkRouter.getInstance().openWebView(adImage.getUrl());
                                   }
                               }

                               @Override
                               public void handleFailure(BaseResp<ADImage> response) {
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
