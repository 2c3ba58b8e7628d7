/*
 * Holds a user's level and experience counts. Gson reads it with two keys renamed, and it is
 * parceled as four ints in the fixed order lv, exp, expMax, expTotal.
 */
package com.renrilio.goskibase.basebean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserLevelDat implements Parcelable {
    private int lv;
    private int exp; // 当前等级经验
    @SerializedName("exp_max")
    @Expose
    private int expMax; // 此等级所需经验
    @SerializedName("exp_total")
    @Expose
    private int expTotal; // 总经验值

    public int getExp() {
        return exp;
    }

    public int getExpMax() {
        return expMax;
    }


    /**
     * Gives exp as an integer percentage of expMax, truncated. For example, exp 30 of expMax 120
     * is 0.25, giving 25, and exp 2 of 3 gives 66 rather than 67.
     */
    public int getExpProgress() {
        double progress = (double) exp / (double) expMax;
        return (int) (progress * 100);
    }

    public int getExpTotal() {
        return expTotal;
    }

    public int getLv() {
        return lv;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.lv);
        dest.writeInt(this.exp);
        dest.writeInt(this.expMax);
        dest.writeInt(this.expTotal);
    }

    public UserLevelDat() {}

    /**
     * Must read the four ints in the same order writeToParcel writes them.
     */
    protected UserLevelDat(Parcel in) {
        this.lv = in.readInt();
        this.exp = in.readInt();
        this.expMax = in.readInt();
        this.expTotal = in.readInt();
    }

    public static final Creator<UserLevelDat> CREATOR = new Creator<UserLevelDat>() {
        @Override
        public UserLevelDat createFromParcel(Parcel source) {
            return new UserLevelDat(source);
        }

        @Override
        public UserLevelDat[] newArray(int size) {
            return new UserLevelDat[size];
        }
    };
}
