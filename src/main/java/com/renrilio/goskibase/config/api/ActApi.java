/*
 * Declares Retrofit calls that each send a form-encoded POST to the relative path act.php,
 * resolved against the base URL of the Retrofit instance that creates this interface. Every field
 * comes from the caller's map, so those fields alone tell the server which operation to run. The
 * methods differ only in the payload type the converter fills inside BaseResp. Each returns an
 * RxJava Observable, which sends nothing until subscribed.
 */
package com.renrilio.goskibase.config.api;

import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.order.PostMoneyHistory;
import com.renrilio.goskibase.basebean.share.ActivityFilterBean;
import com.renrilio.goskibase.basebean.share.CampDat;
import com.renrilio.goskibase.basebean.share.PhotoPrice;
import com.renrilio.goskibase.basebean.ticket.SkiFieldData;
import com.renrilio.goskibase.basebean.ticket.TicketGroupBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ActApi {
    /**
     * Raw BaseResp gives the converter no payload type, so the data is not mapped to any specific
     * class.
     */
    @FormUrlEncoded
    @POST("act.php")
    Observable<BaseResp> submitAct(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("act.php")
    Observable<BaseResp<List<PostMoneyHistory>>> fetchPostMoneyHistory(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("act.php")
    Observable<BaseResp<List<CampDat>>> fetchCampList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("act.php")
    Observable<BaseResp<String>> fetchActString(@FieldMap Map<String, String> code);

    @FormUrlEncoded
    @POST("act.php")
    Observable<BaseResp<SkiFieldData>> fetchSkiField(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("act.php")
    Observable<BaseResp<PhotoPrice>> fetchPhotoPrice(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("act.php")
    Observable<BaseResp<List<ActivityFilterBean>>> fetchActivityFilters(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("act.php")
    Observable<BaseResp<List<TicketGroupBean>>> fetchTicketGroups(@FieldMap Map<String, String> params);

}
