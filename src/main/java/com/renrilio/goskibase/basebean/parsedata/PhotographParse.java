/*
 * Gson model binding one PhotographInfo object from the JSON key "udat", next to the
 * CommonShareDat data.
 */
package com.renrilio.goskibase.basebean.parsedata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.share.CommonShareDat;
import com.renrilio.goskibase.basebean.share.PhotographInfo;

public class PhotographParse extends CommonShareDat {
    @SerializedName("udat")
    @Expose
    PhotographInfo photographInfo;

    /**
     * Null when "udat" is missing or null in the response.
     */
    public PhotographInfo getPhotographInfo() {
        return photographInfo;
    }
}
