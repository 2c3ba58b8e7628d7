/*
 * Holds a circle config plus two user lists mapped from the JSON keys "owner" and "user". conf
 * carries no annotation, and none of the three fields has a setter.
 */
package com.renrilio.goskibase.basebean.circle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.user.UserDat;

import java.util.List;

public class CircleFansData {

    private CircleConfig conf;
    @Expose
    @SerializedName("owner")
    private List<UserDat> owner;
    @Expose
    @SerializedName("user")
    private List<UserDat> user;

    public CircleConfig getConf() {
        return conf;
    }

    public List<UserDat> getOwner() {
        return owner;
    }

    public List<UserDat> getUser() {
        return user;
    }

}
