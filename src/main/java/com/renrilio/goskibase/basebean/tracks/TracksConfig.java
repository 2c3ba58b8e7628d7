/*
 * Holds five int settings that Gson reads from snake_case keys such as sos_enable and by_phone. It
 * is Parcelable, so the whole config can be put into an Intent or Bundle. writeToParcel and the
 * Parcel constructor move the five ints in one fixed order. Unlike the nested types in
 * SkiSeasonBean it has no readFromParcel, so unparcelling always produces a new instance.
 */
package com.renrilio.goskibase.basebean.tracks;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TracksConfig implements Parcelable {

    @SerializedName("sos_enable")
    private int sosEnable;
    @SerializedName("by_user")
    private int byUser;
    @SerializedName("by_phone_enable")
    private int byPhoneEnable;
    @SerializedName("by_phone")
    private int byPhone;
    @SerializedName("cancel")
    private int cancel;

    /**
     * Lets Gson create the instance; a key missing from the JSON leaves its int at 0.
     */
    public TracksConfig() {
    }

    public int getByPhone() {
        return byPhone;
    }

    public int getByPhoneEnable() {
        return byPhoneEnable;
    }

    public int getByUser() {
        return byUser;
    }

    public int getCancel() {
        return cancel;
    }

    public int getSosEnable() {
        return sosEnable;
    }

    public void setByPhone(int byPhone) {
        this.byPhone = byPhone;
    }

    public void setByPhoneEnable(int byPhoneEnable) {
        this.byPhoneEnable = byPhoneEnable;
    }

    public void setByUser(int byUser) {
        this.byUser = byUser;
    }

    public void setCancel(int cancel) {
        this.cancel = cancel;
    }

    public void setSosEnable(int sosEnable) {
        this.sosEnable = sosEnable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is positional: swapping the first two writes without the same swap in the
        // constructor would put the byUser value into sosEnable.
        dest.writeInt(this.sosEnable);
        dest.writeInt(this.byUser);
        dest.writeInt(this.byPhoneEnable);
        dest.writeInt(this.byPhone);
        dest.writeInt(this.cancel);
    }

    protected TracksConfig(Parcel in) {
        this.sosEnable = in.readInt();
        this.byUser = in.readInt();
        this.byPhoneEnable = in.readInt();
        this.byPhone = in.readInt();
        this.cancel = in.readInt();
    }

    public static final Creator<TracksConfig> CREATOR = new Creator<TracksConfig>() {
        @Override
        public TracksConfig createFromParcel(Parcel source) {
            return new TracksConfig(source);
        }

        @Override
        public TracksConfig[] newArray(int size) {
            return new TracksConfig[size];
        }
    };
}
