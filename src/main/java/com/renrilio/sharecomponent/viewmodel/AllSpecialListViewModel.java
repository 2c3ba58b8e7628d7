/*
 * Holds no state or requests of its own; it only passes the application and a new DisposableHolder
 * to BaseViewModel.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

/**
 * 所有专题
 */
public class AllSpecialListViewModel extends BaseViewModel {
    public AllSpecialListViewModel(Application application) {
        super(application, new DisposableHolder());
    }
}
