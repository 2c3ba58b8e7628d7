/*
 * Holds a user's profile-home data on top of the base UserDat fields. Gson fills it from JSON,
 * with several keys renamed through @SerializedName, and it moves between Android components as a
 * Parcelable. The derived getters read the badge list, the equipment code and the speed summary,
 * so callers need not repeat the null and range checks. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order, after the parent's own fields, or every later
 * value is read from the wrong position.
 */
package com.renrilio.goskibase.basebean.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.skitracks.SkiDataUserSummary;
import com.renrilio.goskibase.basebean.tracks.StartTracksPageData;

import java.util.Date;
import java.util.List;

public class UserHomeData extends UserDat {

    private int amount;
    private long matchNew;
    private int newFriend;
    private int snowball; // 小雪球数量
    private long maxHBID;
    private SkiDataUserSummary speed;
    /**
     * Kept apart from create_date below: getCreateDate returns this Date and getCreateDateStr
     * returns the string, and nothing here converts one into the other.
     */
    private Date createDate;
    private String create_date; // 加入时间
    private String guk;
    @SerializedName("is_password")
    @Expose
    private boolean isPassword; // 是否设置了密码

    private List<BadgeBean> badge; // 称号
    private int cup_num; // 奖杯数量
    private int equipment; //装备类型: 1单板，2双板，3单双板都有
    private String jifenqiandao;
    private String accredit;
    private String huizhang;
    private String hongbao;
    @SerializedName(value = "r_share_url", alternate = "shr_url")
    @Expose
    private String shareUrl; // 分享地址
    @SerializedName(value = "banchang_url")
    @Expose
    private String bcUrl; // 板场信息跳转地址
    private String member; // 成员title
    private String laudUrl; // 点赞跳转地址
    @SerializedName(value = "laxin_url")
    @Expose
    private String laxinUrl; // 拉新链接
    private long lastBuyPhotoID;
    private long lastFavPhotoID;
    @SerializedName(value = "skitop")
    @Expose
    private StartTracksPageData.SkiTop skitop;
    private String usertag;

    /**
     * Only the three base values are set here; every other field keeps its Java default (0, false
     * or null) until Gson or the Parcel constructor fills it.
     */
    public UserHomeData(long id, String nickname, String avatar) {
        super(id, nickname, avatar);
    }


    /**
     * Returns null when the list is null or empty, so callers must check the result before using
     * it.
     */
    public BadgeBean firstBadge() {
        return badge != null && badge.size() > 0 ? badge.get(0) : null;
    }


    /**
     * Returns the first badge's key, not its name. A null or empty list yields "", though a
     * present badge can still return its own null key.
     */
    public String firstBadgeDesc() {
        return badge != null && badge.size() > 0 ? badge.get(0).getKey() : "";
    }


    /**
     * Uses the same guard as firstBadgeDesc but returns the first badge's name.
     */
    public String firstBadgeName() {
        return badge != null && badge.size() > 0 ? badge.get(0).getName() : "";
    }


    public String getAccredit() {
        return accredit;
    }

    public int getAmount() {
        return this.amount;
    }

    public List<BadgeBean> getBadge() {
        return badge;
    }

