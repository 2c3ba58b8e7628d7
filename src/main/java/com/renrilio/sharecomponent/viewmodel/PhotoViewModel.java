/*
 * Only forwards the application and a new DisposableHolder to BaseViewModel; it declares no state
 * and no requests.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

public class PhotoViewModel extends BaseViewModel {
    public PhotoViewModel(Application application) {
        super(application, new DisposableHolder());
    }
}
