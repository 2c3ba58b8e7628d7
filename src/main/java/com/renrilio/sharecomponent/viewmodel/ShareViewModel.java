/*
 * Drives a share feed screen and the actions taken on its entries. refresh and loadMore build or
 * advance one shared RequestParams, currentRequest, which loadShares sends on an io thread; the
 * answer is handled on the main thread, where buildItems turns each entry into an ItemHolder
 * around a type-specific view model, published through itemsLiveData. loadMore reads its paging
 * cursor back from the last suitable item in that published list, so it must follow a refresh and
 * a finished load. The other request methods send one request each and report through LiveData,
 * toasts or the selection collector. Every subscription is passed to addDisposable.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.BaseApplication;
import com.common.component.basiclib.bean.ItemHolder;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.ADInfo;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.ad.ADModel;
import com.renrilio.goskibase.basebean.events.AppConfEvent;
import com.renrilio.goskibase.basebean.parsedata.AdInfoDatParse;
import com.renrilio.goskibase.basebean.parsedata.AppConfDat;
import com.renrilio.goskibase.basebean.parsedata.IndexCategoryPare;
import com.renrilio.goskibase.basebean.parsedata.PhotoAdInfoDatParse;
import com.renrilio.goskibase.basebean.parsedata.PhotoDatParse;
import com.renrilio.goskibase.basebean.parsedata.PhotoDetailParse;
import com.renrilio.goskibase.basebean.parsedata.PhotoFieldParse;
import com.renrilio.goskibase.basebean.parsedata.PhotoSkiFieldDatParse;
import com.renrilio.goskibase.basebean.parsedata.PhotographParse;
import com.renrilio.goskibase.basebean.parsedata.RecomTagsDatParse;
import com.renrilio.goskibase.basebean.parsedata.RecommentActivitiesParse;
import com.renrilio.goskibase.basebean.parsedata.RecommentTicketsParse;
import com.renrilio.goskibase.basebean.parsedata.RecommentUserDatParse;
import com.renrilio.goskibase.basebean.parsedata.ShareDatParse;
import com.renrilio.goskibase.basebean.parsedata.SpecialDatParse;
import com.renrilio.goskibase.basebean.parsedata.TagSuggest;
import com.renrilio.goskibase.basebean.parsedata.TeachDatParse;
import com.renrilio.goskibase.basebean.parsedata.TeachSeriesDatParse;
import com.renrilio.goskibase.basebean.share.CommonShareDat;
import com.renrilio.goskibase.basebean.share.PhotoSkiField;
import com.renrilio.goskibase.basebean.share.PhotographInfo;
import com.renrilio.goskibase.basebean.share.RecomUserData;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.basebean.share.ShareSkiFieldBean;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.utils.AdCache;
import com.renrilio.goskibase.utils.SelectedIdCollector;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.sharecomponent.listener.ShowAllActivityListener;
import com.renrilio.sharecomponent.listener.ShowAllTicketListener;
import com.renrilio.sharecomponent.listener.ShowMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class ShareViewModel extends BaseViewModel {

    /**
     * Entries copied into each request built by refresh; buildItems also hands this same map to
     * AdListViewModel. When null, refresh falls back to href "2019" with no filters.
     */
    private Map<String, String> filterParams = new HashMap<>();

    /**
     * Each successful load publishes a new list holding only that response's items, and null after
     * a failure. loadMore and the ski field methods read and change whatever list is current.
     */
    private MutableLiveData<List<ItemHolder>> itemsLiveData = new MutableLiveData<>();
    /**
     * Position of the entry whose liked state toggleFavorite has just flipped, so an observer can
     * redraw that one row.
     */
    private MutableLiveData<Integer> positionLiveData = new MutableLiveData<>();
    private MutableLiveData<List<RecomUserData>> recomUsersLiveData = new MutableLiveData<>();
    /**
     * Set to true by expandSkiFields, and by collapseSkiFields once it has reset the button on the
     * item at index 8.
     */
    private MutableLiveData<Boolean> footerVisibleLiveData = new MutableLiveData<>();

    private ShowAllActivityListener activityClickListener;
    private ShowAllTicketListener ticketClickListener;
    private ShowMoreListener skiFieldClickListener;
    /**
     * Ski field models that expandSkiFields splices into the list and collapseSkiFields takes out.
     * refresh replaces it with an empty list, so expanding after a refresh does nothing until it
     * is filled again.
     */
    private List<SkiFieldShareViewModel> skiFieldItems = new ArrayList<>();

    /**
     * Request from the last refresh. loadMore changes its page and cursor keys in place, so paging
     * goes on from it. It stays null until the first refresh or loadMore.
     */
    private RequestParams currentRequest;

    public ShareViewModel(Application application) {
        super(application, new DisposableHolder());
    }

    public void setTicketClickListener(ShowAllTicketListener ticketClickListener) {
        this.ticketClickListener = ticketClickListener;
    }

    public void setSkiFieldClickListener(ShowMoreListener skiFieldClickListener) {
        this.skiFieldClickListener = skiFieldClickListener;
    }

    public void setActivityClickListener(ShowAllActivityListener activityClickListener) {
        this.activityClickListener = activityClickListener;
    }

    public MutableLiveData<List<ItemHolder>> getItemsLiveData() {
        return itemsLiveData;
    }

    public MutableLiveData<Integer> getPositionLiveData() {
        return positionLiveData;
    }

    public MutableLiveData<List<RecomUserData>> getRecomUsersLiveData() {
        return recomUsersLiveData;
    }

    public MutableLiveData<Boolean> getFooterVisibleLiveData() {
        return footerVisibleLiveData;
    }

    /**
     * Stores the reference, not a copy, so later putFilter and removeFilter calls change the
     * caller's map. Passing null makes refresh use the default "2019" request.
     */
    public void setFilterParams(Map<String, String> filterParams) {
        this.filterParams = filterParams;
    }

    /**
     * An empty value deletes the key only if it is already there. For an absent key,
     * putFilter("x", "") stores "x" mapped to "". Does nothing while the map is null.
     */
    public void putFilter(String key, String value) {
        if (filterParams != null) {
            if (TextUtils.isEmpty(value) && filterParams.containsKey(key)) {
                filterParams.remove(key);
            } else {
                filterParams.put(key, value);
            }
        }
    }

    /**
     * Ignores an empty key and a null map, and leaves the map as it is when the key is absent.
     */
    public void removeFilter(String key) {
        if (!TextUtils.isEmpty(key) && filterParams != null && filterParams.containsKey(key)) {
            filterParams.remove(key);
        }
    }

    /**
     * Builds a new RequestParams every time, so cursor values that loadMore wrote into the old
     * request are dropped, and it resets the ski field list.
     */
    public void refresh() {

        // With no filter map the request carries only href "2019".
        if (filterParams == null) {
            RequestParams params = new RequestParams(getContext());
            params.setHref("2019");
            currentRequest = params;
        } else {

            // Otherwise every filter entry is copied in. Whether the request has an href then
            // depends on those entries, and loadShares sends nothing without one.
            RequestParams params = new RequestParams(getContext());
            params.addAll(filterParams);
            currentRequest = params;
        }
        // Page 0 marks the first page. The special branches in loadShares only run when the "page"
        // entry equals "0".
        currentRequest.setPage(0);
        skiFieldItems = new ArrayList<>();
        Map<String, String> rdat = currentRequest.getParams();
        // Sets the starting cursor keys to "0" according to the "a" action. For "1197" it sets
        // lastShareID, for "1200" lastFid, and for any other action shareID, last_cm_id and
        // fav_id. These are the keys loadMore later overwrites from the last loaded item.
        if (currentRequest.hasHref() && rdat.containsKey("a")) {
            String action = rdat.get("a");
            if ("1197".equals(action)) {
                currentRequest.addString("lastShareID", "0");
            } else if ("1200".equals(action)) {
                currentRequest.addString("lastFid", "0");
            } else {
                currentRequest.addString("shareID", "0");
                currentRequest.addString("last_cm_id", "0");
                currentRequest.addString("fav_id", "0");
            }
        }
        loadShares(currentRequest);
    }

    /**
     * Calling this before any refresh simply runs refresh. Otherwise it moves to the next page and
     * takes its cursor from the current list.
     */
    public void loadMore() {
        if (currentRequest == null) {
            refresh();
            return;
        }
        currentRequest.nextPage();
        if (itemsLiveData.getValue() != null && itemsLiveData.getValue().size() > 0) {

            // Walks backward so the cursor comes from the bottom-most item of type 2, 40 or 44.
            // Other types are skipped, and the first match ends the loop. If nothing matches, the
            // request keeps the cursor values it already had.
            for (int i = itemsLiveData.getValue().size() - 1; i >= 0; i--) {
                ItemHolder item = itemsLiveData.getValue().get(i);

                // String.valueOf turns a null id into the text "null", which is why that text
                // counts as missing. An entry with a fav id only updates fav_id. Otherwise shareID
                // and last_cm_id are updated; for example, a null fav id with share 123 sends
                // shareID "123".
                if (item.getItemType() == 2) {
                    ShareItemViewModel itemModel = (ShareItemViewModel) item.getItem();

                    String shareID = String.valueOf(itemModel.getShareId());
                    String fav_id = String.valueOf(itemModel.getFavId());
                    String last_cm_id = String.valueOf(itemModel.getLastCmId());
                    if (!TextUtils.isEmpty(fav_id) && !"null".equals(fav_id)) {
                        currentRequest.addString("fav_id", fav_id);
                    } else {
                        currentRequest.addString("shareID", shareID);
                        currentRequest.addString("last_cm_id", last_cm_id);
                    }
                    break;
                } else if (item.getItemType() == 40) {
                    ShareListViewModel sharesViewModel = (ShareListViewModel) item.getItem();
                    List<ShareDat> shareDatList = sharesViewModel.getShareDats();
                    String shareID = "";
                    String lastFid = "";
                    if (shareDatList != null && shareDatList.size() > 0) {
                        ShareDat shareDat = shareDatList.get(shareDatList.size() - 1);
                        shareID = shareDat.getShareId();
                        lastFid = shareDat.getId();
                    }
                    currentRequest.addString("lastFid", lastFid);
                    currentRequest.addString("lastShareID", shareID);
                    break;
                } else if (item.getItemType() == 44) {
                    ShareItemViewModel itemModel = (ShareItemViewModel) item.getItem();
                    String lastFid = itemModel.getFavId();
                    if (!TextUtils.isEmpty(lastFid) && !"null".equals(lastFid)) {
                        currentRequest.addString("lastFid", lastFid);
                    }
                    break;
                }
            }
        }

        loadShares(currentRequest);
    }

    /**
     * load the shares
     */
    public void loadShares(RequestParams currentRequest) {
        // A request without an href is dropped quietly, and itemsLiveData is left unchanged.
        if (currentRequest == null || !currentRequest.hasHref()) {
            return;
        }
        // The callbacks read this request's "a", "show_types" and "page" entries to pick the
        // special first-page handling.
        final RequestParams params = currentRequest;
        final List<ItemHolder> items = new ArrayList<>();
        addDisposable(ApiClient.getCommonApi()
                .fetchCommonShares(currentRequest.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<CommonShareDat>>>() {

                    @Override
                    public void handleFailure(BaseResp<List<CommonShareDat>> data) {
                        super.handleFailure(data);
                        // A failed response publishes null rather than keeping the old list, just
                        // as the error path does in onRequestFinished.
                        itemsLiveData.setValue(null);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<CommonShareDat>> shareDatListResp) {
                        List<CommonShareDat> shareDatList = shareDatListResp.getDat();
                        //添加时光轮播合集
                        if (params.hasHref() && "2070".equals(params.getParams().get("a"))
                                && "timesResort".equals(params.getParams().get("show_types"))
                                && "0".equals(params.getParams().get("page"))) {
                            // On page 0 of action "2070" with show_types "timesResort", builds a
                            // block with show type "suggest_focus_9" from cached ads in the banner
                            // category. Each ad's id becomes content_id, its icon the cover and
                            // its url focus_type.
                            PhotoAdInfoDatParse photoAdInfoDat = new PhotoAdInfoDatParse();
                            photoAdInfoDat.show_type = "suggest_focus_9";
                            List<ADInfo> adInfos = new ArrayList<>();
                            List<ADModel> adModels = AdCache.getInstance().loadAds();
                            for (ADModel adModel : adModels) {
                                if ("C.时光Banner".equals(adModel.getM_category())) {
                                    ADInfo adInfo = new ADInfo();
                                    adInfo.setContent_id(String.valueOf(adModel.getId()));
                                    adInfo.setCover(adModel.getIcon());
                                    adInfo.setFocus_type(adModel.getUrl());
                                    adInfos.add(adInfo);
                                }
                            }
                            // The block goes in at index 0 of the response's own list, and only
                            // when that list exists and at least one ad matched. Because of this,
                            // it is built into the first item.
                            if (shareDatList != null && !adInfos.isEmpty()) {
                                photoAdInfoDat.setAdInfos(adInfos);
                                shareDatList.add(0, photoAdInfoDat);
                            }
                        } else if (shareDatList != null && params.hasHref() && "2019".equals(params.getParams().get("a"))
                                && "0".equals(params.getParams().get("page"))) {
                            //如果是拉取第一页数据，更新应用配置
                            for (CommonShareDat shareDat : shareDatList) {
                                // On page 0 of action "2019", every entry with show type
                                // "app_conf" is handled, not just the first. The coach url is
                                // updated only when the conf bean exists, but the AppConfEvent is
                                // posted either way.
                                if ("app_conf".equals(shareDat.getShowType())) {
                                    AppConfDat appConfDat = (AppConfDat) shareDat;
                                    if (appConfDat.getAppConfBean() != null) {
                                        //更新教练相关的配置
                                        Account.getCurrentAccount().setCoachUrl(appConfDat.getAppConfBean().getTechUrl());
                                    }
                                    //通知应用配置更新
                                    EventBus.getDefault().post(new AppConfEvent(appConfDat));
                                }
                            }
                        }

                        // Items are built after the changes above, so any inserted banner and the
                        // config entries pass through buildItems like the other entries.
                        items.addAll(buildItems(shareDatList));
                        itemsLiveData.setValue(items);
                    }
                },
                new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        // The error path also publishes null, so observers get the same signal for
                        // a failed response and a thrown error.
                        itemsLiveData.setValue(null);
                    }
                }));
    }

    /**
     * 获取推荐用户
     */
    public void loadRecomUsers() {
        // Asks action "1038" for 10 recommended users with shares set to 0. On failure only the
        // base handling runs and recomUsersLiveData keeps its old value.
        RequestParams currentRequest = new RequestParams(getContext());
        currentRequest.setHref("1038");
        currentRequest.addInt("shares", 0);
        currentRequest.addInt("len", 10);
        addDisposable(ApiClient.getCommonApi()
                .fetchRecommendedUsers(currentRequest.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<RecomUserData>>>() {

                    @Override
                    public void handleFailure(BaseResp<List<RecomUserData>> data) {
                        super.handleFailure(data);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<RecomUserData>> resp) {
                        recomUsersLiveData.postValue(resp.getDat());
                    }
                },
                new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }

    /**
     * update a tag
     */
    public void updateTag(int opType, String value) {
        RequestParams currentRequest = new RequestParams(getContext());
        currentRequest.setHref("1013");
        currentRequest.addString("op", String.valueOf(opType));
        currentRequest.addString("tag", "@" + value);

        addDisposable(ApiClient.getCommonApi()
                .submitGo(currentRequest.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {

                    @Override
                    public void handleFailure(BaseResp data) {
                        super.handleFailure(data);
                    }

                    @Override
                    public void onSuccess(BaseResp respModel) {
                        // Only a non-empty server message is shown as a toast; otherwise success
                        // is silent.
                        if (respModel != null && !TextUtils.isEmpty(respModel.getMsg())) {
                            ToastHelper.showToast(getContext(), respModel.getMsg());
                        }
                    }
                },
                new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }

    /**
     * post some information to server
     */
    public void postRequest(RequestParams currentRequest, String toast) {


        addDisposable(ApiClient.getCommonApi()
                .submitGo(currentRequest.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                    @Override
                    public void handleFailure(BaseResp resp) {
                        super.handleFailure(resp);
                        if (!TextUtils.isEmpty(toast)) {
                            ToastHelper.showAlert(getContext(), resp.getMsg());
                        }

                    }

                    @Override
                    public void onSuccess(BaseResp data) {
                        if (!TextUtils.isEmpty(toast)) {
                            ToastHelper.showToast(getContext(), data.getMsg());
                        }
                    }
                },
                new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }

    /**
     * The op comes from the liked state at call time: a liked share sends "del" and any other
     * sends "add". The local state changes only after the server accepts.
     */
    public void toggleFavorite(final int position, final ShareItemViewModel itemModel) {
        RequestParams currentRequest = new RequestParams(getContext());
        currentRequest.setHref("1025");
        currentRequest.addString("shr_id", itemModel.getShareId());
        currentRequest.addString("op", itemModel.isLiked() ? "del" : "add");

        addDisposable(ApiClient.getCommonApi()
                .submitGo(currentRequest.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>("1025") {
                    @Override
                    public void handleFailure(BaseResp data) {
                        super.handleFailure(data);
                    }

                    @Override
                    public void onSuccess(BaseResp respModel) {
                        // Flips the flag rather than setting it from op. This matches op only if
                        // the model has not changed while the request was in flight.
                        itemModel.setLiked(!itemModel.isLiked());
                        // postValue hands the position to observers, which redraw the row for the
                        // new liked state.
                        positionLiveData.postValue(position);
                    }
                },
                new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }

    /**
     * Sends action "2043" with evid "26" for the given share. The result is not used past the base
     * failure handling.
     */
    public void reportShare(String shrId) {
        RequestParams currentRequest = new RequestParams(getContext());
        currentRequest.setHref("2043");
        currentRequest.addString("evid", "26");
        currentRequest.addString("shr_id", shrId);
        addDisposable(ApiClient.getCommonApi()
                .submitGo(currentRequest.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                    @Override
                    public void handleFailure(BaseResp data) {
                        super.handleFailure(data);
                    }

                    @Override
                    public void onSuccess(BaseResp respModel) {

                    }
                },
                new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }

    public void deleteShares(String chooseIds) {
        // Uses the application context from BaseApplication rather than getContext; chooseIds is
        // sent as shr_ids exactly as given.
        RequestParams currentRequest = new RequestParams(BaseApplication.getAppContext());
        currentRequest.setHref("1035");
        currentRequest.addString("shr_ids", chooseIds);
        addDisposable(ApiClient.getCommonApi()
                .submitGo(currentRequest.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                    @Override
                    public void handleFailure(BaseResp data) {
                        super.handleFailure(data);
                    }

                    @Override
                    public void onSuccess(BaseResp respModel) {
                        // The shared selection is cleared only on success, so a failed delete
                        // keeps the user's selection for another try.
                        SelectedIdCollector.getInstance().clear();
                    }
                },
                new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }

    /**
     * Wraps every model and inserts them at index 9 of the current list, which must be non-null
     * with at least 9 items or addAll throws. For example, three fields get button types 0, 0 and
     * 2 at positions 9, 10 and 11.
     */
    public void expandSkiFields() {
        if (skiFieldItems == null || skiFieldItems.size() <= 0) {
            return;
        }
        List<ItemHolder> userSkiFildItems = new ArrayList<>();
        for (int index = 0; index < skiFieldItems.size(); index++) {
            SkiFieldShareViewModel itemModel = skiFieldItems.get(index);
            // the last item gets button type 2, the others 0
            itemModel.setRightButtonType(index == skiFieldItems.size() - 1 ? 2 : 0);
            userSkiFildItems.add(new ItemHolder(itemModel));
        }
        // Changes the published list in place and then sets it again, so observers receive the
        // same list instance.
        List<ItemHolder> items = itemsLiveData.getValue();
        items.addAll(9, userSkiFildItems);
        footerVisibleLiveData.postValue(true);
        itemsLiveData.setValue(items);
    }

    /**
     * Expects the layout expandSkiFields made. The range from 9 up to 7 + size + 2 covers exactly
     * size items starting at index 9; three fields means indices 9 to 11.
     */
    public void collapseSkiFields() {
        List<ItemHolder> items = itemsLiveData.getValue();
        // removeAll drops every element equal to one in that range, so this relies on ItemHolder
        // equality. It throws if the list is null or shorter than the range.
        items.removeAll(items.subList(9, 7 + skiFieldItems.size() + 2));
        ItemHolder itemHolder = items.get(8);
        // The model at index 8 gets button type 1 and the list is published again only when that
        // item is a ski field. Otherwise the removal has already changed the list, but nothing is
        // published.
        if (itemHolder.getItem() instanceof SkiFieldShareViewModel) {
            SkiFieldShareViewModel itemModel = (SkiFieldShareViewModel) items.get(8).getItem();
            itemModel.setRightButtonType(1);
            footerVisibleLiveData.postValue(true);
            itemsLiveData.setValue(items);
        }
    }

    /**
     * create the items
     */
    private List<ItemHolder> buildItems(List<CommonShareDat> shareDatList) {
        List<ItemHolder> items = new ArrayList<>();
        if (shareDatList == null || shareDatList.size() == 0) {
            return items;
        }
        for (CommonShareDat tempData : shareDatList) {
            switch (tempData.getShowViewType()) {
                case 2: {
                    ShareDatParse shareDat = (ShareDatParse) tempData;
                    ShareItemViewModel shareItemViewModel = new ShareItemViewModel((ShareDat) shareDat.getDataContent());
                    items.add(new ItemHolder(shareItemViewModel));
                    break;
                }
                case 3: {
                    SpecialDatParse specialDat = (SpecialDatParse) tempData;
                    FeedItemViewModel feedItemViewModel = new FeedItemViewModel(specialDat.getSuggestTopic());
                    items.add(new ItemHolder(feedItemViewModel));
                    break;
                }
                case 12: {
                    TeachDatParse teachDat = (TeachDatParse) tempData;
                    FeedItemViewModel teachFeedItemViewModel = new FeedItemViewModel(teachDat.getSuggestFocusShare());
                    items.add(new ItemHolder(teachFeedItemViewModel));
                    break;
                }
                case 4: {
                    TeachSeriesDatParse teachSeriesDat = (TeachSeriesDatParse) tempData;
                    AdListViewModel teachSeriesViewModel = new AdListViewModel(teachSeriesDat.getSuggestFocusPosition());
                    // Receives the same filter map reference, not a copy, so later filter edits
                    // are seen through it.
                    teachSeriesViewModel.setParams(filterParams);
                    items.add(new ItemHolder(teachSeriesViewModel));
                    break;
                }
                case 29: {
                    AdInfoDatParse adInfoDat = (AdInfoDatParse) tempData;
                    // Each ad group gets its own PreferenceHelper on the "data_perferences" store,
                    // and the type number, 29 here and 45 below, is passed to AdGroupViewModel.
                    PreferenceHelper prefs = new PreferenceHelper(getContext(), "data_perferences");
                    AdGroupViewModel adGroupViewModel = new AdGroupViewModel(adInfoDat.getAdInfos(), prefs, 29);
                    items.add(new ItemHolder(adGroupViewModel));
                    break;
                }
                case 32: {
                    RecommentTicketsParse recommentTickets = (RecommentTicketsParse) tempData;
                    // The listeners are read while items are built, so they must be set before the
                    // load completes; otherwise null is passed on.
                    TicketGroupListViewModel ticketGroupListViewModel = new TicketGroupListViewModel(recommentTickets.getRecomTicketsList(), ticketClickListener);
                    items.add(new ItemHolder(ticketGroupListViewModel));
                    break;
                }
                case 33: {
                    RecommentActivitiesParse recomActivities = (RecommentActivitiesParse) tempData;
                    CampListViewModel campListViewModel = new CampListViewModel(recomActivities.getRecomActivitiesList(), activityClickListener);
                    items.add(new ItemHolder(campListViewModel));
                    break;
                }
                case 46: {
                    IndexCategoryPare indexCategoryDat = (IndexCategoryPare) tempData;
                    IndexCategoryListViewModel categoryListViewModel = new IndexCategoryListViewModel(indexCategoryDat.getIndexCategoryList());
                    items.add(new ItemHolder(categoryListViewModel));
                    break;
                }
                case 47: {
                    RecomTagsDatParse recomTagsDat = (RecomTagsDatParse) tempData;
                    List<TagSuggest> tagSuggestList = recomTagsDat.getTagSuggestsList();
                    TagSuggestListViewModel tagSuggestListViewModel = new TagSuggestListViewModel(tagSuggestList);
                    items.add(new ItemHolder(tagSuggestListViewModel));
                    break;
                }
                case 31: {
                    RecommentUserDatParse recomUserDat = (RecommentUserDatParse) tempData;
                    RecomUserListViewModel recomUserViewModel = new RecomUserListViewModel(recomUserDat.getRecomUserDataList());
                    items.add(new ItemHolder(recomUserViewModel));
                    break;
                }
                case 40: {
                    PhotoDatParse photoDat = (PhotoDatParse) tempData;
                    List<ShareDat> shareDatList1 = photoDat.getShareDats();
                    // Empty or null share lists give no item. Otherwise the last share is
                    // preselected, so a list of 5 starts at index 4.
                    if (shareDatList1 != null && shareDatList1.size() > 0) {
                        ShareListViewModel shareListViewModel = new ShareListViewModel(shareDatList1);
                        shareListViewModel.setSelectedIndex(shareDatList1.size() - 1);
                        items.add(new ItemHolder(shareListViewModel));
                    }
                    break;
                }
                case 44: {
                    PhotoDetailParse PhotoDetailDat = (PhotoDetailParse) tempData;
                    List<ShareDat> shareDatList1 = PhotoDetailDat.getShareDats();
                    if (shareDatList1 != null && shareDatList1.size() > 0) {
                        ShareListViewModel shareListViewModel = new ShareListViewModel(shareDatList1);
                        shareListViewModel.setSelectedIndex(shareDatList1.size() - 1);
                        items.add(new ItemHolder(shareListViewModel));
                    }
                    break;
                }
                case 41: {
                    PhotoSkiFieldDatParse photoSkiFieldDat = (PhotoSkiFieldDatParse) tempData;
                    List<PhotoSkiField> photoDats = photoSkiFieldDat.getFdat();
                    // An empty or null field list is skipped, so no empty carousel is added.
                    if (photoDats != null && photoDats.size() > 0) {
                        PhotoSkiFieldListViewModel photoSkiFieldListViewModel = new PhotoSkiFieldListViewModel(photoDats);
                        items.add(new ItemHolder(photoSkiFieldListViewModel));
                    }
                    break;
                }
                case 43: {
                    PhotoFieldParse PhotoFieldDat = (PhotoFieldParse) tempData;
                    ShareSkiFieldBean photoFieldInfo = PhotoFieldDat.getPhotoFieldInfo();
                    // A missing field info gives no item. Present ones get skiFieldClickListener,
                    // the listener for the ski field rows.
                    if (photoFieldInfo != null) {
                        PreferenceHelper prefs = new PreferenceHelper(getContext(), "data_perferences");
                        SkiFieldShareViewModel skiFieldShareViewModel = new SkiFieldShareViewModel(photoFieldInfo, prefs, skiFieldClickListener);
                        items.add(new ItemHolder(skiFieldShareViewModel));
                    }
                    break;
                }
                case 42: {
                    PhotographParse photographsDat = (PhotographParse) tempData;
                    PhotographInfo photographInfo = photographsDat.getPhotographInfo();
                    // A missing photographer info gives no item.
                    if (photographInfo != null) {
                        PhotographerInfoViewModel photographerInfoViewModel = new PhotographerInfoViewModel(photographInfo);
                        items.add(new ItemHolder(photographerInfoViewModel));
                    }
                    break;
                }
                case 45: {
                    PhotoAdInfoDatParse photoAdInfoDat = (PhotoAdInfoDatParse) tempData;
                    PreferenceHelper prefs = new PreferenceHelper(getContext(), "data_perferences");
                    AdGroupViewModel photoAdGroupViewModel = new AdGroupViewModel(photoAdInfoDat.getAdInfos(), prefs, 45);
                    items.add(new ItemHolder(photoAdGroupViewModel));
                    break;
                }
                default:
                    break;
            }
        }
        return items;
    }
}
