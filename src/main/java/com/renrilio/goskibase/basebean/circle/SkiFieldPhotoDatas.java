/*
 * Small Parcelable holding a photo count as a string, a new-data flag and a photo URL;
 * CircleTagDat carries one inside its own parcel. The Parcel constructor reads the count, the flag
 * and the URL in the same order writeToParcel writes them, so a new field must be added to both at
 * the same position.
 */
package com.renrilio.goskibase.basebean.circle;

import android.os.Parcel;
import android.os.Parcelable;

public class SkiFieldPhotoDatas implements Parcelable {
    private String count;
    private boolean hasNewData;

    private String photoUrl;

    public String getCount() {
        return count;
    }

    public boolean isHasNewData() {
        return hasNewData;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setHasNewData(boolean hasNewData) {
        this.hasNewData = hasNewData;
    }


    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public SkiFieldPhotoDatas() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.count);
        // The flag goes as one byte, 1 for true and 0 for false, and any non-zero byte reads back
        // as true in the Parcel constructor.
        dest.writeByte(this.hasNewData ? (byte) 1 : (byte) 0);
        dest.writeString(this.photoUrl);
    }

    protected SkiFieldPhotoDatas(Parcel in) {
        this.count = in.readString();
        this.hasNewData = in.readByte() != 0;
        this.photoUrl = in.readString();
    }

    public static final Parcelable.Creator<SkiFieldPhotoDatas> CREATOR = new Parcelable.Creator<SkiFieldPhotoDatas>() {
        @Override
        public SkiFieldPhotoDatas createFromParcel(Parcel source) {
            return new SkiFieldPhotoDatas(source);
        }

        @Override
        public SkiFieldPhotoDatas[] newArray(int size) {
            return new SkiFieldPhotoDatas[size];
        }
    };
}
