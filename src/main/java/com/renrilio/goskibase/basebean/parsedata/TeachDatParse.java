/*
 * Gson model that reads a single ShareDat from the JSON key "suggest_focusShare" and extends
 * CommonShareDat.
 */
package com.renrilio.goskibase.basebean.parsedata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.share.CommonShareDat;
import com.renrilio.goskibase.basebean.share.ShareDat;

public class TeachDatParse extends CommonShareDat {

    @SerializedName("suggest_focusShare")
    @Expose
    private ShareDat suggestFocusShare;

    /**
     * Returns null when that key is absent from the response.
     */
    public ShareDat getSuggestFocusShare() {
        return suggestFocusShare;
    }
}
