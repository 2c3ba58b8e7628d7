/*
 * Gson model that adds a settable ADInfo list, read from the JSON key "suggest_focus_9", to what
 * CommonShareDat already holds.
 */
package com.renrilio.goskibase.basebean.parsedata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.ADInfo;
import com.renrilio.goskibase.basebean.share.CommonShareDat;

import java.util.List;

public class PhotoAdInfoDatParse extends CommonShareDat {

    /**
     * Same element type as in AdInfoDatParse, but under a different key. setAdInfos lets callers
     * replace the list after parsing.
     */
    @SerializedName("suggest_focus_9")
    @Expose
    private List<ADInfo> adInfos;

    public List<ADInfo> getAdInfos() {
        return adInfos;
    }

    public void setAdInfos(List<ADInfo> adInfos) {
        this.adInfos = adInfos;
    }
}
