/*
 * Describes one input on a contact form: its input id, display name, type, default value, required
 * flag, visibility and selectable options. ContactBean.isCampFieldComplete uses isRequired and
 * getInputID to decide which contact values must be filled. Items travel between components as
 * Parcels, with their options parcelled as FormOptionDat entries.
 */
package com.renrilio.goskibase.basebean.contact;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ContactFormItemBean implements Parcelable {
    private String title;
    private String inputID;
    private String otherName;
    private String defaultValue;
    /**
     * 1 means required; any other value, including the 0 a default-constructed item has, means
     * optional.
     */
    private int otherMust;
    private String type;

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getDisplayFieldName() {
        return otherName;
    }

    public String getInputID() {
        return inputID;
    }

    public List<FormOptionDat> getOption() {
        return option;
    }

    private List<FormOptionDat> option;

    public String getType() {
        return type;
    }

    public boolean isRequired() {
        return otherMust == 1;
    }

    /**
     * Starts true, so every new item is shown until setIsShown(false) is called.
     */
    private boolean isShown = true;

    public boolean isShown() {
        return isShown;
    }

    public void setIsShown(boolean isShown) {
        this.isShown = isShown;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.inputID);
        dest.writeString(this.otherName);
        dest.writeString(this.defaultValue);
        dest.writeInt(this.otherMust);
        dest.writeString(this.type);
        // The boolean goes out as one byte, 1 or 0, and the Parcel constructor reads any non-zero
        // byte as true; this write order must match that constructor.
        dest.writeByte(isShown ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.option);
    }

    public ContactFormItemBean() {

    }

    public ContactFormItemBean(String inputID, String displayTitle) {
        // The second argument becomes the display field name, not the title, and the type defaults
        // to "text".
        this(inputID, displayTitle, "text");
    }

    public ContactFormItemBean(String inputID,
                               String fieldName,
                               String fieldType) {
        this.inputID = inputID;
        this.otherName = fieldName;
        this.type = fieldType;
        // Items built in code get an empty default value, are required and keep a null title.
        this.defaultValue = "";
        this.otherMust = 1;
    }

    private ContactFormItemBean(Parcel in) {
        this.title = in.readString();
        this.inputID = in.readString();
        this.otherName = in.readString();
        this.defaultValue = in.readString();
        this.otherMust = in.readInt();
        this.type = in.readString();
        this.isShown = in.readByte() != 0;
        // Options are read with FormOptionDat.CREATOR to pair with the writeTypedList call.
        this.option = in.createTypedArrayList(FormOptionDat.CREATOR);
    }

    public static final Parcelable.Creator<ContactFormItemBean> CREATOR = new Parcelable.Creator<ContactFormItemBean>() {
        @Override
        public ContactFormItemBean createFromParcel(Parcel source) {
            return new ContactFormItemBean(source);
        }

        @Override
        public ContactFormItemBean[] newArray(int size) {
            return new ContactFormItemBean[size];
        }
    };
}
