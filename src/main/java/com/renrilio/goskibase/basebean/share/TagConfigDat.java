/*
 * Holds sharing statistics read from JSON: a share count matched by its field name, the user list
 * under "share_users", and a user count kept as a string.
 */
package com.renrilio.goskibase.basebean.share;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.user.UserDat;

import java.util.List;

public class TagConfigDat {

    private int shares;
    @Expose
    @SerializedName("share_users")
    private List<UserDat> shareUsers;
    @SerializedName("share_users_num")
    private String shareUserNum;


    public String getShareUserNum() {
        return shareUserNum;
    }

    public List<UserDat> getShareUsers() {
        return shareUsers;
    }

    public int getShares() {
        return shares;
    }

}
