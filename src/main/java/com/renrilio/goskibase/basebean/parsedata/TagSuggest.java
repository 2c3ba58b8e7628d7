/*
 * Carries a suggested tag and its entries between Android components as a Parcelable. The outer
 * object writes its two strings and then hands the list to writeTypedList, which flattens each Tag
 * through that Tag's own writeToParcel. On the way back, the Parcel constructor rebuilds the list
 * through Tag.CREATOR, so both classes have to keep their read order equal to their write order.
 */
package com.renrilio.goskibase.basebean.parsedata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A suggested tag of the home feed ("tag_suggest"): its title, icon and up to three entries shown
 * under it when it is selected. Parcelled as title, icon, then the typed list of entries.
 */
public class TagSuggest implements Parcelable {

    private String title;
    private String icon;
    private List<Tag> dat;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public List<Tag> getDat() {
        return dat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(icon);
        // writeTypedList also accepts a null list and createTypedArrayList then returns null, so a
        // missing entry list comes back as null, not as an empty list.
        dest.writeTypedList(dat);
    }

    protected TagSuggest(Parcel in) {
        title = in.readString();
        icon = in.readString();
        // Reads in the write order title, icon, list; reordering either side would shift every
        // later value into the wrong field.
        dat = in.createTypedArrayList(Tag.CREATOR);
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding the object; newArray
     * only sizes the arrays used for parcelled arrays of this type.
     */
    public static final Parcelable.Creator<TagSuggest> CREATOR = new Parcelable.Creator<TagSuggest>() {
        @Override
        public TagSuggest createFromParcel(Parcel source) {
            return new TagSuggest(source);
        }

        @Override
        public TagSuggest[] newArray(int size) {
            return new TagSuggest[size];
        }
    };

    /**
     * One entry under a suggested tag: title, a subtitle line (dat), an icon URL and the link it
     * opens.
     */
    public static class Tag implements Parcelable {

        private String title;
        private String dat;
        private String icon;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getDat() {
            return dat;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as title, dat, icon, url; the Tag(Parcel) constructor below reads the same
            // four in the same order, and the two have to change together.
            dest.writeString(title);
            dest.writeString(dat);
            dest.writeString(icon);
            dest.writeString(url);
        }

        protected Tag(Parcel in) {
            title = in.readString();
            dat = in.readString();
            icon = in.readString();
            url = in.readString();
        }

        public static final Parcelable.Creator<Tag> CREATOR = new Parcelable.Creator<Tag>() {
            @Override
            public Tag createFromParcel(Parcel source) {
                return new Tag(source);
            }

            @Override
            public Tag[] newArray(int size) {
                return new Tag[size];
            }
        };
    }
}
