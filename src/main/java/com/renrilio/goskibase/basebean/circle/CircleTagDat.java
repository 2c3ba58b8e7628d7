/*
 * Describes one circle tag as parsed from JSON and passed between Android components as a
 * Parcelable. It carries display text, follow state, an optional CircleExtData block and comment,
 * location strings, and equipment and hot values. Display names resolve through a fallback chain:
 * showName first, then the tag with its prefix symbol removed, then the ext data's own name.
 * isRecommentCircle reads the current Account, so its result depends on that shared state. The
 * Parcel constructor must read every field in exactly the order writeToParcel writes them.
 */
package com.renrilio.goskibase.basebean.circle;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.common.component.basiclib.utils.CommonUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.ratingbar.CircleSkiAreaComment;
import com.renrilio.goskibase.basebean.user.Account;

public class CircleTagDat implements Parcelable {

    private String img;
    private String tag;
    /**
     * Any non-zero value counts as followed in hasFollowed; setFollowStatus stores the number as
     * given.
     */
    private int followStatus;
    private String type;
    @Expose
    @SerializedName("type_name")
    private String typeName;
    /**
     * Gson fills this from "show_name", or from "name" when the JSON uses that key instead.
     */
    @Expose
    @SerializedName(value = "show_name", alternate = "name")
    private String showName;
    private String desc;
    @Expose
    @SerializedName("shr_id")
    private long shrId;
    /**
     * Only the value 1 makes isSuggest true; any other value, including 2, reads as not suggested.
     */
    private int suggest;
    @Expose
    @SerializedName("ext_data")
    private CircleExtData extData;
    @Expose
    @SerializedName("r_dianping")
    private CircleSkiAreaComment comment;
    private boolean hasNewShare;
    private SkiFieldPhotoDatas photoDatas;


    /**
     * Treated as a bit mask in isRecommentCircle, where it is ANDed with the current account's
     * equipment.
     */
    private int equipment;
    private String value;
    private String shares;
    private String weatherid;
    private String province;
    private String city;
    private int hot;
    @Expose
    @SerializedName("is_circle")
    private boolean isCircle;
    @SerializedName("photo_wall_nums")
    private int photoWallNums;

    public boolean isCircle() {
        return isCircle;
    }

    public void setCircle(boolean circle) {
        isCircle = circle;
    }

    /**
     * Builds a display-only instance in which every other field keeps its default (null, 0 or
     * false), so hasFollowed is false and getExtData is null.
     */
    public CircleTagDat(String img, String showName, String desc) {
        this.img = img;
        this.showName = showName;
        this.desc = desc;
    }

    public String getCity() {
        return city;
    }

    public CircleSkiAreaComment getComment() {
        return comment;
    }

    public String getDesc() {
        return desc;
    }

    public int getEquipment() {
        return equipment;
    }

    public CircleExtData getExtData() {
        return extData;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public String getImg() {
        return img;
    }

    public SkiFieldPhotoDatas getPhotoDatas() {
        return photoDatas;
    }

    public int getPhotoWallNums() {
        return photoWallNums;
    }

    public String getProvince() {
        return province;
    }

    public String getShares() {
        return shares;
    }

    /**
     * Falls back to the tag passed through CommonUtils.removePrefixSymbol when showName is null or
     * empty; when both are null, the result depends on that helper.
     */
    public String getShowName() {
        if (TextUtils.isEmpty(showName)) {
            return CommonUtils.removePrefixSymbol(tag);
        }
        return showName;
    }

    public long getShrId() {
        return shrId;
    }

    public String getTag() {
        return tag;
    }

    /**
     * getShowName already falls back to the tag, so the ext data name is consulted only when both
     * showName and the stripped tag are empty. With no ext data the result is "", but ext data
     * that is present may still return null.
     */
    public String getTagShowName() {
        String showName = getShowName();
        if (!TextUtils.isEmpty(showName)) return showName;
        CircleExtData extData = getExtData();
        if (extData == null) return "";

        return extData.getShowName();
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getValue() {
        return value;
    }

    public String getWeatherid() {
        return weatherid;
    }

    public boolean hasFollowed() {
        return followStatus != 0;
    }

    public boolean isHasNewShare() {
        return hasNewShare;
    }

    /**
     * Requires hot above zero and at least one bit shared between this equipment and the
     * account's. For example, equipment 3 with account equipment 2 gives 3 & 2 = 2, so the result
     * is true, while equipment 1 with account 2 gives 0, so it is false.
     */
    public boolean isRecommentCircle() {
        return hot > 0 && (equipment & Account.getCurrentAccount().getEquipment()) > 0;
    }

    public boolean isSuggest() {
        return suggest == 1;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComment(CircleSkiAreaComment comment) {
        this.comment = comment;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExtData(CircleExtData extData) {
        this.extData = extData;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setHasNewShare(boolean hasNewShare) {
        this.hasNewShare = hasNewShare;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPhotoWallNums(int photoWallNums) {
        this.photoWallNums = photoWallNums;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setShares(String shares) {
        this.shares = shares;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setShrId(long shrId) {
        this.shrId = shrId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setWeatherid(String weatherid) {
        this.weatherid = weatherid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that differs from the declaration order (weatherid before
     * value, hot before equipment). The Parcel constructor reads in the same order, so adding or
     * moving a field means changing both together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img);
        dest.writeString(this.tag);
        dest.writeInt(this.followStatus);
        dest.writeString(this.type);
        dest.writeString(this.typeName);
        dest.writeString(this.showName);
        dest.writeString(this.desc);
        dest.writeLong(this.shrId);
        dest.writeInt(this.suggest);
        dest.writeParcelable(this.extData, flags);
        dest.writeParcelable(this.comment, flags);
        dest.writeString(this.weatherid);
        dest.writeString(this.value);
        dest.writeString(this.shares);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeInt(this.hot);
        dest.writeInt(this.equipment);
        // Booleans go as single bytes, 1 for true and 0 for false, and any non-zero byte is read
        // back as true.
        dest.writeByte(this.hasNewShare ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCircle ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.photoDatas, flags);
        dest.writeInt(this.photoWallNums);
    }

    protected CircleTagDat(Parcel in) {
        this.img = in.readString();
        this.tag = in.readString();
        this.followStatus = in.readInt();
        this.type = in.readString();
        this.typeName = in.readString();
        this.showName = in.readString();
        this.desc = in.readString();
        this.shrId = in.readLong();
        this.suggest = in.readInt();
        // Nested Parcelables are read with their own class loaders; a null written by
        // writeParcelable comes back as null.
        this.extData = in.readParcelable(CircleExtData.class.getClassLoader());
        this.comment = in.readParcelable(CircleSkiAreaComment.class.getClassLoader());
        this.weatherid = in.readString();
        this.value = in.readString();
        this.shares = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.hot = in.readInt();
        this.equipment = in.readInt();
        this.hasNewShare = in.readByte() != 0;
        this.isCircle = in.readByte() != 0;
        this.photoDatas = in.readParcelable(SkiFieldPhotoDatas.class.getClassLoader());
        this.photoWallNums = in.readInt();
    }

    /**
     * Required by the Android Parcelable contract; newArray returns an array of nulls for the
     * framework to fill.
     */
    public static final Creator<CircleTagDat> CREATOR = new Creator<CircleTagDat>() {
        @Override
        public CircleTagDat createFromParcel(Parcel source) {
            return new CircleTagDat(source);
        }

        @Override
        public CircleTagDat[] newArray(int size) {
            return new CircleTagDat[size];
        }
    };
}
