/*
 * Abstract base for payment view models; each subclass passes only its Application and receives a
 * new DisposableHolder through BaseViewModel.
 */
package com.renrilio.goskibase.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

public abstract class PayBaseViewModel extends BaseViewModel {

    public PayBaseViewModel(@NonNull Application application) {
        super(application, new DisposableHolder());
    }
}
