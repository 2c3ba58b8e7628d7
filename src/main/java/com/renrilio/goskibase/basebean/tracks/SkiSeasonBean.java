/*
 * Carries a ski-season response that Gson fills from JSON: user info, season entries, per-ride
 * summaries, season totals and a set of best records. The nested BestItem and SpeedStatis also
 * implement Parcelable, so either can be written to a Parcel on its own. Each writes its String
 * fields one after another and rebuilds them in the same order, through its Parcel constructor or
 * through readFromParcel. SkiSeason and BestSpeed are plain holders, not Parcelable, so only the
 * BestItem parts of a BestSpeed can go into a Parcel as Parcelable.
 */
package com.renrilio.goskibase.basebean.tracks;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.user.UserHomeData;

import java.util.List;

public class SkiSeasonBean {
    public String show_type;
    public String order_num;
    @SerializedName("user_info")
    @Expose
    public UserHomeData userInfo;
    public List<SkiSeason> ski_season;

    /**
     * Per-ride summaries reuse SkiRecordSummaryBean; the list is null, not empty, when the key is
     * absent from the JSON.
     */
    public List<SkiRecordSummaryBean> speed_item;
    public SpeedStatis speed_statis;
    /**
     * Each of its four slots holds a whole BestItem with all twenty-two values, not a single
     * figure.
     */
    public BestSpeed best_speed;

    public static class SkiSeason {
        public String season;
        public String month;

    }

    public static class BestSpeed {
        public BestItem maxSpeed;
        public BestItem distance;
        public BestItem effectiveTime;
        public BestItem maxAngle;
    }

    /**
     * All twenty-two values, coordinates and counts included, are kept as Strings, so parsing is
     * left to the reader and a missing key stays null.
     */
    public static class BestItem implements Parcelable {
        public String skiId;
        public String clubUserID;
        public String uid;
        public String distance;
        public String maxSpeed;
        public String maxAngle;
        public String avgSpeed;
        public String avgAngle;
        public String maxFall;
        public String avgFall;
        public String skiCount;
        public String totalTime;
        public String effectiveTime;
        public String maxAltitude;
        public String longitude;
        public String latitude;
        public String locationName;
        public String sportsType;
        public String skiDate;
        public String res_url;
        public String ranchId;
        public String appVersion;

        /**
         * No-argument constructor that Gson uses to create instances before filling fields.
         */
        public BestItem() {

        }

        /**
         * Refills an existing instance from a Parcel, reading the same twenty-two strings in the
         * same order as the Parcel constructor; both must change together with writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            skiId = source.readString();
            clubUserID = source.readString();
            uid = source.readString();
            distance = source.readString();
            maxSpeed = source.readString();
            maxAngle = source.readString();
            avgSpeed = source.readString();
            avgAngle = source.readString();
            maxFall = source.readString();
            avgFall = source.readString();
            skiCount = source.readString();
            totalTime = source.readString();
            effectiveTime = source.readString();
            maxAltitude = source.readString();
            longitude = source.readString();
            latitude = source.readString();
            locationName = source.readString();
            sportsType = source.readString();
            skiDate = source.readString();
            res_url = source.readString();
            ranchId = source.readString();
            appVersion = source.readString();
        }

        @Override
        public int describeContents() {
            // Zero means the flattened data holds no file descriptors.
            return 0;
        }

        /**
         * The write order is the wire format: readers take values back by position, not by name.
         * Adding one extra write before skiDate would make the readers load that extra value into
         * skiDate and the real skiDate into res_url.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null and readString returns it as null, so unset fields survive
            // the round trip.
            dest.writeString(skiId);
            dest.writeString(clubUserID);
            dest.writeString(uid);
            dest.writeString(distance);
            dest.writeString(maxSpeed);
            dest.writeString(maxAngle);
            dest.writeString(avgSpeed);
            dest.writeString(avgAngle);
            dest.writeString(maxFall);
            dest.writeString(avgFall);
            dest.writeString(skiCount);
            dest.writeString(totalTime);
            dest.writeString(effectiveTime);
            dest.writeString(maxAltitude);
            dest.writeString(longitude);
            dest.writeString(latitude);
            dest.writeString(locationName);
            dest.writeString(sportsType);
            dest.writeString(skiDate);
            dest.writeString(res_url);
            dest.writeString(ranchId);
            dest.writeString(appVersion);
        }

        /**
         * Used by CREATOR to rebuild an instance; its reads mirror writeToParcel one for one.
         */
        protected BestItem(Parcel in) {
            this.skiId = in.readString();
            this.clubUserID = in.readString();
            this.uid = in.readString();
            this.distance = in.readString();
            this.maxSpeed = in.readString();
            this.maxAngle = in.readString();
            this.avgSpeed = in.readString();
            this.avgAngle = in.readString();
            this.maxFall = in.readString();
            this.avgFall = in.readString();
            this.skiCount = in.readString();
            this.totalTime = in.readString();
            this.effectiveTime = in.readString();
            this.maxAltitude = in.readString();
            this.longitude = in.readString();
            this.latitude = in.readString();
            this.locationName = in.readString();
            this.sportsType = in.readString();
            this.skiDate = in.readString();
            this.res_url = in.readString();
            this.ranchId = in.readString();
            this.appVersion = in.readString();
        }

        /**
         * Android finds this field by name when unparcelling, so it must stay public, static and
         * named CREATOR.
         */
        public static final Creator<BestItem> CREATOR = new Creator<BestItem>() {
            @Override
            public BestItem createFromParcel(Parcel source) {
                return new BestItem(source);
            }

            @Override
            public BestItem[] newArray(int size) {
                // Returns an array of nulls of the requested size, which Parcel fills when reading
                // typed arrays.
                return new BestItem[size];
            }
        };
    }

    /**
     * Season totals held as Strings, with the same positional parcel format as BestItem but eight
     * fields.
     */
    public static class SpeedStatis implements Parcelable {
        public String distance;
        public String maxAltitude;
        public String resort_nums;
        public String ski_days;
        public String maxAngle;
        public String maxSpeed;
        public String effectiveTime;
        public String skiCount;

        public SpeedStatis() {
        }

        /**
         * Reads the eight strings onto this instance in writeToParcel order; keep it in step with
         * the Parcel constructor.
         */
        public void readFromParcel(Parcel source) {
            distance = source.readString();
            maxAltitude = source.readString();
            resort_nums = source.readString();
            ski_days = source.readString();
            maxAngle = source.readString();
            maxSpeed = source.readString();
            effectiveTime = source.readString();
            skiCount = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(distance);
            dest.writeString(maxAltitude);
            dest.writeString(resort_nums);
            dest.writeString(ski_days);
            dest.writeString(maxAngle);
            dest.writeString(maxSpeed);
            dest.writeString(effectiveTime);
            dest.writeString(skiCount);
        }

        protected SpeedStatis(Parcel in) {
            this.distance = in.readString();
            this.maxAltitude = in.readString();
            this.resort_nums = in.readString();
            this.ski_days = in.readString();
            this.maxAngle = in.readString();
            this.maxSpeed = in.readString();
            this.effectiveTime = in.readString();
            this.skiCount = in.readString();
        }

        public static final Creator<SpeedStatis> CREATOR = new Creator<SpeedStatis>() {
            @Override
            public SpeedStatis createFromParcel(Parcel source) {
                return new SpeedStatis(source);
            }

            @Override
            public SpeedStatis[] newArray(int size) {
                return new SpeedStatis[size];
            }
        };
    }


}
