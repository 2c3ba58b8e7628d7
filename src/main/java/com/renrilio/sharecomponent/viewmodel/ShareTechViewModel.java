/*
 * A view model with no state or behaviour of its own; it only passes the application and a new
 * DisposableHolder to BaseViewModel.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

public class ShareTechViewModel extends BaseViewModel {
    public ShareTechViewModel(@NonNull Application application) {
        super(application, new DisposableHolder());
    }

}
