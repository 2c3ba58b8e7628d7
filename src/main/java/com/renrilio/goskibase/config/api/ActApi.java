package com.renrilio.goskibase.config.api;

import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.order.PostMoneyHistory;
import com.renrilio.goskibase.basebean.share.ActivityFilterBean;
import com.renrilio.goskibase.basebean.share.CampDat;
import com.renrilio.goskibase.basebean.share.PhotoPrice;
import com.renrilio.goskibase.basebean.ticket.SkiFieldData;
import com.renrilio.goskibase.basebean.ticket.TicketGroupBean;

import io.reactivex.j;

import java.util.List;
import java.util.Map;

import retrofit2.v.c_2;
import retrofit2.v.d_2;
import retrofit2.v.l;

/**
 * Every call here goes to the same path "act.php". The endpoint alone does not tell the calls
 * apart; they differ only in the map passed in and the declared response type.
 */
public interface ActApi {
    /**
     * The response type is a raw BaseResp, so no payload type is declared for this call.
     */
    @d_2
    @l("act.php")
    j<BaseResp> submitAct(@c_2 Map<String, String> params);

    @d_2
    @l("act.php")
    j<BaseResp<List<PostMoneyHistory>>> fetchPostMoneyHistory(@c_2 Map<String, String> params);

    @d_2
    @l("act.php")
    j<BaseResp<List<CampDat>>> fetchCampList(@c_2 Map<String, String> map);

    /**
     * The result is decoded as a plain string payload inside BaseResp.
     */
    @d_2
    @l("act.php")
    j<BaseResp<String>> fetchActString(@c_2 Map<String, String> code);

    @d_2
    @l("act.php")
    j<BaseResp<SkiFieldData>> fetchSkiField(@c_2 Map<String, String> params);

    @d_2
    @l("act.php")
    j<BaseResp<PhotoPrice>> fetchPhotoPrice(@c_2 Map<String, String> map);

    @d_2
    @l("act.php")
    j<BaseResp<List<ActivityFilterBean>>> fetchActivityFilters(@c_2 Map<String, String> map);

    @d_2
    @l("act.php")
    j<BaseResp<List<TicketGroupBean>>> fetchTicketGroups(@c_2 Map<String, String> params);

}
