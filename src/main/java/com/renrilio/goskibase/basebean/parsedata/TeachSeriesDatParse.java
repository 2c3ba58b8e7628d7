/*
 * Gson model that reads a list of ADInfo from the JSON key "suggest_focusPosition" and extends
 * CommonShareDat.
 */
package com.renrilio.goskibase.basebean.parsedata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.ADInfo;
import com.renrilio.goskibase.basebean.share.CommonShareDat;

import java.util.List;

public class TeachSeriesDatParse extends CommonShareDat {

    @SerializedName("suggest_focusPosition")
    @Expose
    private List<ADInfo> suggestFocusPosition;

    /**
     * Returns the list reference as parsed, or null when the key was missing.
     */
    public List<ADInfo> getSuggestFocusPosition() {
        return suggestFocusPosition;
    }
}
