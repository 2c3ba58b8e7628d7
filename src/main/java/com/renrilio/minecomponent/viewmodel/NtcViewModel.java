/*
 * Holds one data-bound text field and no requests or other state.
 */
package com.renrilio.minecomponent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

public class NtcViewModel extends BaseViewModel {


    /**
     * Starts as "" rather than null, so bound views read a non-null value until it is set.
     */
    public ObservableField<String> text = new ObservableField<>("");

    public NtcViewModel(@NonNull Application application) {
        super(application, new DisposableHolder());
    }
}
