/*
 * A view model with no state or actions, which passes the application and a new DisposableHolder
 * to BaseViewModel.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.app.Application;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

public class NonImplViewModel extends BaseViewModel {

    public NonImplViewModel(Application application) {
        super(application, new DisposableHolder());
    }
}
