/*
 * Extends CommonShareDat with the list of ShareDat entries read from the JSON key "tag_topshare",
 * exposed through a plain getter and setter.
 */
package com.renrilio.goskibase.basebean.circle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.share.CommonShareDat;
import com.renrilio.goskibase.basebean.share.ShareDat;

import java.util.List;

public class CircleTopShareParse extends CommonShareDat {

    @Expose
    @SerializedName("tag_topshare")
    private List<ShareDat> topShares;

    public List<ShareDat> getTopShares() {
        return topShares;
    }

    public void setTopShares(List<ShareDat> topShares) {
        this.topShares = topShares;
    }
}
