/*
 * A code and name pair that can travel in an Android Parcel. writeToParcel writes code and then
 * name, and both the parcel constructor and readFromParcel read them back in that same order.
 */
package com.renrilio.goskibase.basebean.share;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityFilterBean implements Parcelable {

    private String code, name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Refills an existing instance from a parcel. It must read code before name to match
     * writeToParcel, or the two strings come back swapped.
     */
    public void readFromParcel(Parcel source) {
        code = source.readString();
        name = source.readString();
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    public ActivityFilterBean() {
    }

    protected ActivityFilterBean(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    /**
     * Android uses this to rebuild single instances and arrays from a parcel, going through the
     * protected constructor.
     */
    public static final Parcelable.Creator<ActivityFilterBean> CREATOR = new Parcelable.Creator<ActivityFilterBean>() {
        @Override
        public ActivityFilterBean createFromParcel(Parcel source) {
            return new ActivityFilterBean(source);
        }

        @Override
        public ActivityFilterBean[] newArray(int size) {
            return new ActivityFilterBean[size];
        }
    };
}
