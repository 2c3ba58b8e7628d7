/*
 * A Parcelable holder for three strings, id, uid and pic, with plain getters and setters. The
 * Parcel constructor, readFromParcel and writeToParcel all handle the fields in the order id, uid,
 * pic. That order must stay the same in all three, or values land in the wrong fields.
 */
package com.renrilio.goskibase.basebean.share;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoDat  implements Parcelable {

    protected PhotoDat(Parcel in) {
        id = in.readString();
        uid = in.readString();
        pic = in.readString();
    }

    /**
     * Android uses this Creator to rebuild instances from a Parcel; newArray only allocates an
     * empty typed array.
     */
    public static final Parcelable.Creator<PhotoDat> CREATOR = new Creator<PhotoDat>() {
        @Override
        public PhotoDat createFromParcel(Parcel in) {
            return new PhotoDat(in);
        }

        @Override
        public PhotoDat[] newArray(int size) {
            return new PhotoDat[size];
        }
    };

    private String id;
    private String uid;
    private String pic;


    public PhotoDat() {
    }

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getUid() {
        return uid;
    }

    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.uid = source.readString();
        this.pic = source.readString();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.pic);
    }

}
