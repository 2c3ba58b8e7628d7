/*
 * View model for the personal tab; it declares no fields or methods of its own, and its
 * constructor gives the base class a new DisposableHolder.
 */
package com.renrilio.goskibase.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.msg.UnreadCountDat;

/**
 * 个人tab ViewModel
 */
public class MineViewModel extends BaseViewModel {

    public MineViewModel(@NonNull Application application) {
        super(application, new DisposableHolder());
        new ObservableField<>(new UnreadCountDat());
        new ObservableField<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }
}
