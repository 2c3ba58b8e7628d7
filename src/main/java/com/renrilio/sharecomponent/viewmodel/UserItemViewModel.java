/*
 * Adapts one user for a photo filter list, binding name and avatar and tracking a checked flag
 * that starts false.
 */
package com.renrilio.sharecomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.sharecomponent.widget.photofilter.PhotoFilterItem;

public class UserItemViewModel extends BaseObservable implements PhotoFilterItem {

    public ObservableField<String> name = new ObservableField<>();

    public ObservableField<String> avatar = new ObservableField<>();

    public ObservableField<Boolean> checked = new ObservableField<>();

    public String userId = "";

    public int position;

    public UserDat user;

    /**
     * u must be non-null, and pos is stored as given for callers.
     */
    public UserItemViewModel(UserDat u, int pos){
        name.set(u.getUsername());
        avatar.set(u.getAvatar());
        checked.set(false);
        userId = u.getUserId();
        position = pos;

        user = u;
    }

    /**
     * The filter value is the user name while the label is the user id, so callers matching by id
     * must use getLabel.
     */
    @Override
    public String getValue() {
        return name.get();
    }

    @Override
    public String getLabel() {
        return getUserId();
    }

    /**
     * Unboxes checked, which the constructor sets to false, so it works unless the public field is
     * later set to null.
     */
    @Override
    public boolean isChecked() {
        return checked.get();
    }

    @Override
    public void setChecked(boolean flag) {
        checked.set(flag);
    }

    public String getUserId() {
        return userId;
    }
}
