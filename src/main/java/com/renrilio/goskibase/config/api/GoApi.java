/*
 * Declares Retrofit calls to go.php, a relative path resolved against the base URL of the Retrofit
 * instance that creates this interface. All but one send a form-encoded POST whose fields come
 * entirely from the caller's map, so those fields, not the path, choose the operation. The methods
 * differ only in the payload type the response converter fills inside BaseResp. postCheckIn
 * instead posts an empty body to a full URL the caller builds. Each call returns an RxJava
 * Observable that issues the request only when subscribed.
 */
package com.renrilio.goskibase.config.api;

import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.ad.ADImage;
import com.renrilio.goskibase.basebean.ad.ADModel;
import com.renrilio.goskibase.basebean.circle.CircleListDat;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.basebean.circle.SkiFieldDetailPhoto;
import com.renrilio.goskibase.basebean.circle.SkiFieldPhotoData;
import com.renrilio.goskibase.basebean.contact.ContactUser;
import com.renrilio.goskibase.basebean.file.FileToken;
import com.renrilio.goskibase.basebean.file.PhotoDownloadPath;
import com.renrilio.goskibase.basebean.msg.UnreadCountDat;
import com.renrilio.goskibase.basebean.order.PostCashMoney;
import com.renrilio.goskibase.basebean.parsedata.UserPhone;
import com.renrilio.goskibase.basebean.ratingbar.SkiAreaCommentData;
import com.renrilio.goskibase.basebean.search.SearchResult;
import com.renrilio.goskibase.basebean.share.CommonShareDat;
import com.renrilio.goskibase.basebean.share.CountryCity;
import com.renrilio.goskibase.basebean.share.CourseDat;
import com.renrilio.goskibase.basebean.share.PhotoFilterCondition;
import com.renrilio.goskibase.basebean.share.RecomUserData;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.basebean.share.SnowRecommentBean;
import com.renrilio.goskibase.basebean.share.TagData;
import com.renrilio.goskibase.basebean.share.TagSearch;
import com.renrilio.goskibase.basebean.share.ThemeData;
import com.renrilio.goskibase.basebean.share.UnregistCode;
import com.renrilio.goskibase.basebean.skitracks.SkiTracksHistory;
import com.renrilio.goskibase.basebean.tracks.PhotoSkiMatch;
import com.renrilio.goskibase.basebean.tracks.SkiFieldMessageBean;
import com.renrilio.goskibase.basebean.tracks.SkiSeasonBean;
import com.renrilio.goskibase.basebean.tracks.SkiTracksGroupUserData;
import com.renrilio.goskibase.basebean.tracks.SkiTracksStatistics;
import com.renrilio.goskibase.basebean.tracks.StartTracksPageData;
import com.renrilio.goskibase.basebean.user.AccountReqBean;
import com.renrilio.goskibase.basebean.user.BindPlm;
import com.renrilio.goskibase.basebean.user.CheckInBean;
import com.renrilio.goskibase.basebean.user.NtcCommentBean;
import com.renrilio.goskibase.basebean.user.NtcLikedBean;
import com.renrilio.goskibase.basebean.user.SuggestNickname;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.basebean.version.VersionInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface GoApi {
    /**
     * Raw BaseResp gives the converter no payload type, so any data in the response is not mapped
     * to a specific class; submitGoAction and submitGoTask below have the same signature.
     */
    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp> submitGo(@FieldMap Map<String, String> params);

    /**
     * Same signature as fetchUsers; since both hit go.php, only the fields in the map decide which
     * user list the server returns.
     */
    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<List<UserDat>>> fetchFollowUsers(@FieldMap Map<String, String> map);

    /**
     * Parsed as a list, unlike the photo calls further down that use SkiFieldDetailPhoto; the
     * payload class must match whatever shape the caller's fields make the server return.
     */
    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<List<SkiFieldPhotoData>>> fetchSkiFieldPhotoData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<List<SkiFieldMessageBean>>> fetchSkiFieldMessages(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<List<CircleListDat>>> fetchCircleList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<StartTracksPageData>> fetchStartTracksPage(@FieldMap Map<String, String> map);

    /**
     * Parses the same CheckInBean payload as postCheckIn below, which reaches the server through a
     * caller-built URL instead of form fields sent to go.php.
     */
    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<CheckInBean>> fetchCheckIn(@FieldMap Map<String, String> params);

    // full request url is passed by the caller
    @POST
    Observable<BaseResp<CheckInBean>> postCheckIn(@Url String url);

    /**
     * fetchShares parses a list of ShareDat while fetchShare parses a single one from the same
     * path, so the map's fields must request the matching shape or conversion fails.
     */
    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<List<ShareDat>>> fetchShares(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<List<NtcCommentBean>>> fetchNoticeComments(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<BindPlm>> fetchBindPlm(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<List<SkiFieldDetailPhoto>>> fetchSkiFieldDetailPhotos(@FieldMap Map<String, String> map);

    /**
     * fetchUserHome and fetchUserHomeDetail share one signature; the request fields are the only
     * thing that sets them apart on the wire.
     */
    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<UserHomeData>> fetchUserHome(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<UserHomeData>> fetchUserHomeDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<ShareDat>> fetchShare(@FieldMap Map<String, String> map);


    /**
     * Several calls here parse a List of UserHomeData (this one, fetchUserHomes and
     * fetchUserHomeList); they differ only by method name and, for fetchUserHomeList, an extra
     * header.
     */
    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<List<UserHomeData>>> fetchUserHomeFeed(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<List<UserHomeData>>> fetchUserHomes(@FieldMap Map<String, String> map);

    /**
     * The payload is read as a string-to-string map, so values in the server's data object reach
     * the caller as strings under their original keys.
     */
    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<Map<String, String>>> fetchStringMap(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<AccountReqBean>> fetchAccountRequest(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<UnreadCountDat>> fetchUnreadCount(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<List<PhotoSkiMatch>>> fetchPhotoSkiMatches(@FieldMap Map<String, String> map);

    /**
     * Payload is a bare string rather than an object; fetchStringList below reads a list of
     * strings the same way.
     */
    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<String>> fetchGoString(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<List<TagData>>> fetchTags(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<List<RecomUserData>>> fetchRecommendedUsers(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<List<SkiTracksGroupUserData>>> fetchSkiTracksGroupUsers(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<SkiTracksHistory>> fetchSkiTracksHistory(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<List<String>>> fetchStringList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<CourseDat>> fetchCourse(@FieldMap Map<String, String> map);

    /**
     * fetchCommonShares and fetchCommonShareItems share one signature and payload type, so callers
     * tell them apart only by the fields they put in the map.
     */
    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<List<CommonShareDat>>> fetchCommonShares(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<List<CircleTagDat>>> fetchCircleTags(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<List<CommonShareDat>>> fetchCommonShareItems(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp> submitGoAction(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp> submitGoTask(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<PhotoDownloadPath>> fetchPhotoDownloadPath(@FieldMap Map<String, String> map);

    /**
     * The parameter is named params instead of map, but it is sent the same way: every entry
     * becomes one form field.
     */
    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<SearchResult>> search(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<List<CountryCity>>> fetchCountryCities(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<TagSearch>> searchTags(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<FileToken>> fetchFileToken(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<List<SkiSeasonBean>>> fetchSkiSeasons(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<SnowRecommentBean>> fetchSnowRecommendations(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<PhotoFilterCondition>> fetchPhotoFilterCondition(@FieldMap Map<String, String> map);

    /**
     * Same signature and payload type as fetchSkiFieldDetailPhotos; the map's fields decide which
     * photos come back.
     */
    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<List<SkiFieldDetailPhoto>>> fetchSkiFieldPhotos(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<PostCashMoney>> fetchPostCashMoney(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<UserPhone>> fetchUserPhone(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<List<UserDat>>> fetchUsers(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<List<NtcLikedBean>>> fetchNoticeLikes(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<SuggestNickname>> fetchNicknameSuggestion(@FieldMap Map<String, String> map);


    /**
     * The "Connection: close" header is added to this request only, asking that the connection not
     * be kept open for reuse after the response; every other call here uses the client's default
     * connection handling.
     */
    @FormUrlEncoded
    @Headers("Connection: close")
    @POST("go.php")
    Observable<BaseResp<List<UserHomeData>>> fetchUserHomeList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<VersionInfo>> fetchVersionInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<List<ThemeData>>> fetchThemes(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<SkiTracksStatistics>> fetchSkiTracksStatistics(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<List<ADModel>>> fetchAdModels(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<SkiAreaCommentData>> fetchSkiAreaComments(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<ADImage>> fetchAdImage(@FieldMap Map<String, String> map);

    /**
     * Payload is parsed as a map from string keys to lists of ContactUser, so the server's data
     * object must be keyed groups of user entries for conversion to succeed.
     */
    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<Map<String, List<ContactUser>>>> fetchContactUsers(@FieldMap Map<String, String> map);

    /**
     * The last form call on go.php; like the rest, it sends only what the caller puts in the map,
     * with no fixed fields added by this interface.
     */
    @FormUrlEncoded
    @POST("go.php")
    Observable<BaseResp<UnregistCode>> fetchUnregistCode(@FieldMap Map<String, String> map);

}
