/*
 * View model whose only state is an observable title string, initially empty, for layout binding;
 * it issues no requests of its own.
 */
package com.renrilio.minecomponent.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

public class FollowingActivityViewModel extends BaseViewModel {
    public ObservableField<String> title = new ObservableField<>("");
    public FollowingActivityViewModel(Application application) {
        super(application, new DisposableHolder());
    }
}
