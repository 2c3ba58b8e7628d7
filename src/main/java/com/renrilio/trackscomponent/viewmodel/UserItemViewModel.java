/*
 * Wraps a UserDat as a list row with bindable checkable and selected flags, getters for avatar,
 * nickname and user id that return an empty string when there is no user, and navigation to the
 * user detail route. It implements ItemTyped and reports type 1.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.bean.ItemTyped;
import com.renrilio.goskibase.basebean.user.UserDat;

public class UserItemViewModel extends BaseObservable implements ItemTyped {
    public ObservableField<Boolean> checkable;
    public ObservableField<Boolean> selected;

    UserDat userDat;
    public UserItemViewModel(UserDat userDat) {
        new ObservableField<>(false);
        // Both flags start false, so a new row is neither checkable nor selected.
        checkable = new ObservableField<>(false);
        selected = new ObservableField<>(false);
        this.userDat = userDat;
    }


    public boolean isSelected() {
        return selected.get();
    }


    public String getAvatar() {
        if(userDat!=null) {
            return userDat.getAvatar();
        }
        return "";
    }

    public String getNickName() {
        if(userDat!=null) {
            return userDat.getNickName();
        }
        return "";
    }


    public UserDat getUserDat() {
        return userDat;
    }

    public String getUserId() {
        if(userDat!=null) {
            return userDat.getUserId();
        }
        return "";
    }

    public void setSelected(boolean value) {
        selected.set(value);
    }

    /**
     * Uses getUid, not getUserId, for the route's uid extra, converted with String.valueOf.
     */
    public void openUserDetail(View v) {
        ARouter.getInstance()
                .build("/mine/userdetailinfo")
                .withString("uid",String.valueOf(userDat.getUid()))
                .navigation();
    }

    /**
     * Fixed at 1 for every instance, whatever the user data.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
