/*
 * Mutable holder for an external account's id, name, gender, icon, token, platform label and
 * expiry time, with a getter and setter for each. Parcelable support writes all seven values and
 * reads them back in declaration order, so an instance can be handed between Android components.
 * Instances come either from the public no-arg constructor plus setters or from CREATOR.
 */
package com.renrilio.goskibase.basebean.user;

import android.os.Parcel;
import android.os.Parcelable;

public class ThirdPlatformUser implements Parcelable {
    private String userId;
    private String userName;
    private String userGender;
    private String userIcon;
    private String token;
    private String platform;

    public long getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }

    /**
     * Stays 0 until set; it is the last value written to and read from the Parcel.
     */
    private long expiresTime;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserGender() {
        return userGender;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Android looks up this static field to rebuild instances. It delegates to the private Parcel
     * constructor, so outside code creates instances only through the no-arg constructor or this
     * CREATOR.
     */
    public static final Creator<ThirdPlatformUser> CREATOR = new Creator<ThirdPlatformUser>() {
        @Override
        public ThirdPlatformUser createFromParcel(Parcel source) {
            return new ThirdPlatformUser(source);
        }

        @Override
        public ThirdPlatformUser[] newArray(int size) {
            return new ThirdPlatformUser[size];
        }
    };

    /**
     * Leaves every string null and expiresTime 0 until the setters run.
     */
    public ThirdPlatformUser(){};

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order userId, userName, userGender, userIcon, token, platform, expiresTime must
        // match the private constructor exactly, because Parcel reads are positional.
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userGender);
        dest.writeString(this.userIcon);
        dest.writeString(this.token);
        dest.writeString(this.platform);
        dest.writeLong(this.expiresTime);
    }

    /**
     * Mirrors writeToParcel step for step; six readString calls precede the final readLong.
     */
    private ThirdPlatformUser(Parcel in) {
        this.userId = in.readString();
        this.userName = in.readString();
        this.userGender = in.readString();
        this.userIcon = in.readString();
        this.token = in.readString();
        this.platform = in.readString();
        this.expiresTime = in.readLong();
    }
}
