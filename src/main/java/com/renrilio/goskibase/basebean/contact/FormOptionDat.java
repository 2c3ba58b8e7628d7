/*
 * A title/value pair used as one selectable option of a contact form item, parcelled inside
 * ContactFormItemBean's option list.
 */
package com.renrilio.goskibase.basebean.contact;

import android.os.Parcel;
import android.os.Parcelable;

public class FormOptionDat implements Parcelable {
    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Title is written before value, and the private Parcel constructor reads them back in
        // that same order.
        dest.writeString(this.title);
        dest.writeString(this.value);
    }

    /**
     * There are no setters, so both fields stay null on an instance built with this constructor.
     */
    public FormOptionDat() {
    }

    private FormOptionDat(Parcel in) {
        this.title = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<FormOptionDat> CREATOR = new Parcelable.Creator<FormOptionDat>() {
        @Override
        public FormOptionDat createFromParcel(Parcel source) {
            return new FormOptionDat(source);
        }

        @Override
        public FormOptionDat[] newArray(int size) {
            return new FormOptionDat[size];
        }
    };
}
