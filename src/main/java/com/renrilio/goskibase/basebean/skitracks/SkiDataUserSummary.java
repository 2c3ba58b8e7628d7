/*
 * Parcelable holder of six float totals, filled through setters or the Parcel constructor.
 * writeToParcel and the Parcel constructor share their own order, starting with distance and then
 * ski count, which differs from the declaration order. Only the match between the two matters.
 */
package com.renrilio.goskibase.basebean.skitracks;

import android.os.Parcel;
import android.os.Parcelable;

public class SkiDataUserSummary implements Parcelable {

    private float sumSkiCount;
    private float sumMaxAngle;
    private float sumDistance;
    private float sumTotalTime;
    private float sumMaxSpeed;
    private float sumFall;

    public float getSumDistance() {
        return sumDistance;
    }

    public float getSumFall() {
        return sumFall;
    }

    public float getSumMaxAngle() {
        return sumMaxAngle;
    }

    public float getSumMaxSpeed() {
        return sumMaxSpeed;
    }

    public float getSumSkiCount() {
        return sumSkiCount;
    }

    public float getSumTotalTime() {
        return sumTotalTime;
    }

    public void setSumDistance(float sumDistance) {
        this.sumDistance = sumDistance;
    }

    public void setSumFall(float sumFall) {
        this.sumFall = sumFall;
    }

    public void setSumMaxAngle(float sumMaxAngle) {
        this.sumMaxAngle = sumMaxAngle;
    }

    public void setSumMaxSpeed(float sumMaxSpeed) {
        this.sumMaxSpeed = sumMaxSpeed;
    }

    public void setSumSkiCount(float sumSkiCount) {
        this.sumSkiCount = sumSkiCount;
    }

    public void setSumTotalTime(float sumTotalTime) {
        this.sumTotalTime = sumTotalTime;
    }

    /**
     * Returns 0 because only floats are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.sumDistance);
        dest.writeFloat(this.sumSkiCount);
        dest.writeFloat(this.sumMaxAngle);
        dest.writeFloat(this.sumTotalTime);
        dest.writeFloat(this.sumMaxSpeed);
        dest.writeFloat(this.sumFall);
    }

    /**
     * Leaves every total at 0.0 for callers that fill them through setters.
     */
    public SkiDataUserSummary() {
    }

    protected SkiDataUserSummary(Parcel in) {
        this.sumDistance = in.readFloat();
        this.sumSkiCount = in.readFloat();
        this.sumMaxAngle = in.readFloat();
        this.sumTotalTime = in.readFloat();
        this.sumMaxSpeed = in.readFloat();
        this.sumFall = in.readFloat();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays.
     */
    public static final Creator<SkiDataUserSummary> CREATOR = new Creator<SkiDataUserSummary>() {
        @Override
        public SkiDataUserSummary createFromParcel(Parcel source) {
            return new SkiDataUserSummary(source);
        }

        @Override
        public SkiDataUserSummary[] newArray(int size) {
            return new SkiDataUserSummary[size];
        }
    };
}
