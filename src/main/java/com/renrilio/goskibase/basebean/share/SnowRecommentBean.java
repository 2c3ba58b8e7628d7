/*
 * Holds a list of ShareDat posts together with a shr_ids string, through plain getters and setters
 * with no logic of its own.
 */
package com.renrilio.goskibase.basebean.share;

import java.util.List;

public class SnowRecommentBean {
    private String shr_ids;
    private List<ShareDat> data ;
    public List<ShareDat> getData() {
        return data;
    }

    public String getShr_ids() {
        return shr_ids;
    }

    public void setData(List<ShareDat> data) {
        this.data = data;
    }

    public void setShr_ids(String shr_ids) {
        this.shr_ids = shr_ids;
    }
}
