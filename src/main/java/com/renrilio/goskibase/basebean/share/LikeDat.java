/*
 * One user's like: like id, user id, name, avatar, gender and selfdom text, filled from JSON
 * through the Gson field names or rebuilt from a Parcel. genSelfLike builds one for the current
 * account. The parcel order is lkId, uid, username, avatar, gender, selfdom, the same in writer
 * and reader.
 */
package com.renrilio.goskibase.basebean.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.user.Account;

public class LikeDat implements Parcelable {
    public @Expose
    @SerializedName("avatar")
    String avatar;
    public @Expose
    @SerializedName("gender")
    int gender;

    private @Expose
    @SerializedName("lk_id")
    long lkId;
    public @Expose
    @SerializedName("selfdom")
    String selfdom;
    public @Expose
    @SerializedName("uid")
    long uid;
    private @Expose
    @SerializedName("username")
    String username;

    /**
     * Private; genSelfLike calls it. gender and selfdom keep their defaults of 0 and null.
     */
    private LikeDat(long lkid, long uid, String username, String avatar) {
        this.lkId = lkid;
        this.uid = uid;
        this.username = username;
        this.avatar = avatar;
    }

    public static LikeDat genSelfLike() {
        Account acc = Account.getCurrentAccount();
        // The like id is 0 here. The uid, username and avatar URL come from the current account at
        // the time of the call.
        return new LikeDat(0, acc.getUserId(), acc.getUserName(), acc.getAvatarUrl());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.lkId);
        dest.writeLong(this.uid);
        dest.writeString(this.username);
        dest.writeString(this.avatar);
        dest.writeInt(this.gender);
        dest.writeString(this.selfdom);
    }

    protected LikeDat(Parcel in) {
        this.lkId = in.readLong();
        this.uid = in.readLong();
        this.username = in.readString();
        this.avatar = in.readString();
        this.gender = in.readInt();
        this.selfdom = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LikeDat> CREATOR = new Creator<LikeDat>() {
        @Override
        public LikeDat createFromParcel(Parcel source) {
            return new LikeDat(source);
        }

        @Override
        public LikeDat[] newArray(int size) {
            return new LikeDat[size];
        }
    };
}
