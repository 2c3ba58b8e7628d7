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

import io.reactivex.j;

import java.util.List;
import java.util.Map;

import retrofit2.v.c_2;
import retrofit2.v.d_2;
import retrofit2.v.i;
import retrofit2.v.l;
import retrofit2.v.u;

/**
 * Every call here except postCheckIn goes to the same path "go.php". Only the map passed in and
 * the declared response type tell them apart.
 */
public interface GoApi {
    /**
     * The response type is a raw BaseResp, so no payload type is declared. The same holds for
     * submitGoAction and submitGoTask.
     */
    @d_2
    @l("go.php")
    j<BaseResp> submitGo(@c_2 Map<String, String> params);

    @d_2
    @l("go.php")
    j<BaseResp<List<UserDat>>> fetchFollowUsers(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<List<SkiFieldPhotoData>>> fetchSkiFieldPhotoData(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<List<SkiFieldMessageBean>>> fetchSkiFieldMessages(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<List<CircleListDat>>> fetchCircleList(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<StartTracksPageData>> fetchStartTracksPage(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<CheckInBean>> fetchCheckIn(@c_2 Map<String, String> params);

    // full request url is passed by the caller
    @l
    j<BaseResp<CheckInBean>> postCheckIn(@u String url);

    @d_2
    @l("go.php")
    j<BaseResp<List<ShareDat>>> fetchShares(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<List<NtcCommentBean>>> fetchNoticeComments(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<BindPlm>> fetchBindPlm(@c_2 Map<String, String> map);


    @d_2
    @l("go.php")
    j<BaseResp<List<SkiFieldDetailPhoto>>> fetchSkiFieldDetailPhotos(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<UserHomeData>> fetchUserHome(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<UserHomeData>> fetchUserHomeDetail(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<ShareDat>> fetchShare(@c_2 Map<String, String> map);


    @d_2
    @l("go.php")
    j<BaseResp<List<UserHomeData>>> fetchUserHomeFeed(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<List<UserHomeData>>> fetchUserHomes(@c_2 Map<String, String> map);

    /**
     * The payload is decoded as a flat string-to-string map.
     */
    @d_2
    @l("go.php")
    j<BaseResp<Map<String, String>>> fetchStringMap(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<AccountReqBean>> fetchAccountRequest(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<UnreadCountDat>> fetchUnreadCount(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<List<PhotoSkiMatch>>> fetchPhotoSkiMatches(@c_2 Map<String, String> map);

    /**
     * The payload is decoded as a single string. fetchStringList below declares a list of strings
     * instead.
     */
    @d_2
    @l("go.php")
    j<BaseResp<String>> fetchGoString(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<List<TagData>>> fetchTags(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<List<RecomUserData>>> fetchRecommendedUsers(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<List<SkiTracksGroupUserData>>> fetchSkiTracksGroupUsers(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<SkiTracksHistory>> fetchSkiTracksHistory(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<List<String>>> fetchStringList(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<CourseDat>> fetchCourse(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<List<CommonShareDat>>> fetchCommonShares(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<List<CircleTagDat>>> fetchCircleTags(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<List<CommonShareDat>>> fetchCommonShareItems(@c_2 Map<String, String> map);

    /**
     * This call has the same shape as submitGo. It is a separate method only by name.
     */
    @d_2
    @l("go.php")
    j<BaseResp> submitGoAction(@c_2 Map<String, String> map);

    /**
     * This call has the same shape as submitGo. It is a separate method only by name.
     */
    @d_2
    @l("go.php")
    j<BaseResp> submitGoTask(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<PhotoDownloadPath>> fetchPhotoDownloadPath(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<SearchResult>> search(@c_2 Map<String, String> params);

    @d_2
    @l("go.php")
    j<BaseResp<List<CountryCity>>> fetchCountryCities(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<TagSearch>> searchTags(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<FileToken>> fetchFileToken(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<List<SkiSeasonBean>>> fetchSkiSeasons(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<SnowRecommentBean>> fetchSnowRecommendations(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<PhotoFilterCondition>> fetchPhotoFilterCondition(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<List<SkiFieldDetailPhoto>>> fetchSkiFieldPhotos(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<PostCashMoney>> fetchPostCashMoney(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<UserPhone>> fetchUserPhone(@c_2 Map<String, String> map);


    @d_2
    @l("go.php")
    j<BaseResp<List<UserDat>>> fetchUsers(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<List<NtcLikedBean>>> fetchNoticeLikes(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<SuggestNickname>> fetchNicknameSuggestion(@c_2 Map<String, String> map);


    /**
     * This is the only call that carries the "Connection: close" header. It shares its response
     * type with fetchUserHomeFeed and fetchUserHomes.
     */
    @d_2
    @i("Connection: close")
    @l("go.php")
    j<BaseResp<List<UserHomeData>>> fetchUserHomeList(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<VersionInfo>> fetchVersionInfo(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<List<ThemeData>>> fetchThemes(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<SkiTracksStatistics>> fetchSkiTracksStatistics(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<List<ADModel>>> fetchAdModels(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<SkiAreaCommentData>> fetchSkiAreaComments(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<ADImage>> fetchAdImage(@c_2 Map<String, String> map);

    /**
     * The payload is decoded as a map from a string key to a list of contacts.
     */
    @d_2
    @l("go.php")
    j<BaseResp<Map<String, List<ContactUser>>>> fetchContactUsers(@c_2 Map<String, String> map);

    @d_2
    @l("go.php")
    j<BaseResp<UnregistCode>> fetchUnregistCode(@c_2 Map<String, String> map);

}
