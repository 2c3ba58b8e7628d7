/*
 * Gson model that reads a list of TicketGroupBean from the JSON key "suggest_tickt" and extends
 * CommonShareDat.
 */
package com.renrilio.goskibase.basebean.parsedata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.share.CommonShareDat;
import com.renrilio.goskibase.basebean.ticket.TicketGroupBean;

import java.util.List;

public class RecommentTicketsParse extends CommonShareDat{

    @SerializedName("suggest_tickt")
    @Expose
    private List<TicketGroupBean> recomTicketsList;

    /**
     * Returns null when the key is missing, so callers must check before iterating.
     */
    public List<TicketGroupBean> getRecomTicketsList() {
        return recomTicketsList;
    }
}