    public String getBcUrl() {
        return bcUrl;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getCreateDateStr() {
        return create_date;
    }

    public int getCupNum() {
        return cup_num;
    }

    public int getEquipment() {
        return equipment;
    }

    public String getGuk() {
        return guk;
    }

    public String getHongbao() {
        return hongbao;
    }

    public String getHuizhang() {
        return huizhang;
    }

    public String getJifenqiandao() {
        return jifenqiandao;
    }

    public long getLastBuyPhotoID() {
        return lastBuyPhotoID;
    }

    public long getLastFavPhotoID() {
        return lastFavPhotoID;
    }

    public String getLaudUrl() {
        return laudUrl;
    }

    public String getLaxinUrl() {
        return laxinUrl;
    }

    public long getMatchNew() {
        return matchNew;
    }

    public long getMaxHBID() {
        return maxHBID;
    }

    public String getMember() {
        return member;
    }

    public int getNewFriend() {
        return newFriend;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public StartTracksPageData.SkiTop getSkitop() {
        return skitop;
    }

    public int getSnowball() {
        return snowball;
    }

    public SkiDataUserSummary getSpeed() {
        return this.speed;
    }

    /**
     * Divides the summary's sumDistance by 1000 and truncates to an int: 12345 gives 12 and 999
     * gives 0. A missing summary or a total that is not positive gives 0.
     */
    public int getTotalSumDistance() {
        return this.speed != null && this.speed.getSumDistance() > 0 ? (int) (this.speed.getSumDistance() / 1000) : 0;
    }

    public String getUsertag() {
        return usertag;
    }

    /**
     * 是否单板双板都玩
     */
    public boolean isLikeBoth() {
        // Only the exact code 3 counts. For any code outside 1 to 3, such as the default 0, all
        // three equipment checks return false.
        return this.equipment == 3;
    }


    /**
     * 是否是双板党
     */
    public boolean isLikeSki() {
        return this.equipment == 2;
    }


    /**
     * 是否是单板党
     */
    public boolean isLikeSnb() {
        return this.equipment == 1;
    }

    public boolean isPassword() {
        return isPassword;
    }

    /**
     * 是不是认证过的达人
     */
    public boolean isZoneTalent() {
        // Returns true as soon as any badge, not only the first, has a non-null, non-empty name. A
        // null or empty list, or a list whose badges all lack names, gives false.
        if (getBadge() != null && getBadge().size() > 0) {
            for (BadgeBean vo : getBadge()) {
                if (!TextUtils.isEmpty(vo.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBadge(List<BadgeBean> badge) {
        this.badge = badge;
    }

    public void setEquipment(int equipment) {
        this.equipment = equipment;
    }

    public void setGuk(String guk) {
        this.guk = guk;
    }

    public void setLastFavPhotoID(long lastFavPhotoID) {
        this.lastFavPhotoID = lastFavPhotoID;
    }

    public void setLaudUrl(String laudUrl) {
        this.laudUrl = laudUrl;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public void setNewFriend(int newFriend) {
        this.newFriend = newFriend;
    }

    public void setPassword(boolean password) {
        isPassword = password;
    }

    public void setSkitop(StartTracksPageData.SkiTop skitop) {
        this.skitop = skitop;
    }

    public void setUsertag(String usertag) {
        this.usertag = usertag;
    }

    @Override
    public int describeContents() {
        // 0 means the parceled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first, matching the super(in) call in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.amount);
        dest.writeInt(this.newFriend);
        dest.writeInt(this.snowball);
        dest.writeLong(this.maxHBID);
        // writeParcelable writes a null marker for a null speed, and readParcelable turns that
        // marker back into null.
        dest.writeParcelable(this.speed, flags);
        // A null date is written as -1 and read back as null; any other date travels as its epoch
        // milliseconds.
        dest.writeLong(this.createDate != null ? this.createDate.getTime() : -1);
        dest.writeString(this.create_date);
        dest.writeString(this.guk);
        // The boolean travels as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte(this.isPassword ? (byte) 1 : (byte) 0);
        // writeTypedList writes -1 for a null list, and createTypedArrayList then returns null, so
        // a null badge list comes back as null.
        dest.writeTypedList(this.badge);
        dest.writeInt(this.cup_num);
        dest.writeInt(this.equipment);
        dest.writeString(this.jifenqiandao);
        dest.writeString(this.accredit);
        dest.writeString(this.huizhang);
        dest.writeString(this.hongbao);
        dest.writeString(this.shareUrl);
        dest.writeString(this.bcUrl);
        dest.writeString(this.member);
        dest.writeString(this.laudUrl);
        dest.writeString(this.laxinUrl);
        dest.writeLong(this.lastBuyPhotoID);
        dest.writeLong(this.lastFavPhotoID);
        dest.writeString(this.usertag);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must go at the
     * same position in both methods.
     */
    protected UserHomeData(Parcel in) {
        super(in);
        this.amount = in.readInt();
        this.newFriend = in.readInt();
        this.snowball = in.readInt();
        this.maxHBID = in.readLong();
        this.speed = in.readParcelable(SkiDataUserSummary.class.getClassLoader());
        long tmpCreateDate = in.readLong();
        this.createDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
        this.create_date = in.readString();
        this.guk = in.readString();
        this.isPassword = in.readByte() != 0;
        // Each element is rebuilt through BadgeBean.CREATOR, pairing with writeTypedList on the
        // writing side.
        this.badge = in.createTypedArrayList(BadgeBean.CREATOR);
        this.cup_num = in.readInt();
        this.equipment = in.readInt();
        this.jifenqiandao = in.readString();
        this.accredit = in.readString();
        this.huizhang = in.readString();
        this.hongbao = in.readString();
        this.shareUrl = in.readString();
        this.bcUrl = in.readString();
        this.member = in.readString();
        this.laudUrl = in.readString();
        this.laxinUrl = in.readString();
        this.lastBuyPhotoID = in.readLong();
        this.lastFavPhotoID = in.readLong();
        this.usertag = in.readString();
    }

    /**
     * Lets Android rebuild instances and arrays of this class from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<UserHomeData> CREATOR = new Parcelable.Creator<UserHomeData>() {
        public UserHomeData createFromParcel(Parcel source) { return new UserHomeData(source); }
        public UserHomeData[] newArray(int size) { return new UserHomeData[size]; }
    };
}
