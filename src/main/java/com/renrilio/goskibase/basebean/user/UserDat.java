/*
 * Represents a user profile that Gson parses from JSON and that travels between Android components
 * as a Parcelable, with BaseSort's state written and read before its own. Several getters do more
 * than return a field. getAvatar resolves a relative path and caches the result, getNickName reads
 * a per-uid alias from the current Account's friend map, and getNextChangeFollowStatus advances
 * the follow state. setNickName writes the alias into that same map, so later getNickName calls
 * for the uid read it back from there. writeToParcel and the Parcel constructor must list fields
 * in the same order.
 */
package com.renrilio.goskibase.basebean.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.common.component.basiclib.BaseApplication;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.BaseSort;
import com.renrilio.goskibase.basebean.share.PhotographerDta;
import com.renrilio.goskibase.config.UrlConfig;
import com.renrilio.goskibase.utils.FollowStatus;

public class UserDat extends BaseSort implements Parcelable {
    public final static int USER_ADMIN  = 1;
    public final static int USER_OWER = 2;
    @SerializedName("uid")
    @Expose
    private long uid;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("selfdom")
    @Expose
    private String selfDesc;
    /**
     * The -1 default applies when a constructor runs; the Parcel constructor then overwrites it
     * with the stored value.
     */
    @SerializedName("gender")
    @Expose
    private int gender = -1;
    @SerializedName("avatar")
    @Expose
    private String avatar;

    /**
     * With alternate, Gson fills the field from either key; if one object contains both keys, the
     * one processed last wins.
     */
    @SerializedName(value = "fans", alternate = {"r_fans"})
    @Expose
    private int fans;
    @SerializedName(value = "be_likes",alternate = {"r_be_likes"})
    @Expose
    private int beLikes;
    @SerializedName("r_avatar")
    @Expose
    private String rAvatar;
    @SerializedName("likes")
    @Expose
    private int likes;
    @SerializedName("shares")
    @Expose
    private int shares;
    @SerializedName("tags")
    @Expose
    private int tags;
    private String cover;
    @SerializedName("follows")
    @Expose
    private int follows;
    @SerializedName(value = "points",alternate = {"point"})
    @Expose
    private int points;
    @Expose
    private String nickName;
    @SerializedName("province")
    @Expose
    private String province;
    private String from;
    private String city;
    @SerializedName("r_lv")
    @Expose
    private UserLevelDat rLv;
    @SerializedName(value = "followStatus", alternate = {"FollowStatus"})
    @Expose
    private int followStatus;
    @SerializedName("allowChat")
    @Expose
    private int allowChat;


    private String sug_msg;

    private String sumDistance;
    private String sumSkiCount;

    private String ufans;

    private String selfdomForOfficial;

    @SerializedName("r_vshow")
    @Expose
    private long rVshow;

    @SerializedName("own_type")
    @Expose
    private int ownType;

    /**
     * Used as a bit set; isPhotoGraph tests bit 1.
     */
    @SerializedName("got_talent")
    @Expose
    private int gotTalent;

    @SerializedName("vip_code")
    @Expose
    private String vipCode;

    @SerializedName("memberPic")
    @Expose
    private MemberPic memberPic;


    /**
     * Has no annotations and is filled here only from the Parcel.
     */
    private PhotographerDta photographer;

    /**
     * Sets just these three fields; counts stay 0, objects stay null and gender stays -1.
     */
    public UserDat(long uid, String avatar, String username) {
        this.uid = uid;
        this.avatar = avatar;
        this.username = username;
    }

    public int getAllowChat() {
        return allowChat;
    }

    public String getAvatar() {
        // Falls back to rAvatar when avatar is null or empty, even if rAvatar is empty too.
        if (TextUtils.isEmpty(avatar)) {
            return rAvatar;
        }
        // An absolute http or https value is returned unchanged. A relative one is replaced in the
        // field, so later calls and writeToParcel see the resolved value. rAvatar wins when it is
        // non-empty. Otherwise the resource base URL is prefixed: base B with avatar "a/b.png"
        // gives B + "a/b.png".
        if (!avatar.startsWith("http://") && !avatar.startsWith("https://")) {
            if (TextUtils.isEmpty(rAvatar)) {
                avatar = UrlConfig.getInstance(BaseApplication.getAppContext()).getResUrl() + avatar;
            } else {
                avatar = rAvatar;
            }
        }
        return avatar;
    }

    public int getBeLikes() {
        return beLikes;
    }

    public String getCity() {
        return city;
    }

    public String getCover() {
        return cover;
    }

