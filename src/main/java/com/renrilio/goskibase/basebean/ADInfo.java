/*
 * Holds one item's display and share data, filled from JSON by Gson, where fields match keys by
 * their own names unless @SerializedName gives another key. It implements Parcelable by writing
 * every field in a fixed order in writeToParcel and reading them back in the same order in the
 * Parcel constructor; CREATOR builds instances from that constructor. showNewFlag compares the
 * saved and latest share ids to decide whether an item counts as new.
 */
package com.renrilio.goskibase.basebean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ADInfo implements Parcelable {

    /**
     * Public kind codes numbered 1 through 12.
     */
    public static final int SPECIAL = 1;
    public static final int ACITIVITY = 2;
    public static final int USER = 3;
    public static final int TAGS = 4;
    public static final int CONTENT = 5;
    public static final int LINK = 6;
    public static final int QUESTION = 7;
    public static final int ANSWER = 8;
    public static final int ESSAY = 9;
    public static final int CAMP = 10;
    public static final int TICKET = 11;
    public static final int GOODS = 12;

    private String fid;
    private String aid;
    private String focus_type;
    private String content_id;
    private String name;
    private String cover;
    private String description;
    /**
     * Latest share id; compared with saved_shr_id in showNewFlag.
     */
    private long new_shr_id;




    private String rank;
    private String tag;
    private String gico;
    private String wico;
    private long saved_shr_id;

    private double startPrice;
    private String shares;
    /**
     * Read from the JSON key "is_usable"; kept as a String, not a boolean.
     */
    @Expose
    @SerializedName("is_usable")
    private String isUsable;
    private String newSharePic;

    public ADInfo(){

    }

    public String getAid() {
        return aid;
    }

    public String getContent_id() {
        return content_id;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public String getFid() {
        return fid;
    }

    public String getFocus_type() {
        return focus_type;
    }

    public String getGico() {
        return gico;
    }

    public String getIsUsable() {
        return isUsable;
    }

    public String getName() {
        return name;
    }

    public String getNewSharePic() {
        return newSharePic;
    }

    public long getNewShrId() {
        return new_shr_id;
    }

    public String getNum() {
        return num;
    }

    public String getRank() {
        return rank;
    }

    public long getSavedShrId() {
        return saved_shr_id;
    }

    public String getShares() {
        return shares;
    }

    public double getStartPrice() {
        return startPrice;
    }

    public String getTag() {
        return tag;
    }

    public String getWico() {
        return wico;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setFocus_type(String focus_type) {
        this.focus_type = focus_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewSharePic(String newSharePic) {
        this.newSharePic = newSharePic;
    }

    public void setNewShrId(long newShrId) {
        this.new_shr_id = newShrId;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setSavedShrId(long savedShrId) {
        this.saved_shr_id = savedShrId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * A saved id of 0 or less always gives false; for example, saved 5 and new 7 gives true, while
     * saved 7 and new 7 gives false.
     */
    public boolean showNewFlag(){
        // 如果保存的分享id小于分享的id，就显示new flag
        return saved_shr_id > 0 &&   new_shr_id > saved_shr_id;
    }

    private String num;

    /**
     * Read from the JSON key "hot_val"; it has no setter, so only Gson or the Parcel constructor
     * sets it.
     */
    @Expose
    @SerializedName("hot_val")
    private long hotVal;

    public long getHotVal() {
        return hotVal;
    }



    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order and types here must match the Parcel constructor step for step; a change on one
     * side only makes every later field read the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(this.fid);
        parcel.writeString(this.aid);
        parcel.writeString(this.focus_type);
        parcel.writeString(this.content_id);
        parcel.writeString(this.name);
        parcel.writeString(this.cover);
        parcel.writeString(this.description);
        parcel.writeLong(this.new_shr_id);
        parcel.writeString(this.rank);
        parcel.writeString(this.tag);
        parcel.writeString(this.gico);
        parcel.writeString(this.wico);
        parcel.writeLong(this.saved_shr_id);
        parcel.writeDouble(this.startPrice);
        parcel.writeString(this.shares);
        parcel.writeString(this.isUsable);
        parcel.writeString(this.newSharePic);
        parcel.writeString(this.num);
        parcel.writeLong(this.hotVal);
    }


    /**
     * Reads the fields in the same order writeToParcel wrote them; writeString and readString
     * carry null strings through unchanged.
     */
    protected ADInfo(Parcel in) {
        this.fid = in.readString();
        this.aid = in.readString();
        this.focus_type = in.readString();
        this.content_id = in.readString();
        this.name = in.readString();
        this.cover = in.readString();
        this.description = in.readString();
        this.new_shr_id = in.readLong();
        this.rank = in.readString();
        this.tag = in.readString();
        this.gico = in.readString();
        this.wico = in.readString();
        this.saved_shr_id = in.readLong();
        this.startPrice = in.readDouble();
        this.shares = in.readString();
        this.isUsable = in.readString();
        this.newSharePic = in.readString();
        this.num = in.readString();
        this.hotVal = in.readLong();
    }

    /**
     * Used by Parcel to rebuild ADInfo instances and arrays of them.
     */
    public static final Creator<ADInfo> CREATOR = new Creator<ADInfo>() {
        @Override
        public ADInfo createFromParcel(Parcel source) {
            return new ADInfo(source);
        }


        @Override
        public ADInfo[] newArray(int size) {
            return new ADInfo[size];
        }
    };
}
