/*
 * A view model that hands the application and a fresh DisposableHolder to BaseViewModel, keeps no
 * state, and exposes onConnectDevice as a View click callback.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.app.Application;
import android.view.View;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

public class ConnectSmartDevicesViewModel extends BaseViewModel {

    public ConnectSmartDevicesViewModel(Application application) {
        super(application, new DisposableHolder());
    }


    public void onConnectDevice(View view) {
    }
}
