/*
 * Tag history entry that can be sorted and passed between Android components as a Parcelable.
 * getTitle returns the tag name, so any sorting built on BaseSort titles orders entries by tag
 * name.
 */
package com.renrilio.mediacomponent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrilio.goskibase.basebean.BaseSort;

public class TagHistory extends BaseSort {

    private String tagName;
    private int tagType;

    public String getTagName() {
        return tagName;
    }

    public int getTagType() {
        return tagType;
    }

    /**
     * Feeds the tag name to title-based sorting, such as SortModelBuilder, which derives the index
     * letter from it.
     */
    @Override
    public String getTitle() {
        return tagName;
    }

    public TagHistory(String tagName, int tagType) {
        this.tagName = tagName;
        this.tagType = tagType;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    /**
     * The parent's fields are written first, then tagName and tagType. The Parcel constructor must
     * read them back in this same order, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.tagName);
        dest.writeInt(this.tagType);
    }

    /**
     * Mirrors writeToParcel: super(in) consumes the parent's fields before the two fields here are
     * read.
     */
    protected TagHistory(Parcel in) {
        super(in);
        this.tagName = in.readString();
        this.tagType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android requires this static CREATOR to rebuild TagHistory objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<TagHistory> CREATOR = new Parcelable.Creator<TagHistory>() {
        @Override
        public TagHistory createFromParcel(Parcel source) {
            return new TagHistory(source);
        }

        @Override
        public TagHistory[] newArray(int size) {
            return new TagHistory[size];
        }
    };
}
