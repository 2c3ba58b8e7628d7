/*
 * Extends CommonShareDat with a CircleFansData read from the JSON key "tag_topuser"; getFansData
 * returns null when that key is absent.
 */
package com.renrilio.goskibase.basebean.circle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.share.CommonShareDat;

public class CircleFansDataParse extends CommonShareDat {
    @Expose
    @SerializedName("tag_topuser")
    private CircleFansData fansData;

    public CircleFansData getFansData() {
        return fansData;
    }

    public void setFansData(CircleFansData fansData) {
        this.fansData = fansData;
    }
}
