/*
 * Adds nothing to BaseViewModel; its constructor only passes the application and a new
 * DisposableHolder to BaseViewModel.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

public class DiscoverSkiResortsViewModel extends BaseViewModel {
    public DiscoverSkiResortsViewModel(Application application) {
        super(application, new DisposableHolder());
    }

}
