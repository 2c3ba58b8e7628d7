/*
 * Adapts a UserHomeData for a user's home header: getters return avatar, nickname, fan count text,
 * badge text and follow status, each falling back to an empty string or 0 when no data was given.
 * self records whether the profile belongs to the logged-in account, and openUserDetail navigates
 * to the user detail route with the uid.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.goskibase.basebean.user.UserHomeData;

public class UserHomeViewModel extends BaseObservable  {
    UserHomeData userHome;
    public ObservableField<Boolean> showFollow = new ObservableField<>(false);
    public ObservableField<Boolean> self = new ObservableField<>(false);

    public UserHomeViewModel(UserHomeData userHome) {
        this.userHome = userHome;
        if(userHome!=null){
            // self is computed once here by comparing the profile uid with the current account's
            // user id; it stays false when userHome is null.
            this.self.set(userHome.getUid()== Account.getCurrentAccount().getUserId());
        }
    }




    public String getAvatar() {
        if(userHome!=null) {
            return userHome.getAvatar();
        }
        return "";
    }

    public String getFansText() {
        if(userHome!=null) {
            // The raw fan number is passed through formatCount before display.
            return CommonUtils.formatCount(userHome.getFansNum());
        }
        return "";
    }


    public String getBadgeDesc() {
        if(userHome!=null) {
            return userHome.firstBadgeDesc();
        }
        return "";
    }

    public String getNickName() {
        if(userHome!=null) {
            return userHome.getNickName();
        }
        return "";
    }

    /**
     * Delegates to getNextChangeFollowStatus; 0 when there is no data.
     */
    public int getNextFollowStatus() {
        if(userHome!=null) {
            return userHome.getNextChangeFollowStatus();
        }
        return 0;
    }

    public UserDat getUserHome() {
        return userHome;
    }

    public int getCurrentFollowStatus() {
        if(userHome!=null) {
            return userHome.getCurrentFollowStatus();
        }
        return 0;
    }

    /**
     * Returns the current value of showFollow.
     */
    public boolean isShowFollow() {
        return showFollow.get();
    }

    /**
     * The View argument is not read; the uid is passed to the route as a string extra.
     */
    public void openUserDetail(View v) {
        ARouter.getInstance()
                .build("/mine/userdetailinfo")
                .withString("uid",String.valueOf(userHome.getUid()))
                .navigation();
    }
}
