/*
 * Holds one forecast quantity as three strings and passes between components as a Parcelable; only
 * value has a getter, while code and unit are package-private fields readable only from within
 * this package.
 */
package com.renrilio.goskibase.basebean.weather;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One measured quantity of a forecast: its value, its unit and, for phenomena, its code.
 */
public class WeatherData implements Parcelable {

    String code;
    String value;
    String unit;

    public String getValue() {
        return value;
    }

    protected WeatherData(Parcel in) {
        // The read order code, value, unit must equal the order writeToParcel uses below; swapping
        // either side would put values into the wrong fields.
        this.code = in.readString();
        this.value = in.readString();
        this.unit = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.value);
        dest.writeString(this.unit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WeatherData> CREATOR = new Creator<WeatherData>() {
        @Override
        public WeatherData createFromParcel(Parcel source) {
            return new WeatherData(source);
        }

        @Override
        public WeatherData[] newArray(int size) {
            return new WeatherData[size];
        }
    };
}
