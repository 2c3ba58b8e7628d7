/*
 * Carries the data for one share image between components as a Parcelable. shareType picks the
 * image kind from the TRACKS_* constants, and the other fields hold the ski summary, speed
 * statistics, best speed, a background string and a time string. writeToParcel, the Parcel
 * constructor and readFromParcel must keep one field order (shareType, summaryBean, speedStatis,
 * tracksBg, regTime), or values land in the wrong fields.
 */
package com.renrilio.trackscomponent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.basebean.tracks.SkiSeasonBean;

public class TracksShareData implements Parcelable{


    // 默认的分享图
    public static final int TRACKS_SHARE_DEFAULT = 1;
    // 需求图
    public static final int TRACKS_SHARE_DEMAN = 2;
    // 滑雪成绩图
    public static final int TRACKS_SHARE_BEST_SCORE = 3;
    // 滑行里程统计图
    public static final int TRACKS_SKI_DISTANCE = 4;
    // 时间统计图
    public static final int TRACKS_SKI_DURTION = 5;
    // 最高速度图
    public static final int TRACKS_MAX_SPEED = 6;
    // 消耗卡路里图
    public static final int TRACKS_CAST_CAL = 7;

    // data
    private int shareType;
    /**
     * A nested Parcelable written with writeParcelable and read back with its own class loader, so
     * a null value comes back as null.
     */
    private SkiRecordSummaryBean summaryBean;
    private SkiSeasonBean.SpeedStatis speedStatis;
    private SkiSeasonBean.BestSpeed bestSpeed;
    private String tracksBg;
    private String regTime;

    public TracksShareData() {
    }

    /**
     * Used by CREATOR; reads in the exact order writeToParcel writes.
     */
    protected TracksShareData(Parcel in) {
        shareType = in.readInt();
        summaryBean = in.readParcelable(SkiRecordSummaryBean.class.getClassLoader());
        speedStatis = in.readParcelable(SkiSeasonBean.SpeedStatis.class.getClassLoader());
        tracksBg = in.readString();
        regTime = in.readString();
    }

    /**
     * Required by the Parcelable contract to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<TracksShareData> CREATOR = new Creator<TracksShareData>() {
        @Override
        public TracksShareData createFromParcel(Parcel in) {
            return new TracksShareData(in);
        }

        @Override
        public TracksShareData[] newArray(int size) {
            // Returns an array of nulls of the requested length for the framework to fill.
            return new TracksShareData[size];
        }
    };

    public SkiSeasonBean.BestSpeed getBestSpeed() {
        return bestSpeed;
    }

    public void setBestSpeed(SkiSeasonBean.BestSpeed bestSpeed) {
        this.bestSpeed = bestSpeed;
    }

    public String getRegTime() {
        return regTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public SkiSeasonBean.SpeedStatis getSpeedStatis() {
        return speedStatis;
    }

    public void setSpeedStatis(SkiSeasonBean.SpeedStatis speedStatis) {
        this.speedStatis = speedStatis;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public SkiRecordSummaryBean getSummaryBean() {
        return summaryBean;
    }

    public void setSummaryBean(SkiRecordSummaryBean summaryBean) {
        this.summaryBean = summaryBean;
    }

    public String getTracksBg() {
        return tracksBg;
    }

    public void setTracksBg(String tracksBg) {
        this.tracksBg = tracksBg;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(shareType);
        dest.writeParcelable(summaryBean, flags);
        dest.writeParcelable(speedStatis, flags);
        dest.writeString(tracksBg);
        dest.writeString(regTime);
    }

    /**
     * Overwrites the parcel fields of an existing instance in the same order as the constructor;
     * fields outside the parcel keep their current values.
     */
    public void readFromParcel(Parcel in) {
        shareType = in.readInt();
        summaryBean = in.readParcelable(SkiRecordSummaryBean.class.getClassLoader());
        speedStatis = in.readParcelable(SkiSeasonBean.SpeedStatis.class.getClassLoader());
        tracksBg = in.readString();
        regTime = in.readString();
    }
}
