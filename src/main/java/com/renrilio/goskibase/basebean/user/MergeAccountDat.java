/*
 * Holds a title, a user name and avatar, a message and an array of description lines, parsed from
 * the JSON keys title, username, avatar, msg and desc. It is Parcelable, and writeToParcel and the
 * Parcel constructor must handle the fields in the same order. title has a getter but no setter,
 * so it comes only from parsing or a parcel.
 */
package com.renrilio.goskibase.basebean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MergeAccountDat implements Parcelable {
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("username")
    private String userName;

    @Expose
    @SerializedName("avatar")
    private String userAvatar;

    @Expose
    @SerializedName("msg")
    private String mergeTips;

    @Expose
    @SerializedName("desc")
    private String[] mergeChangeTips;

    public MergeAccountDat() {
    }

    protected MergeAccountDat(Parcel in) {
        title = in.readString();
        userName = in.readString();
        userAvatar = in.readString();
        mergeTips = in.readString();
        // createStringArray pairs with writeStringArray, so a null array arrives as null and an
        // empty one as empty.
        mergeChangeTips = in.createStringArray();
    }

    public static final Creator<MergeAccountDat> CREATOR = new Creator<MergeAccountDat>() {
        @Override
        public MergeAccountDat createFromParcel(Parcel in) {
            return new MergeAccountDat(in);
        }

        @Override
        public MergeAccountDat[] newArray(int size) {
            return new MergeAccountDat[size];
        }
    };

    /**
     * Returns the array itself, so writing into it changes this object.
     */
    public String[] getMergeChangeTips() {
        return mergeChangeTips;
    }

    public String getMergeTips() {
        return mergeTips;
    }

    public String getTitle() {
        return title;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setMergeChangeTips(String[] mergeChangeTips) {
        this.mergeChangeTips = mergeChangeTips;
    }

    public void setMergeTips(String mergeTips) {
        this.mergeTips = mergeTips;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Joins the parts without separators, so title "A" and userName "b" give "titleAuserName-->b";
     * the avatar, message and description lines are left out.
     */
    @Override
    public String toString() {
        return "title" + title + "userName-->" + userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(userName);
        dest.writeString(userAvatar);
        dest.writeString(mergeTips);
        // Last write, matching the last read in the Parcel constructor; a field added later has to
        // take the same position in both.
        dest.writeStringArray(mergeChangeTips);
    }
}
