/*
 * Holds a list of RecomUserData on a CommonShareDat response.
 */
package com.renrilio.goskibase.basebean.parsedata;

import com.renrilio.goskibase.basebean.share.CommonShareDat;
import com.renrilio.goskibase.basebean.share.RecomUserData;

import java.util.List;

public class RecommentUserDatParse extends CommonShareDat {

    private List<RecomUserData> recomUserDataList;

    public List<RecomUserData> getRecomUserDataList() {
        return recomUserDataList;
    }
}
