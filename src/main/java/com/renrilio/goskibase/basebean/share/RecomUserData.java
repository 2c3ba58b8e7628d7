/*
 * Gson-mapped bean describing a recommended user: profile fields, badges, shared posts, photos,
 * distance and a follow status. The follow status carries the only changing state.
 * getCurrentFollowStatus reads it as a 0, 1 or 2 display code, getNextChangeFollowStatus advances
 * it and returns the new code, and isFollowing tests raw values. isZoneTalent scans the badges for
 * one name.
 */
package com.renrilio.goskibase.basebean.share;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.user.BadgeBean;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.goskibase.utils.FollowStatus;

import java.util.List;

public class RecomUserData {
    private int actNum;
    private String avatar;
    @SerializedName("user_info")
    @Expose
    private UserDat userInfo;
    private List<BadgeBean> badge;
    private List<ShareDat> share;
    private String careMessage;
    private List<PhotoDat> photo;
    private int followStatus;
    private double distance;
    private long uid;
    private String username;
    private String tag;
    private long lk_id;


    public int getActNum() {
        return actNum;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<BadgeBean> getBadge() {
        return badge;
    }

    public String getCareMessage() {
        return careMessage;
    }

    /**
     * @return 0 未关注，1 已关注，2 互相关注
     */
    public int getCurrentFollowStatus(){
        // FOLLOWING maps to 1 and MUTUAL to 2; every other status, FOLLOWED_BY included, reports
        // 0.
        if (followStatus == FollowStatus.FOLLOWING) {
            return 1;
        } else if (followStatus == FollowStatus.MUTUAL) {
            // 互相关注
            return 2;
        }
        return 0;
    }

    public String getDistance() {
        // Appends km to the double's default text, so 2.5 gives "2.5km" and 3 gives "3.0km".
        return distance+"km";
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public long getLikeId() {
        return lk_id;
    }

    /**
     * 切换到下一个关注状态
     * @return 0 未关注，1 已关注，2 互相关注
     */
    public int getNextChangeFollowStatus() {
        // Stores the next status and returns its display code. UNFOLLOWED becomes FOLLOWING (1),
        // FOLLOWED_BY becomes MUTUAL (2), MUTUAL goes back to FOLLOWED_BY (0), and anything else,
        // FOLLOWING included, becomes UNFOLLOWED (0). Because each call changes followStatus, two
        // calls in a row return UNFOLLOWED, FOLLOWED_BY and MUTUAL to where they started.
        if (followStatus == FollowStatus.UNFOLLOWED) {
            followStatus = FollowStatus.FOLLOWING;
            return 1;
        } else if (followStatus == FollowStatus.FOLLOWED_BY) {
            followStatus = FollowStatus.MUTUAL;
            return 2;
        } else if (followStatus == FollowStatus.MUTUAL) {
            followStatus = FollowStatus.FOLLOWED_BY;
            return 0;
        } else {
            followStatus=FollowStatus.UNFOLLOWED;
            return 0;
        }
    }

    public List<PhotoDat> getPhoto() {
        return photo;
    }

    public List<ShareDat> getShare() {
        return share;
    }

    public String getTag() {
        return tag;
    }

    public long getUid() {
        return uid;
    }

    public UserDat getUserInfo() {
        return userInfo;
    }

    public String getUsername() {
        return username;
    }

    public boolean isFollowing() {
        boolean followed;
        // Compares raw integers rather than FollowStatus constants; the result is true only for 1
        // and 3.
        if (followStatus == 1 || followStatus == 3) {
            followed = true;
        } else {
            followed = false;
        }
        return followed;
    }

    public boolean isZoneTalent() {
        // Returns true as soon as any badge's name equals got_talent; a null or empty badge list
        // gives false.
        if (getBadge() != null && getBadge().size() > 0) {
            for (BadgeBean badgeBean : getBadge()) {
                if (!TextUtils.isEmpty(badgeBean.getName())) {
                    if ("got_talent".equals(badgeBean.getName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBadge(List<BadgeBean> badge) {
        this.badge = badge;
    }

    public void setCareMessage(String careMessage) {
        this.careMessage = careMessage;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setPhoto(List<PhotoDat> photo) {
        this.photo = photo;
    }

    public void setShare(List<ShareDat> share) {
        this.share = share;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
