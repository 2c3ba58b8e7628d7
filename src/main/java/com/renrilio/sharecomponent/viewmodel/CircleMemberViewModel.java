/*
 * Builds one member row of a circle's member list from a UserDat, the row position and the
 * viewer's owner level. Owners (ownType 2) and managers (ownType 1) get a role label. Other
 * members get a rank icon for the first three positions and a 1-based number after that.
 * onSettingsClick opens the circle settings route with the user id, the tag name set through
 * setTagName, and role flags.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.sharecomponent.R;

/**
 * 成员的ViewModel
 */
public class CircleMemberViewModel extends BaseObservable {
    //数据
    private int ownType;
    private String userId;
    private String tagName;

    public ObservableField<String> rankText = new ObservableField<>("");
    public ObservableField<Boolean> managerFlag = new ObservableField<>(false);
    public ObservableField<String> nickName = new ObservableField<>("");
    public ObservableField<String> avatarUrl = new ObservableField<>("");
    public ObservableField<Integer> rankIcon = new ObservableField<>(-1);
    public ObservableField<String> levelText = new ObservableField<>("");
    public ObservableField<String> activityText = new ObservableField<>("");
    public ObservableField<Boolean> ownerFlag = new ObservableField<>(false);
    private int ownerLevel;

    public ObservableField<Boolean> showActivity = new ObservableField<>(false);

    public CircleMemberViewModel(UserDat user, int index, int ownerLevel, String rankText) {
        new ObservableField<>("");
        // A null user returns early and leaves every field at its default, including userId and
        // ownerLevel.
        if (null == user) return;
        this.ownerLevel = ownerLevel;
        avatarUrl.set(user.getAvatar());
        userId = user.getUserId();
        ownType = user.getOwnType();
        if (ownType == 2) {
            levelText.set("圈主");
        } else if (ownType == 1) {
            levelText.set("管理");
        } else {
            // Index 0 to 2 set the top1 to top3 icons and leave levelText empty; index 3 shows
            // "4".
            switch (index) {
                case 0:
                    rankIcon.set(R.mipmap.share_kol_top1);
                    break;
                case 1:
                    rankIcon.set(R.mipmap.share_kol_top2);
                    break;
                case 2:
                    rankIcon.set(R.mipmap.share_kol_top3);
                    break;
                default:
                    levelText.set(String.valueOf(index + 1));
                    break;
            }
        }

        nickName.set(user.getNickName());
        // Flags members whose ownType is below ownerLevel. With ownerLevel 2, a manager (1) and a
        // plain member (0) are flagged, but another owner is not.
        managerFlag.set(user.getOwnType() < ownerLevel);
        this.rankText.set(rankText);

        // Owners and managers hide the activity line; everyone else shows rVshow as "活跃度:<value>".
        if (ownType > 0) {
            activityText.set("");
            showActivity.set(false);
        } else {
            activityText.set(String.format("活跃度:%1$s", user.getrVshow()));
            showActivity.set(true);
        }
    }

    public int getOwnType() {
        return ownType;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * tagName is null unless setTagName ran before the click. isOwner comes from the viewer's
     * ownerLevel, while isManager comes from the member's own ownType.
     */
    public void onSettingsClick(View view) {
        ARouter.getInstance().build("/share/circleset")
                .withString("userId", getUserId())
                .withString("tagName", tagName)
                .withBoolean("isManager", getOwnType() == 1)
                .withBoolean("isOwner", ownerLevel == 2)
                .navigation();
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
