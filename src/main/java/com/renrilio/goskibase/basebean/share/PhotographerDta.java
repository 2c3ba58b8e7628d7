/*
 * Parcelable wrapper that pairs a show_type string with a nested PhotographInfo in udat. The
 * nested object is written with writeParcelable and read back with readParcelable, so
 * PhotographInfo's own Creator rebuilds it. Both directions handle show_type first and udat
 * second.
 */
package com.renrilio.goskibase.basebean.share;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotographerDta implements Parcelable {

    protected PhotographerDta(Parcel in) {
        show_type = in.readString();
        // Needs PhotographInfo's class loader so the Creator of the written class can be found. A
        // null udat is written as null and read back as null.
        udat = in.readParcelable(PhotographInfo.class.getClassLoader());
    }

    public static final Creator<PhotographerDta> CREATOR = new Creator<PhotographerDta>() {
        @Override
        public PhotographerDta createFromParcel(Parcel in) {
            return new PhotographerDta(in);
        }

        @Override
        public PhotographerDta[] newArray(int size) {
            return new PhotographerDta[size];
        }
    };

    public PhotographerDta() {
    }

    private String show_type;

    public String getShow_type() {
        return this.show_type;
    }

    private PhotographInfo udat;

    public PhotographInfo getUdat() {
        return this.udat;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public void setUdat(PhotographInfo udat){
        this.udat = udat;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.show_type);
        dest.writeParcelable(this.udat, flags);
    }

}
