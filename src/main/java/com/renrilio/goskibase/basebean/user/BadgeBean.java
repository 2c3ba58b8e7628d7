/*
 * Carries one badge's key, description, image, icon and name. It implements Parcelable so it can
 * pass between Android components: writeToParcel writes the five strings in a fixed order and the
 * Parcel constructor reads them back in that same order.
 */
package com.renrilio.goskibase.basebean.user;

import android.os.Parcel;
import android.os.Parcelable;

public class BadgeBean implements Parcelable {

    /** "key": "icon", */
    private String key;
    /** "desc": "icon描述", */
    private String desc;
    /** "img": "图片地址", */
    private String img;
    /** "ico": "icon地址", */
    private String ico;
    /** "name": "icon名字"*/
    private String name;

    public BadgeBean(){}

    /**
     * Only the key is set here; the other four fields stay null, and of those only ico can be set
     * afterwards.
     */
    public BadgeBean(String key){
        this.key = key;
    }

    protected BadgeBean(Parcel in) {
        key = in.readString();
        desc = in.readString();
        img = in.readString();
        ico = in.readString();
        name = in.readString();
    }

    public static final Creator<BadgeBean> CREATOR = new Creator<BadgeBean>() {
        @Override
        public BadgeBean createFromParcel(Parcel in) {
            return new BadgeBean(in);
        }

        @Override
        public BadgeBean[] newArray(int size) {
            return new BadgeBean[size];
        }
    };

    public String getDesc() {
        return desc;
    }

    public String getIco() {
        return ico;
    }

    public String getImg() {
        return img;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order key, desc, img, ico, name must match the reads in the Parcel constructor;
        // swapping two writes would silently swap those two fields on the receiving side.
        dest.writeString(key);
        dest.writeString(desc);
        dest.writeString(img);
        dest.writeString(ico);
        dest.writeString(name);
    }
}