    /**
     * Maps the raw state to codes that do not depend on FollowStatus's own values: FOLLOWING gives
     * 1, MUTUAL gives 2, and anything else, including FOLLOWER_ONLY, gives 0.
     */
    public int getCurrentFollowStatus() {
        if (this.followStatus == FollowStatus.FOLLOWING) {
            return 1;
        } else if (this.followStatus == FollowStatus.MUTUAL) {
            return 2;
        }
        return 0;
    }

    public int getFans() {
        return fans;
    }

    public int getFansNum() {
        return fans;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public int getFollows() {
        return follows;
    }

    public String getFrom() {
        return from;
    }

    public int getGender() {
        return gender;
    }

    public int getLikedNum() {
        return beLikes;
    }

    public int getLikes() {
        return likes;
    }

    public String getLocation() {
        // Joins the first word of province with city. Province "A B" and city "C" give "A C", an
        // empty city gives just "A", and a null province with city "C" gives " C".
        return getSimpleProvince() + (TextUtils.isEmpty(city) ? "" : " " + city);
    }

    /**
     * Despite the name, this changes the state: it moves not-following to following, follower-only
     * to mutual, mutual to follower-only and everything else to not-following, then returns the
     * new code (1, 2 or 0).
     */
    public int getNextChangeFollowStatus() {
        if (this.followStatus == FollowStatus.NOT_FOLLOWING) {
            this.followStatus = FollowStatus.FOLLOWING;
            return 1;
        } else if (this.followStatus == FollowStatus.FOLLOWER_ONLY) {
            this.followStatus = FollowStatus.MUTUAL;
            return 2;
        } else if (this.followStatus == FollowStatus.MUTUAL) {
            this.followStatus = FollowStatus.FOLLOWER_ONLY;
            return 0;
        } else {
            this.followStatus = FollowStatus.NOT_FOLLOWING;
            return 0;
        }
    }

    public String getNickName() {
        // For a non-zero uid the map lookup overwrites nickName on every call, with null when no
        // alias exists, so a nickName from JSON or the Parcel is used only when uid is 0.
        if (uid != 0) {
            nickName = Account.getCurrentAccount().getFriendUid().get(String.valueOf(uid));
        }
        // An empty or null alias falls back to username, which may itself be null.
        if (TextUtils.isEmpty(nickName)) {
            nickName = username;
        }
        return nickName;
    }

    public int getOwnType() {
        return ownType;
    }

    public int getPoints() {
        return points;
    }

    public String getProvince() {
        return province;
    }

    public String getSelfDesc() {
        return selfDesc;
    }

    public String getSelfdomForOfficial() {
        return selfdomForOfficial;
    }

    public int getShares() {
        return shares;
    }

    public String getSimpleProvince() {
        // The length check covers strings made only of spaces, which split to an empty array. "X
        // Y" gives "X", while " X" gives "" because its first piece is empty.
        if (province != null && province.split(" ").length > 0)
            return province.split(" ")[0];
        else
            return "";
    }

    public String getSuggestMsg() {
        return sug_msg;
    }

    public String getSumDistance() {
        return sumDistance;
    }

    public String getSumSkiCount() {
        return sumSkiCount;
    }

    public int getTags() {
        return tags;
    }

    @Override
    public String getTitle() {
        return username;
    }

    public String getUfans() {
        return ufans;
    }

    public long getUid() {
        return uid;
    }

    public String getUserId() {
        return Long.toString(uid);
    }

    public String getUsername() {
        return username;
    }

    public String getrAvatar() {
        return rAvatar;
    }

    public UserLevelDat getrLv() {
        return rLv;
    }

    public long getrVshow() {
        return rVshow;
    }

    public boolean hasFollowed() {
        // Any non-zero raw value counts as followed.
        return followStatus != 0;
    }

    public boolean isAllowChat() {
        return allowChat == 1;
    }

    public boolean isFollowing() {
        // Tests the raw values 1 and 3 directly instead of going through the FollowStatus
        // constants.
        return followStatus == 1 || followStatus == 3;
    }

    public boolean isPhotoGraph() {
        // Shifts bit 1 down and masks it. gotTalent 2, 3 or 6 gives true, and 0 or 1 gives false.
        return ((gotTalent >> 1) & (1)) == 1;
    }

    public boolean isVip() {
        // Only the exact string "06" qualifies; putting the constant first makes a null vipCode
        // give false.
        return "06".equals(vipCode);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFansNum(int fans) {
        this.fans = fans;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLikedNum(int beLikes) {
        this.beLikes = beLikes;
    }

    public void setNickName(String nickName) {
        // Keys the friend map by the decimal uid, so uid 0 stores under "0". The map is changed in
        // place and then passed back to setFriendUid, so whatever that setter does on assignment
        // also runs.
        Account.getCurrentAccount().getFriendUid().put(String.valueOf(uid), nickName);
        Account.getCurrentAccount().setFriendUid(Account.getCurrentAccount().getFriendUid());
        this.nickName = nickName;
    }

    public void setOwnType(int ownType) {
        this.ownType = ownType;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSelfDesc(String selfDesc) {
        this.selfDesc = selfDesc;
    }

    public void setSumDistance(String sumDistance) {
        this.sumDistance = sumDistance;
    }

    public void setSumSkiCount(String sumSkiCount) {
        this.sumSkiCount = sumSkiCount;
    }

    public void setUfans(String ufans) {
        this.ufans = ufans;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVipCode(String vipCode) {
        this.vipCode = vipCode;
    }

    public void setrAvatar(String rAvatar) {
        this.rAvatar = rAvatar;
    }

    public void setMemberPic(MemberPic memberPic) {
        this.memberPic = memberPic;
    }

    public MemberPic getMemberPic() {
        return memberPic;
    }

    public PhotographerDta getPhotographer() {
        return photographer;
    }

    public static class MemberPic {

        private String url;
        private float w;
        private float h;

        public float getH() {
            return h;
        }

        public String getUrl() {
            return url;
        }

        public float getW() {
            return w;
        }

        public void setH(float h) {
            this.h = h;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setW(float w) {
            this.w = w;
        }
    }
    /**
     * Android finds this static field to rebuild a UserDat; it delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<UserDat> CREATOR = new Creator<UserDat>() {
        @Override
        public UserDat createFromParcel(Parcel in) {
            return new UserDat(in);
        }

        @Override
        public UserDat[] newArray(int size) {
            return new UserDat[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseSort's data goes first, matching super(in) in the reading constructor. Every later
        // field must keep the same position and type in both lists.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.uid);
        dest.writeString(this.username);
        dest.writeString(this.selfDesc);
        dest.writeInt(this.gender);
        dest.writeString(this.avatar);
        dest.writeInt(this.fans);
        dest.writeInt(this.beLikes);
        dest.writeString(this.rAvatar);
        dest.writeInt(this.likes);
        dest.writeInt(this.shares);
        dest.writeInt(this.tags);
        dest.writeString(this.cover);
        dest.writeInt(this.follows);
        dest.writeInt(this.points);
        dest.writeString(this.nickName);
        dest.writeString(this.province);
        dest.writeString(this.from);
        dest.writeString(this.city);
        dest.writeParcelable(this.rLv, flags);
        dest.writeInt(this.followStatus);
        dest.writeInt(this.allowChat);
        dest.writeString(this.sug_msg);
        dest.writeString(this.sumDistance);
        dest.writeString(this.sumSkiCount);
        dest.writeString(this.ufans);
        dest.writeString(this.selfdomForOfficial);
        dest.writeLong(this.rVshow);
        dest.writeInt(this.ownType);
        dest.writeInt(this.gotTalent);
        dest.writeString(this.vipCode);
        // A null photographer is allowed; writeParcelable and readParcelable both handle null.
        dest.writeParcelable(this.photographer, flags);
    }

    protected UserDat(Parcel in) {
        // Reads in exactly the order writeToParcel wrote. The nested parcelables use their own
        // classes' loaders so their CREATOR fields can be found.
        super(in);
        this.uid = in.readLong();
        this.username = in.readString();
        this.selfDesc = in.readString();
        this.gender = in.readInt();
        this.avatar = in.readString();
        this.fans = in.readInt();
        this.beLikes = in.readInt();
        this.rAvatar = in.readString();
        this.likes = in.readInt();
        this.shares = in.readInt();
        this.tags = in.readInt();
        this.cover = in.readString();
        this.follows = in.readInt();
        this.points = in.readInt();
        this.nickName = in.readString();
        this.province = in.readString();
        this.from = in.readString();
        this.city = in.readString();
        this.rLv = in.readParcelable(UserLevelDat.class.getClassLoader());
        this.followStatus = in.readInt();
        this.allowChat = in.readInt();
        this.sug_msg = in.readString();
        this.sumDistance = in.readString();
        this.sumSkiCount = in.readString();
        this.ufans = in.readString();
        this.selfdomForOfficial = in.readString();
        this.rVshow = in.readLong();
        this.ownType = in.readInt();
        this.gotTalent = in.readInt();
        this.vipCode = in.readString();
        this.photographer = in.readParcelable(PhotographerDta.class.getClassLoader());
    }
}
