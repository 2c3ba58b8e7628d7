/*
 * Gson model whose added data is a CampDat list under the JSON key "suggest_activ", next to the
 * CommonShareDat data.
 */
package com.renrilio.goskibase.basebean.parsedata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.share.CampDat;
import com.renrilio.goskibase.basebean.share.CommonShareDat;

import java.util.List;

public class RecommentActivitiesParse extends CommonShareDat {

    @SerializedName("suggest_activ")
    @Expose
    private List<CampDat> recomActivitiesList;

    /**
     * Returns the parsed list reference, or null if "suggest_activ" was absent.
     */
    public List<CampDat> getRecomActivitiesList() {
        return recomActivitiesList;
    }
}
