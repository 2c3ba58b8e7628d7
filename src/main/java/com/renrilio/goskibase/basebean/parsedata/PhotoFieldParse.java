/*
 * Gson model that binds a single ShareSkiFieldBean from the JSON key "timesResort", beside the
 * CommonShareDat data.
 */
package com.renrilio.goskibase.basebean.parsedata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.share.CommonShareDat;
import com.renrilio.goskibase.basebean.share.ShareSkiFieldBean;

public class PhotoFieldParse extends CommonShareDat {
    /**
     * Package-private field whose name differs from its getter. getPhotoFieldInfo() is the
     * accessor that returns it.
     */
    @SerializedName("timesResort")
    @Expose
    ShareSkiFieldBean photographInfo;

    public ShareSkiFieldBean getPhotoFieldInfo() {
        return photographInfo;
    }
}
