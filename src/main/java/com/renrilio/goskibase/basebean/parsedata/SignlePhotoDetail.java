/*
 * Parcelable holder for one picture's three strings. writeToParcel writes them, and the Parcel
 * constructor reads them back, in one fixed order, so a change to one side must be mirrored in the
 * other. It has no Gson annotations, so any JSON binding goes by field names.
 */
package com.renrilio.goskibase.basebean.parsedata;

import android.os.Parcel;
import android.os.Parcelable;

public class SignlePhotoDetail implements Parcelable {

    /**
     * All three strings stay null after the no-argument constructor until a setter or the Parcel
     * constructor fills them.
     */
    private String pic;
    private String picDate;
    private String filesizeReduced;

    public SignlePhotoDetail() {
    }

    public String getFilesizeReduced() {
        return filesizeReduced;
    }

    public String getPic() {
        return pic;
    }

    public String getPicDate() {
        return picDate;
    }

    public void setFilesizeReduced(String filesizeReduced) {
        this.filesizeReduced = filesizeReduced;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPicDate(String picDate) {
        this.picDate = picDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire order. The readString calls in the constructor must follow it
        // exactly, or the values land in the wrong fields.
        dest.writeString(this.pic);
        dest.writeString(this.picDate);
        dest.writeString(this.filesizeReduced);
    }

    /**
     * Reached through CREATOR. Strings written as null come back as null.
     */
    protected SignlePhotoDetail(Parcel in) {
        this.pic = in.readString();
        this.picDate = in.readString();
        this.filesizeReduced = in.readString();
    }

    /**
     * Android uses this to rebuild a SignlePhotoDetail from a Parcel and to allocate arrays of
     * them.
     */
    public static final Creator<SignlePhotoDetail> CREATOR = new Creator<SignlePhotoDetail>() {
        @Override
        public SignlePhotoDetail createFromParcel(Parcel source) {
            return new SignlePhotoDetail(source);
        }

        @Override
        public SignlePhotoDetail[] newArray(int size) {
            return new SignlePhotoDetail[size];
        }
    };
}
