/*
 * Presents one user from UserHomeData in a data-bound list row, reading each value from the
 * wrapped data at call time. The fans count is turned into a string, and the current and next
 * follow status are passed through as ints.
 */
package com.renrilio.minecomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.goskibase.basebean.user.UserHomeData;

public class UserHomeItemViewModel extends BaseObservable {

    UserHomeData userHomeData;
    public UserHomeItemViewModel(UserHomeData userHomeData) {
        new ObservableField<>("");
        this.userHomeData = userHomeData;
    }

    public String getAvatar() {
        return userHomeData.getAvatar();
    }

    public String getFirstBadgeDesc() {
        return userHomeData.firstBadgeDesc();
    }

    public String getFansCount() {
        return String.valueOf( userHomeData.getFans());
    }

    public String getUsername() {
        return userHomeData.getUsername();
    }

    public int getNextChangeFollowStatus() {
        return userHomeData.getNextChangeFollowStatus();
    }

    public int getCurrentFollowStatus() {
        return userHomeData.getCurrentFollowStatus();
    }

    public String getCreateDateStr() {
        return userHomeData.getCreateDateStr();
    }

    public String getUserId() {
        return userHomeData.getUserId();
    }

    /**
     * Returns the wrapped object itself, so changes a caller makes to it show in this row's
     * getters.
     */
    public UserHomeData getUserHomeData(){ return userHomeData;}


}
