/*
 * Extends UserDat with counters, a ski data summary, a creation date, a badge list and a cup
 * count. It is Parcelable on top of UserDat: writeToParcel calls super first and the Parcel
 * constructor calls super(in) first, then both handle this class's fields in the same order. Any
 * new field must therefore go into the same position in both methods.
 */
package com.renrilio.goskibase.basebean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrilio.goskibase.basebean.skitracks.SkiDataUserSummary;

import java.util.Date;
import java.util.List;

public class PersonHomeData extends UserDat {
    private int amount;

    /** newFriend: 新请求的好友;*/
    private int newFriend;

    private int snowball;

    private long maxHBID;

    /**
     * May be null; getTotalSumDistance checks for that before reading it.
     */
    public SkiDataUserSummary getSpeed() {
        return speed;
    }

    /** 滑雪数据汇总，总里程(米)*/
    private SkiDataUserSummary speed;

    /** createDate: 用户注册时间*/
    private Date createDate;

    /** guk:账号超时返回 key*/
    private String guk;

    private List<BadgeBean> badge;

    private int cup_num;

    public int getCupNum(){
        return cup_num;
    }

    protected PersonHomeData(Parcel in) {
        super(in);
        amount = in.readInt();
        newFriend = in.readInt();
        snowball = in.readInt();
        maxHBID = in.readLong();
        speed = in.readParcelable(SkiDataUserSummary.class.getClassLoader());
        long tmpCreateDate = in.readLong();
        // -1 stands for a null date, matching writeToParcel; a Date of exactly -1 ms would
        // therefore also come back as null.
        createDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
        guk = in.readString();
        // Pairs with writeTypedList, so a null badge list is written and read back as null.
        badge = in.createTypedArrayList(BadgeBean.CREATOR);
        cup_num =  in.readInt();
    }

    public static final Creator<PersonHomeData> CREATOR = new Creator<PersonHomeData>() {
        @Override
        public PersonHomeData createFromParcel(Parcel in) {
            return new PersonHomeData(in);
        }

        @Override
        public PersonHomeData[] newArray(int size) {
            return new PersonHomeData[size];
        }
    };

    public BadgeBean firstBadge(){
        if (badge != null && badge.size() > 0){
            return badge.get(0);
        }

        return null;
    }

    /**
     * Returns "" when there is no badge, but a first badge without a desc still yields null.
     */
    public String firstBadgeDesc(){
        if (badge != null && badge.size() > 0){
            return badge.get(0).getDesc();
        }

        return "";
    }

    public int getAmount() {
        return amount;
    }

    public List<BadgeBean> getBadge() {
        return badge;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getGuk() {
        return guk;
    }

    public long getMaxHBID() {
        return maxHBID;
    }

    public int getNewFriend() {
        return newFriend;
    }

    public int getSnowball() {
        return snowball;
    }

    /** 总里程，单位公里 */
    public int getTotalSumDistance() {
        // Example: a summed distance of 12345 metres gives 12 kilometres; zero, a negative sum or
        // a missing summary gives 0.
        if (speed != null && speed.getSumDistance() > 0) {
            float sumDistance = speed.getSumDistance() / 1000;
            return (int) sumDistance;
        }
        return 0;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setGuk(String guk) {
        this.guk = guk;
    }

    public void setNewFriend(int newFriend) {
        this.newFriend = newFriend;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first, matching super(in) in the Parcel constructor, because UserDat's data
        // precedes this class's fields in the parcel.
        super.writeToParcel(dest, flags);
        dest.writeInt(amount);
        dest.writeInt(newFriend);
        dest.writeInt(snowball);
        dest.writeLong(maxHBID);
        dest.writeParcelable(speed, flags);
        dest.writeLong(createDate != null ? createDate.getTime() : -1L);
        dest.writeString(guk);
        dest.writeTypedList(badge);
        dest.writeInt(cup_num);
    }
}
