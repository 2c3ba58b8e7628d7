/*
 * A bare view model that only passes the application and a new DisposableHolder to BaseViewModel
 * and adds no state or behaviour of its own.
 */
package com.renrilio.mediacomponent.viewmodel;

import android.app.Application;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

public class VideoPerviewViewModel extends BaseViewModel {

    public VideoPerviewViewModel(Application application) {
        super(application, new DisposableHolder());
    }
}
