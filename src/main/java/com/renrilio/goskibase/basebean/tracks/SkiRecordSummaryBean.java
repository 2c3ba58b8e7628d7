/*
 * Holds the summary of one ski session: totals, averages and maxima of speed, angle and fall, plus
 * place, date and identifiers. It moves as Gson JSON, as an Android Parcel and as a query-style
 * string. getSummaryData joins key=value pairs with '&', and formatSkiRecordData reads the same
 * keys back into this object through CommonUtils.getQueryParameter. writeToParcel and the Parcel
 * constructor must keep the same field order, and fields left out of that order return to defaults
 * after unparcelling. setMaxAngle caps the angle at 35, while the parcel and query-string paths
 * assign maxAngle directly.
 */
package com.renrilio.goskibase.basebean.tracks;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.common.component.basiclib.utils.CommonUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SkiRecordSummaryBean implements Parcelable {
    @Expose(serialize = false)
    private int id;
    private long skiId;
    @Expose(serialize = false)
    private float fallDistance;
    @Expose(serialize = false)
    private int isSuccess;
    @Expose(serialize = false)
    private String tid;

    private String locationName;
    private String res_url;
    private String weather;
    private float distance;
    private float maxSpeed;
    private float maxAngle;
    /**
     * Held as an int here, and formatSkiRecordData parses it with Integer.parseInt.
     */
    private int uid;
    private int skiCount;
    private long totalTime;
    private String skiDate;
    private float latitude;
    private float longitude;
    private int sportsType;
    private float avgSpeed;
    private float avgAngle;
    private float maxFall;
    private float avgFall;
    private String appVersion;
    /**
     * Not written to the parcel, so an unparcelled copy has type 0.
     */
    @Expose(serialize = false)
    private int type;
    private int ranchId;// 雪道ID
    /**
     * Not parcelled, so it is null after unparcelling.
     */
    @Expose(serialize = false)
    private String detailTitle;
    /**
     * Not parcelled, so it is null after unparcelling.
     */
    @Expose(serialize = false)
    private String activityUrl;
    /**
     * A float here, written and read with writeFloat and readFloat.
     */
    private float maxAltitude;
    //有效时间
    private long effectiveTime;

    /**
     * Bound to the JSON key spelled exactly as in the annotation rather than to the field name. It
     * is parcelled last.
     */
    @SerializedName("3dpaly")
    @Expose(serialize = false)
    private String ditu;

    public SkiRecordSummaryBean() {
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public float getAvgAngle() {
        return avgAngle;
    }

    public float getAvgFall() {
        return avgFall;
    }

    public float getAvgSpeed() {
        return avgSpeed;
    }

    public String getDetailTitle() {
        return detailTitle;
    }

    public float getDistance() {
        return distance;
    }

    public String getDitu() {
        return ditu;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    public float getFallDistance() {
        return fallDistance;
    }

    public int getId() {
        return id;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public float getLatitude() {
        return latitude;
    }

    public String getLocationName() {
        return locationName;
    }

    public float getLongitude() {
        return longitude;
    }

    public float getMaxAltitude() {
        return maxAltitude;
    }

    public float getMaxAngle() {
        return maxAngle;
    }

    public float getMaxFall() {
        return maxFall;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public int getRanchId() {
        return ranchId;
    }

    public String getRes_url() {
        return res_url;
    }

    public int getSkiCount() {
        return skiCount;
    }

    public String getSkiDate() {
        return skiDate;
    }


    /**
     * Keeps at most the first 10 characters of skiDate. For example, a 19-character value is cut
     * to its first 10, and a value of 10 characters or fewer is returned unchanged. The cut is
     * stored back into skiDate, so getSkiDate, getSummaryData and the parcel see the shortened
     * value afterward. skiDate must be non-null because its length is read first.
     */
    public String getSkiDateTemp() {
        if (skiDate.length() > 10) {
            skiDate = skiDate.substring(0, 10);
        }
        return skiDate;
    }


    public long getSkiId() {
        return skiId;
    }

    public int getSportsType() {
        return sportsType;
    }

    /**
     * Joins fields as key=value pairs separated by '&', using the same keys formatSkiRecordData
     * looks up. Values are concatenated as they are with no encoding. A float such as 12.5 prints
     * as 12.5, and a large float such as 1.0E7 prints in exponent form, which Float.parseFloat
     * reads back. A null locationName becomes an empty value, while a null skiDate is written as
     * the text null.
     */
    public String getSummaryData() {
        return "uid=" + uid + "&" + "skiCount=" + skiCount + "&" + "skiDate=" + skiDate
                + "&" + "ranchId=" + ranchId + "&" + "distance=" + distance
                + "&" + "avgSpeed=" + avgSpeed + "&" + "maxSpeed=" + maxSpeed
                + "&" + "avgAngle=" + avgAngle + "&" + "maxAngle=" + maxAngle
                + "&" + "avgFall=" + avgFall + "&" + "maxFall=" + maxFall
                + "&" + "effectiveTime=" + effectiveTime + "&" + "totalTime=" + totalTime + "&" + "locationName=" + (TextUtils.isEmpty(locationName) ? "" : locationName);
    }

    public String getTid() {
        return tid;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public String getWeather() {
        return weather;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAvgAngle(float avgAngle) {
        this.avgAngle = avgAngle;
    }

    public void setAvgFall(float avgFall) {
        this.avgFall = avgFall;
    }

    public void setAvgSpeed(float avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setDetailTitle(String detailTitle) {
        this.detailTitle = detailTitle;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDitu(String ditu) {
        this.ditu = ditu;
    }

    public void setEffectiveTime(long effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setFallDistance(float fallDistance) {
        this.fallDistance = fallDistance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setMaxAltitude(float maxAltitude) {
        this.maxAltitude = maxAltitude;
    }

    /**
     * Caps the value at 35. For example, 42.0 is stored as 35.0 and 20.0 stays 20.0. NaN is stored
     * as NaN because Math.min returns NaN when either argument is NaN.
     */
    public void setMaxAngle(float f) {
        this.maxAngle = Math.min(f, 35F);
    }

    public void setMaxFall(float maxFall) {
        this.maxFall = maxFall;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setRanchId(int ranchId) {
        this.ranchId = ranchId;
    }

    public void setRes_url(String res_url) {
        this.res_url = res_url;
    }

    public void setSkiCount(int skiCount) {
        this.skiCount = skiCount;
    }

    public void setSkiDate(String skiDate) {
        this.skiDate = skiDate;
    }

    public void setSkiId(long skiId) {
        this.skiId = skiId;
    }

    public void setSportsType(int sportsType) {
        this.sportsType = sportsType;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    /**
     * Builds one log string from identifiers and totals, with no separator between the pairs.
     */
    @Override
    public String toString() {
        return "skiId-->" + skiId + "resUrl-->" + res_url + "ranchId-->" + ranchId
                + "ranchId-->" + ranchId + "fallDistance-->" + fallDistance + "isSuccess-->" + isSuccess
                + "distance-->" + distance + "skiCount-->" + skiCount + "totalTime-->" + totalTime;
    }


    /**
     * Fills fields from a query-style string shaped like the output of getSummaryData and returns
     * this, so the call can be chained. Each key is looked up separately, and a null or empty
     * result leaves that field at its current value. The object is therefore updated only where
     * data supplies a value.
     */
    public SkiRecordSummaryBean formatSkiRecordData(String data) {
        String uid = CommonUtils.getQueryParameter("uid", data);
        // Integer fields are parsed only when the text is all digits. A value such as -3 or 4.0 is
        // skipped rather than thrown on, but a digits-only value beyond the int range, such as
        // 3000000000, still makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(uid) && TextUtils.isDigitsOnly(uid)) {
            this.uid = Integer.parseInt(uid);
        }

        String skiCount = CommonUtils.getQueryParameter("skiCount", data);
        if (!TextUtils.isEmpty(skiCount) && TextUtils.isDigitsOnly(skiCount)) {
            this.skiCount = Integer.parseInt(skiCount);
        }

        String skiDate = CommonUtils.getQueryParameter("skiDate", data);
        // Stored as given, with no length trim; getSkiDateTemp does the shortening on demand.
        if (!TextUtils.isEmpty(skiDate)) {
            this.skiDate = skiDate;
        }

        String ranchId = CommonUtils.getQueryParameter("ranchId", data);
        if (!TextUtils.isEmpty(ranchId) && TextUtils.isDigitsOnly(ranchId)) {
            this.ranchId = Integer.parseInt(ranchId);
        }

        String distance = CommonUtils.getQueryParameter("distance", data);
        // Float fields get no digit check. Float.parseFloat accepts signs, decimals and exponents,
        // but text that is not a number throws NumberFormatException out of this method, and
        // fields assigned before that point stay updated.
        if (!TextUtils.isEmpty(distance)) {
            this.distance = Float.parseFloat(distance);
        }

        String avgSpeed = CommonUtils.getQueryParameter("avgSpeed", data);
        if (!TextUtils.isEmpty(avgSpeed)) {
            this.avgSpeed = Float.parseFloat(avgSpeed);
        }

        String maxSpeed = CommonUtils.getQueryParameter("maxSpeed", data);
        if (!TextUtils.isEmpty(maxSpeed)) {
            this.maxSpeed = Float.parseFloat(maxSpeed);
        }

        String avgAngle = CommonUtils.getQueryParameter("avgAngle", data);
        if (!TextUtils.isEmpty(avgAngle)) {
            this.avgAngle = Float.parseFloat(avgAngle);
        }

        String maxAngle = CommonUtils.getQueryParameter("maxAngle", data);
        if (!TextUtils.isEmpty(maxAngle)) {
            // Assigned directly, so the 35 cap in setMaxAngle does not apply on this path.
            this.maxAngle = Float.parseFloat(maxAngle);
        }

        String avgFall = CommonUtils.getQueryParameter("avgFall", data);
        if (!TextUtils.isEmpty(avgFall)) {
            this.avgFall = Float.parseFloat(avgFall);
        }

        String maxFall = CommonUtils.getQueryParameter("maxFall", data);
        if (!TextUtils.isEmpty(maxFall)) {
            this.maxFall = Float.parseFloat(maxFall);
        }

        String effectiveTime = CommonUtils.getQueryParameter("effectiveTime", data);
        // Long fields follow the digits-only rule, so a negative time is skipped and the previous
        // value is kept.
        if (!TextUtils.isEmpty(effectiveTime) && TextUtils.isDigitsOnly(effectiveTime)) {
            this.effectiveTime = Long.parseLong(effectiveTime);
        }

        String totalTime = CommonUtils.getQueryParameter("totalTime", data);
        if (!TextUtils.isEmpty(totalTime) && TextUtils.isDigitsOnly(totalTime)) {
            this.totalTime = Long.parseLong(totalTime);
        }

        String locationName = CommonUtils.getQueryParameter("locationName", data);
        // Fills locationName only when non-empty, so an empty value written by getSummaryData for
        // a null name leaves the current name in place.
        if (!TextUtils.isEmpty(locationName)) {
            this.locationName = locationName;
        }

        return this;
    }


    /**
     * Parcelable entry point that rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<SkiRecordSummaryBean> CREATOR = new Creator<SkiRecordSummaryBean>() {


        @Override
        public SkiRecordSummaryBean createFromParcel(Parcel in) {
            return new SkiRecordSummaryBean(in);
        }

        @Override
        public SkiRecordSummaryBean[] newArray(int size) {
            return new SkiRecordSummaryBean[size];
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
     * Writes the fields in the fixed order the Parcel constructor reads them. The order differs
     * from declaration order, for example tid comes after appVersion, and type, detailTitle and
     * activityUrl are never written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeLong(this.skiId);
        dest.writeFloat(this.fallDistance);
        dest.writeInt(this.isSuccess);
        dest.writeString(this.locationName);
        dest.writeString(this.res_url);
        dest.writeString(this.weather);
        dest.writeFloat(this.distance);
        dest.writeFloat(this.maxSpeed);
        dest.writeFloat(this.maxAngle);
        dest.writeInt(this.uid);
        dest.writeInt(this.skiCount);
        dest.writeLong(this.totalTime);
        dest.writeString(this.skiDate);
        dest.writeFloat(this.latitude);
        dest.writeFloat(this.longitude);
        dest.writeInt(this.sportsType);
        dest.writeFloat(this.avgSpeed);
        dest.writeFloat(this.avgAngle);
        dest.writeFloat(this.maxFall);
        dest.writeFloat(this.avgFall);
        dest.writeString(this.appVersion);
        dest.writeString(this.tid);
        dest.writeInt(this.ranchId);
        dest.writeFloat(this.maxAltitude);
        dest.writeLong(this.effectiveTime);
        dest.writeString(this.ditu);
    }

    /**
     * Reads in exactly the order writeToParcel writes. maxAngle is assigned directly here, so the
     * cap in setMaxAngle is not applied.
     */
    protected SkiRecordSummaryBean(Parcel in) {
        this.id = in.readInt();
        this.skiId = in.readLong();
        this.fallDistance = in.readFloat();
        this.isSuccess = in.readInt();
        this.locationName = in.readString();
        this.res_url = in.readString();
        this.weather = in.readString();
        this.distance = in.readFloat();
        this.maxSpeed = in.readFloat();
        this.maxAngle = in.readFloat();
        this.uid = in.readInt();
        this.skiCount = in.readInt();
        this.totalTime = in.readLong();
        this.skiDate = in.readString();
        this.latitude = in.readFloat();
        this.longitude = in.readFloat();
        this.sportsType = in.readInt();
        this.avgSpeed = in.readFloat();
        this.avgAngle = in.readFloat();
        this.maxFall = in.readFloat();
        this.avgFall = in.readFloat();
        this.appVersion = in.readString();
        this.tid = in.readString();
        this.ranchId = in.readInt();
        this.maxAltitude = in.readFloat();
        this.effectiveTime = in.readLong();
        this.ditu = in.readString();
    }
}
