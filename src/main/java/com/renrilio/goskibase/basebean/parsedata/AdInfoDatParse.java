/*
 * Gson response model that adds one list of ADInfo, read from the JSON key "suggest_focus_0", to
 * whatever CommonShareDat already carries.
 */
package com.renrilio.goskibase.basebean.parsedata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.ADInfo;
import com.renrilio.goskibase.basebean.share.CommonShareDat;

import java.util.List;

public class AdInfoDatParse extends CommonShareDat {

    @SerializedName("suggest_focus_0")
    @Expose
    private List<ADInfo> adInfos;

    /**
     * Returns null when the key was absent, because Gson leaves fields it finds no match for at
     * their default.
     */
    public List<ADInfo> getAdInfos() {
        return adInfos;
    }
}
