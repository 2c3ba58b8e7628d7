/*
 * Gson model whose only added data is the ShareDat list under the JSON key "pdat", on top of
 * CommonShareDat.
 */
package com.renrilio.goskibase.basebean.parsedata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.share.CommonShareDat;
import com.renrilio.goskibase.basebean.share.ShareDat;

import java.util.List;

public class PhotoDatParse extends CommonShareDat {

    @SerializedName("pdat")
    @Expose
    private List<ShareDat> shareDats;

    /**
     * Hands out the parsed list reference itself, so changes a caller makes show up here. It is
     * null if "pdat" was absent.
     */
    public List<ShareDat> getShareDats() {
        return shareDats;
    }
}
