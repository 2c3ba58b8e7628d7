/*
 * Holds no state and sends no requests; it only passes the application and a new DisposableHolder
 * to BaseViewModel.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

public class MyCircleViewModel extends BaseViewModel {
    public MyCircleViewModel(Application application) {
        super(application, new DisposableHolder());
    }
}
