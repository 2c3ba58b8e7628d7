/*
 * Handles the settings screen's logout button. Each tap records an analytics event and posts true
 * on logoutLiveData for an observer to act on.
 */
package com.renrilio.goskibase.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.umeng.analytics.MobclickAgent;

public class SettingViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> logoutLiveData;

    public SettingViewModel(Application app) {
        super(app,new DisposableHolder());
        new ObservableField<>();
        logoutLiveData = new MutableLiveData<>();
    }

    /**
     * The event is logged before the post, so it is recorded even when no observer is active.
     */
    public void onLogoutClick(View view) {
        MobclickAgent.onEvent(getContext(), "v3_my_more_settings_out");
        logoutLiveData.postValue(true);
    }

    public MutableLiveData<Boolean> getLogoutLiveData() {
        return logoutLiveData;
    }
}
