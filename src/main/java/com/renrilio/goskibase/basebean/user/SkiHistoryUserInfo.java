/*
 * Gson-mapped holder pairing a display-type string with a user profile. Only the annotated JSON
 * keys "showType" and "user_info" fill its two fields.
 */
package com.renrilio.goskibase.basebean.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SkiHistoryUserInfo {
    /**
     * The JSON key is camel-case while the Java field uses an underscore, so renaming the field
     * leaves the wire format unchanged.
     */
    @SerializedName("showType")
    @Expose
    private String show_type;
    @SerializedName("user_info")
    @Expose
    private UserHomeData userInfo;

    public String getShow_type() {
        return show_type;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public UserHomeData getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserHomeData userInfo) {
        this.userInfo = userInfo;
    }
}
