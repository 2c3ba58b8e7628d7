/*
 * Gson model binding one ADInfo object, not a list, from the JSON key "suggest_topic", next to the
 * CommonShareDat data.
 */
package com.renrilio.goskibase.basebean.parsedata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.ADInfo;
import com.renrilio.goskibase.basebean.share.CommonShareDat;

public class SpecialDatParse extends CommonShareDat {

    @SerializedName("suggest_topic")
    @Expose
    private ADInfo suggestTopic;

    /**
     * Null when the response has no "suggest_topic".
     */
    public ADInfo getSuggestTopic() {
        return suggestTopic;
    }
}
