/*
 * Holds one sampled track point of a ski record: position, motion, sensor accuracy, run
 * identifiers and some derived totals. The object moves in three ways. It is read from and written
 * to JSON by Gson, where fields marked @Expose(serialize = false) are read but not written. It is
 * sent as an Android Parcel, where writeToParcel and the Parcel constructor must list fields in
 * the same order. It is sorted through compareTo, which orders points by idx. Callers fill it with
 * setters after the no-argument constructor, and no method checks ranges.
 */
package com.renrilio.goskibase.basebean.tracks;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class SkiRecordDetailBean implements Parcelable, Comparable<SkiRecordDetailBean> {

    @Expose(serialize = false)
    private int idx;

    private float latitude;
    private float longitude;
    private float altitude;  //海拔
    private float speed;
    private float angle;  //角度
    private long uid;
    private float distance;
    private int durationTime;//耗时
    private String collectTime;
    private float horizontalAccuracy;// 水平精确度
    private float verticalAccuracy;//  垂直精确度
    private int skiType;
    private long skiId;
    private int sportsType;
    private int runCount;

    /**
     * Running distance total kept as a double and parcelled with writeDouble, so its full
     * precision survives a parcel round trip.
     */
    @Expose(serialize = false)
    private double sumTotalDistance;
    private int ranchId;        // 雪道ID


    /**
     * 加速度
     */
    @Expose(serialize = false)
    private float acceleration;
    /**
     * 海拔变化
     */
    @Expose(serialize = false)
    private float altitudeChange;
    /**
     * App 版本
     */
    private String appVersion;
    /**
     * Sensor reading kept as an opaque string; writeString and readString carry a null value
     * through the parcel unchanged.
     */
    private String gyroscope;
    /**
     * 滑雪总距离
     */
    @Expose(serialize = false)
    private float skiDistance;
    @Expose(serialize = false)
    private float skiFall;
    @Expose(serialize = false)
    private float skiTotalTime;
    /**
     * 最高海拔高度
     */
    @Expose(serialize = false)
    private double maxAltitude;
    /**
     * Public and mutable with no accessor. It is the last value in the parcel, so any new
     * parcelled field must take the same position in writeToParcel and in the Parcel constructor.
     */
    @Expose(serialize = false)
    public int type;


    /**
     * Leaves every number at zero and every string at null until setters or deserialization fill
     * them.
     */
    public SkiRecordDetailBean() {
    }

    public float getAcceleration() {
        return acceleration;
    }

    public float getAltitude() {
        return altitude;
    }

    public float getAltitudeChange() {
        return altitudeChange;
    }

    public float getAngle() {
        return angle;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public float getDistance() {
        return distance;
    }

    public int getDurationTime() {
        return durationTime;
    }

    public String getGyroscope() {
        return gyroscope;
    }

    public float getHorizontalAccuracy() {
        return horizontalAccuracy;
    }

    public int getIdx() {
        return idx;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public double getMaxAltitude() {
        return maxAltitude;
    }

    public int getRanchId() {
        return ranchId;
    }

    public int getRunCount() {
        return runCount;
    }

    public float getSkiDistance() {
        return skiDistance;
    }

    public float getSkiFall() {
        return skiFall;
    }

    public long getSkiId() {
        return skiId;
    }

    public float getSkiTotalTime() {
        return skiTotalTime;
    }

    public int getSkiType() {
        return skiType;
    }

    public float getSpeed() {
        return speed;
    }

    public int getSportsType() {
        return sportsType;
    }

    public double getSumTotalDistance() {
        return sumTotalDistance;
    }

    public long getUid() {
        return uid;
    }

    public float getVerticalAccuracy() {
        return verticalAccuracy;
    }

    public void setAcceleration(float acceleration) {
        this.acceleration = acceleration;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }

    public void setAltitudeChange(float altitudeChange) {
        this.altitudeChange = altitudeChange;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDurationTime(int durationTime) {
        this.durationTime = durationTime;
    }

    public void setGyroscope(String gyroscope) {
        this.gyroscope = gyroscope;
    }

    public void setHorizontalAccuracy(float horizontalAccuracy) {
        this.horizontalAccuracy = horizontalAccuracy;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setMaxAltitude(double maxAltitude) {
        this.maxAltitude = maxAltitude;
    }

    public void setRanchId(int ranchId) {
        this.ranchId = ranchId;
    }

    public void setRunCount(int runCount) {
        this.runCount = runCount;
    }

    public void setSkiDistance(float skiDistance) {
        this.skiDistance = skiDistance;
    }

    public void setSkiFall(float skiFall) {
        this.skiFall = skiFall;
    }

    public void setSkiId(long skiId) {
        this.skiId = skiId;
    }

    public void setSkiTotalTime(float skiTotalTime) {
        this.skiTotalTime = skiTotalTime;
    }

    public void setSkiType(int skiType) {
        this.skiType = skiType;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setSportsType(int sportsType) {
        this.sportsType = sportsType;
    }

    public void setSumTotalDistance(double sumTotalDistance) {
        this.sumTotalDistance = sumTotalDistance;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setVerticalAccuracy(float verticalAccuracy) {
        this.verticalAccuracy = verticalAccuracy;
    }

    /**
     * Builds one log string by joining label and value pairs with no separator between the pairs.
     */
    @Override
    public String toString() {
        return "latitude-->" + latitude + "speed-->" + longitude + "longitude-->" + altitude + "speed-->" + speed + "angle-->" + angle
                + "distance-->" + distance + "durationTime-->" + durationTime + "collectTime-->" + collectTime + "runCount-->" + runCount
                + "sumTotalDistance-->" + sumTotalDistance + "acceleration-->" + acceleration + "skiDistance-->" + skiDistance
                + "skiFall-->" + skiFall + "maxAltitude-->" + maxAltitude + "skiTotalTime-->" + skiTotalTime + "ranchId-->" + ranchId
                + "altitude-->" + altitude + "altitudeChange-->" + altitudeChange + "skiType-->" + skiType;
    }

    /**
     * Parcelable entry point that rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<SkiRecordDetailBean> CREATOR = new Creator<SkiRecordDetailBean>() {

        @Override
        public SkiRecordDetailBean createFromParcel(Parcel in) {
            return new SkiRecordDetailBean(in);
        }

        @Override
        public SkiRecordDetailBean[] newArray(int size) {
            // Returns an array of nulls of the requested size; the Parcel framework fills it when
            // it reads typed arrays.
            return new SkiRecordDetailBean[size];
        }
    };


    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one.
     * Parcel values carry no names, so swapping two writes of the same type silently swaps their
     * values, and a type mismatch shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.idx);
        dest.writeFloat(this.latitude);
        dest.writeFloat(this.longitude);
        dest.writeFloat(this.altitude);
        dest.writeFloat(this.speed);
        dest.writeFloat(this.angle);

        dest.writeLong(this.uid);
        dest.writeFloat(this.distance);
        dest.writeInt(this.durationTime);
        dest.writeString(this.collectTime);
        dest.writeFloat(this.horizontalAccuracy);
        dest.writeFloat(this.verticalAccuracy);

        dest.writeInt(this.skiType);
        dest.writeLong(this.skiId);
        dest.writeInt(this.sportsType);
        dest.writeInt(this.runCount);
        // ranchId is written between runCount and sumTotalDistance rather than in declaration
        // order, and the constructor reads it at the same position.
        dest.writeInt(this.ranchId);
        dest.writeDouble(this.sumTotalDistance);

        dest.writeFloat(this.acceleration);
        dest.writeFloat(this.altitudeChange);
        dest.writeString(this.appVersion);
        dest.writeString(this.gyroscope);
        dest.writeFloat(this.skiDistance);
        dest.writeFloat(this.skiFall);
        dest.writeFloat(this.skiTotalTime);
        dest.writeDouble(this.maxAltitude);
        dest.writeInt(this.type);
    }

    /**
     * Called by CREATOR. It reads each value in exactly the order writeToParcel wrote it,
     * including ranchId before sumTotalDistance and type last.
     */
    protected SkiRecordDetailBean(Parcel in) {
        this.idx = in.readInt();
        this.latitude = in.readFloat();
        this.longitude = in.readFloat();
        this.altitude = in.readFloat();
        this.speed = in.readFloat();
        this.angle = in.readFloat();

        this.uid = in.readLong();
        this.distance = in.readFloat();
        this.durationTime = in.readInt();
        this.collectTime = in.readString();
        this.horizontalAccuracy = in.readFloat();
        this.verticalAccuracy = in.readFloat();

        this.skiType = in.readInt();
        this.skiId = in.readLong();
        this.sportsType = in.readInt();
        this.runCount = in.readInt();
        this.ranchId = in.readInt();
        this.sumTotalDistance = in.readDouble();

        this.acceleration = in.readFloat();
        this.altitudeChange = in.readFloat();
        this.appVersion = in.readString();
        this.gyroscope = in.readString();
        this.skiDistance = in.readFloat();
        this.skiFall = in.readFloat();
        this.skiTotalTime = in.readFloat();
        this.maxAltitude = in.readDouble();
        this.type = in.readInt();
    }

    /**
     * Orders points by idx ascending. For example, idx 3 against 7 gives -1, 7 against 3 gives 1,
     * and equal idx gives 0 even when other fields differ. Explicit comparisons avoid the int
     * overflow that idx - o.idx could hit for far-apart values. o must be non-null because its idx
     * is read directly.
     */
    @Override
    public int compareTo(SkiRecordDetailBean o) {
        if (idx < o.idx) {
            return -1;
        } else if (idx > o.idx) {
            return 1;
        }
        return 0;
    }
}
