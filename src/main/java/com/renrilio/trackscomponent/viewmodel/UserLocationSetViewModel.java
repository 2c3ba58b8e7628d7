/*
 * Stores the current user's location-visibility choice in preferences, under keys prefixed with
 * the user's id string, and mirrors it into TracksContentProvider. The constructor derives
 * locationHidden from a stored hide time, and each click handler saves a status or time and then
 * calls notifyClose.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.common.component.basiclib.utils.DateUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.trackscomponent.model.TracksContentProvider;

import java.util.Date;

public class UserLocationSetViewModel extends BaseViewModel{

    public ObservableField<Boolean> locationHidden = new ObservableField<>(true);
    private String userIdStr;
    private PreferenceHelper preferences;

    public UserLocationSetViewModel(Application application) {
        super(application, new DisposableHolder());
        userIdStr = Account.getCurrentAccount().getUserIdStr();
        preferences = new PreferenceHelper(getApplication(), "data_perferences");
        // a stored hide time only counts while status is not 2 (shown)
        String oldHideTime = (String) preferences.get(userIdStr + "_hide_time", "");
        // Status defaults to 2 when nothing is stored.
        int oldHideStatu = (int) preferences.get(userIdStr + "_hide_statu", 2);
        if(!TextUtils.isEmpty(oldHideTime) && oldHideStatu != 2){
            // Seconds until the stored time; the value is negative once that time has passed,
            // which sets locationHidden to true. With no stored time, or with status 2,
            // locationHidden keeps its initial true.
            long dTime = (DateUtils.parseDateTime(oldHideTime).getTime() - new Date().getTime()) / 1000;
            locationHidden.set(dTime < 0);
        }
    }

    // status 2 clears the hide time, any other status stores now plus one day
    private void saveHideStatus(int status) {
        preferences.put(userIdStr + "_hide_statu",status);
        String time = "";
        if(status != 2){
            // The int product stays below Integer.MAX_VALUE, and it is added to a long, so the sum
            // cannot overflow.
            time = DateUtils.formatDateTime(new Date(new Date().getTime() + 1000 * 60 * 60 * 24));
        }
        saveHideTime(time);
        // The position uploads carry the saved position-sharing status (0 off, 2 everyone).
        new TracksContentProvider().setShowPositionStatus(getApplication(), status == 2 ? 2 : 0);
        notifyClose();
    }

    private void saveHideTime(String time){
        preferences.put(userIdStr + "_hide_time",time);
    }
    public void onShowLocationClick(View view) {
        saveHideStatus(2);
    }

    public void onHideTodayClick(View view) {
        saveHideStatus(1);
    }

    public void onHideAlwaysClick(View view) {
        saveHideStatus(0);
    }

    /**
     * Writes only the hide time; the stored status and the provider's privacy value keep their
     * earlier values.
     */
    public void onHideOneDayClick(View view) {
        saveHideTime(DateUtils.formatDateTime(new Date(new Date().getTime() + 1000 * 60 * 60 * 24)));
        notifyClose();
    }

    public void reset() {

    }
}
