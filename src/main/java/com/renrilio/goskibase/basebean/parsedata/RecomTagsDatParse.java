/*
 * Response model for tag suggestions. Gson fills it from "tag_suggest", and it can also travel
 * through an Android Parcel. writeToParcel writes only the tag list, and the Parcel constructor,
 * reached through CREATOR, reads it back in the same order. Nothing inherited from CommonShareDat
 * is written to the Parcel, so it does not survive the trip.
 */
package com.renrilio.goskibase.basebean.parsedata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.share.CommonShareDat;

import java.util.List;

public class RecomTagsDatParse extends CommonShareDat implements Parcelable {

    @SerializedName("tag_suggest")
    @Expose
    private List<TagSuggest> tagSuggestsList;

    public RecomTagsDatParse() {
    }

    public List<TagSuggest> getTagSuggestsList() {
        return tagSuggestsList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills the list from a Parcel to match what writeToParcel wrote, replacing any list already
     * held.
     */
    public void readFromParcel(Parcel source) {
        this.tagSuggestsList = source.createTypedArrayList(TagSuggest.CREATOR);
    }

    public void setTagSuggestsList(List<TagSuggest> tagSuggestsList) {
        this.tagSuggestsList = tagSuggestsList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null marker, and createTypedArrayList reads that back as
        // null rather than an empty list.
        dest.writeTypedList(this.tagSuggestsList);
    }

    protected RecomTagsDatParse(Parcel in) {
        this.tagSuggestsList = in.createTypedArrayList(TagSuggest.CREATOR);
    }

    /**
     * Lets Android rebuild instances and arrays from a Parcel. createFromParcel delegates to the
     * protected constructor.
     */
    public static final Parcelable.Creator<RecomTagsDatParse> CREATOR = new Parcelable.Creator<RecomTagsDatParse>() {
        @Override
        public RecomTagsDatParse createFromParcel(Parcel source) {
            return new RecomTagsDatParse(source);
        }

        @Override
        public RecomTagsDatParse[] newArray(int size) {
            return new RecomTagsDatParse[size];
        }
    };
}
