/*
 * Extends CommonShareDat with one Gson field that maps the JSON key "tag_cfg" to a CircleTagDat;
 * the field stays null when the response omits that key.
 */
package com.renrilio.goskibase.basebean.circle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.share.CommonShareDat;

public class CircleDataParse extends CommonShareDat {

    @Expose
    @SerializedName("tag_cfg")
    private CircleTagDat tagCfg;

    public CircleTagDat getTagCfg() {
        return tagCfg;
    }

    public void setTagCfg(CircleTagDat tagCfg) {
        this.tagCfg = tagCfg;
    }
}
