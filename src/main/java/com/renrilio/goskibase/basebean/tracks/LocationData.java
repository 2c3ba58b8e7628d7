/*
 * Carries a latitude and longitude together with two arrays, distanceBearing and lastPosition,
 * between Android components as a Parcelable. Only lat has Gson annotations, and its JSON key
 * matches the field name. The parcel constructor reads the two arrays first and then the two
 * doubles, mirroring writeToParcel.
 */
package com.renrilio.goskibase.basebean.tracks;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationData implements Parcelable {

    private float[] distanceBearing;
    private int[] lastPosition;


    @Expose
    @SerializedName("lat")
    private double lat;
    private double lng;


    public float[] getDistanceBearing() {
        return distanceBearing;
    }

    public int[] getLastPosition() {
        return lastPosition;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    /**
     * The setters keep the caller's array reference, so later changes to that array show through
     * the getters.
     */
    public void setDistanceBearing(float[] distanceBearing) {
        this.distanceBearing = distanceBearing;
    }

    public void setLastPosition(int[] lastPosition) {
        this.lastPosition = lastPosition;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public LocationData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For a null array, writeFloatArray and writeIntArray write a length of -1, and
        // createFloatArray and createIntArray turn that back into null, so null arrays come back
        // as null rather than as empty arrays.
        dest.writeFloatArray(this.distanceBearing);
        dest.writeIntArray(this.lastPosition);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
    }

    protected LocationData(Parcel in) {
        this.distanceBearing = in.createFloatArray();
        this.lastPosition = in.createIntArray();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
    }

    public static final Creator<LocationData> CREATOR = new Creator<LocationData>() {
        @Override
        public LocationData createFromParcel(Parcel source) {
            return new LocationData(source);
        }

        @Override
        public LocationData[] newArray(int size) {
            return new LocationData[size];
        }
    };
}
