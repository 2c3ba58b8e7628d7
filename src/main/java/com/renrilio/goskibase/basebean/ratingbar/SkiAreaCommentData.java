/*
 * Carries the content of one ski-area review: RatingBarData lists for base info, suitability,
 * visit time and the sharing user's level, plus a list of usable level strings, the user's text,
 * the arrival date and the area name. It has only plain accessors and computes nothing. The
 * Parcelable methods write and read all eight fields in one fixed order.
 */
package com.renrilio.goskibase.basebean.ratingbar;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 滑雪场评论类
 */
public class SkiAreaCommentData implements Parcelable {
    /**
     * The fields are package-private, so other classes in this package can read and write them
     * directly without the accessors.
     */
    List<RatingBarData> base; //基础信息
    List<RatingBarData> match; //适合哪些人
    List<RatingBarData> visit; //最佳游玩时间
    List<String> level; //滑雪场可以使用的等级
    String userInputText; //用户输入的文本
    String userArraiveDate; //用户到达日期
    String skiAreaName;
    List<RatingBarData> userLvData; //分享动态的用户等级数据源

    public List<RatingBarData> getBase() {
        return base;
    }

    public List<String> getLevel() {
        return level;
    }

    public List<RatingBarData> getMatch() {
        return match;
    }

    public String getSkiAreaName() {
        return skiAreaName;
    }

    public String getUserArraiveDate() {
        return userArraiveDate;
    }

    public String getUserInputText() {
        return userInputText;
    }

    public List<RatingBarData> getUserLvData() {
        return userLvData;
    }

    public List<RatingBarData> getVisit() {
        return visit;
    }

    public void setBase(List<RatingBarData> base) {
        this.base = base;
    }

    public void setLevel(List<String> level) {
        this.level = level;
    }

    public void setMatch(List<RatingBarData> match) {
        this.match = match;
    }

    public void setSkiAreaName(String skiAreaName) {
        this.skiAreaName = skiAreaName;
    }

    public void setUserArraiveDate(String userArraiveDate) {
        this.userArraiveDate = userArraiveDate;
    }

    public void setUserInputText(String userInputText) {
        this.userInputText = userInputText;
    }

    public void setUserLvData(List<RatingBarData> userLvData) {
        this.userLvData = userLvData;
    }

    public void setVisit(List<RatingBarData> visit) {
        this.visit = visit;
    }

    /**
     * The creator hands the Parcel to the protected constructor, which reads the fields back in
     * write order.
     */
    public static final Creator<SkiAreaCommentData> CREATOR = new Creator<SkiAreaCommentData>() {
        @Override
        public SkiAreaCommentData createFromParcel(Parcel in) {
            return new SkiAreaCommentData(in);
        }

        @Override
        public SkiAreaCommentData[] newArray(int size) {
            return new SkiAreaCommentData[size];
        }
    };


    /**
     * Every field stays null until a setter or the Parcel constructor fills it.
     */
    public SkiAreaCommentData() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList parcels each element through its own writeToParcel; a null list is
        // written as length -1 and read back as null by createTypedArrayList.
        dest.writeTypedList(base);
        dest.writeTypedList(match);
        dest.writeTypedList(visit);
        // level sits between visit and userInputText in the stream, and the constructor must read
        // it at that same spot.
        dest.writeStringList(level);
        dest.writeString(userInputText);
        dest.writeString(userArraiveDate);
        dest.writeString(skiAreaName);
        dest.writeTypedList(userLvData);
    }

    protected SkiAreaCommentData(Parcel in) {
        // RatingBarData.CREATOR rebuilds each list element, and the reads follow the order of
        // writeToParcel exactly.
        base = in.createTypedArrayList(RatingBarData.CREATOR);
        match = in.createTypedArrayList(RatingBarData.CREATOR);
        visit = in.createTypedArrayList(RatingBarData.CREATOR);
        level = in.createStringArrayList();
        userInputText = in.readString();
        userArraiveDate = in.readString();
        skiAreaName = in.readString();
        userLvData = in.createTypedArrayList(RatingBarData.CREATOR);
    }
}
