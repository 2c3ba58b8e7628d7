/*
 * Extends CommonShareDat with a CircleRankData read from the JSON key "tag_speeduser"; the field
 * stays null when the response omits that key.
 */
package com.renrilio.goskibase.basebean.circle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.share.CommonShareDat;

public class CircleRankDataParse extends CommonShareDat {
    @Expose
    @SerializedName("tag_speeduser")
    private CircleRankData speedUser;

    public CircleRankData getSpeedUser() {
        return speedUser;
    }

    public void setSpeedUser(CircleRankData speedUser) {
        this.speedUser = speedUser;
    }
}
