/*
 * Builds a user header's avatar and subtitle. The subtitle is either a role label or a total
 * distance, depending on distanceMode.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.basebean.user.UserDat;

public class UserHeaderViewModel extends BaseObservable {
    public ObservableField<String> avatarUrl = new ObservableField<>("");
    public ObservableField<String> subtitle = new ObservableField<>("");

    private int ownType;
    private boolean canEdit;
    private boolean distanceMode;


    public UserHeaderViewModel(UserDat userDat, boolean canEdit, boolean distanceMode) {
        // A null user returns before any field is set, so canEdit and distanceMode stay false
        // whatever was passed.
        if (null == userDat) return;
        this.ownType = userDat.getOwnType();
        this.distanceMode = distanceMode;
        avatarUrl.set(userDat.getAvatar());
        // Outside distance mode, owners get 圈主 and managers get 管理, while ownType 0 leaves the
        // subtitle empty.
        if (!distanceMode) {
            if (ownType == 2) {
                subtitle.set("圈主");
            } else if (ownType == 1) {
                subtitle.set("管理");
            }
        } else {
            // A digit-only distance goes through formatCount, and any other text is shown as is. A
            // digit string beyond int range makes parseInt throw.
            if(!TextUtils.isEmpty(userDat.getSumDistance()) && TextUtils.isDigitsOnly(userDat.getSumDistance())){
                subtitle.set(CommonUtils.formatCount(Integer.parseInt(userDat.getSumDistance())));
            }else{
                subtitle.set(userDat.getSumDistance());
            }
        }
        this.canEdit = canEdit;
    }

    public int getOwnType() {
        return ownType;
    }

    public boolean isDistanceMode() {
        return distanceMode;
    }

    public boolean isCanEdit() {
        return canEdit;
    }
}
