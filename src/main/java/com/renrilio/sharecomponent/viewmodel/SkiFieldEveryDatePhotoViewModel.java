/*
 * Drives a photo list for one ski field and date: it pages photos in from the API, can insert one
 * ad into a page loaded while the list is empty, and prices and submits photos picked through the
 * shared PhotoSelectionManager. loadNextPage, loadPhotosByFilter and loadMoreFavorites all funnel
 * through requestPhotos, which posts each page as a new list of PhotoDetailViewModel items.
 * loadNextPage and loadPhotosByFilter share pageIndex, and only resetPhotos returns it to zero. A
 * fetched price is written to priceData, the bound price fields and the selection manager.
 * onConfirmClick sends the selection and opens the returned URL in a web view.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.common.component.basiclib.utils.PreferenceHelper;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.ad.ADModel;
import com.renrilio.goskibase.basebean.circle.SkiFieldDetailPhoto;
import com.renrilio.goskibase.basebean.share.PhotoFilterCondition;
import com.renrilio.goskibase.basebean.share.PhotoPrice;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.utils.AdCache;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.utils.UrlSigner;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.selection.PhotoSelectionManager;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SkiFieldEveryDatePhotoViewModel extends BaseViewModel {

    /**
     * Page counter shared by loadNextPage and loadPhotosByFilter; only resetPhotos sets it back to
     * zero.
     */
    private int pageIndex;

    /**
     * date and snowField are read by loadFilterCondition, so they must be set before it runs.
     */
    public ObservableField<String> date = new ObservableField<String>("");
    public ObservableField<String> snowField = new ObservableField<String>("");
    public ObservableField<Integer> photoCount = new ObservableField<>(0);
    /**
     * True only when the last fetched price is non-empty and not "0".
     */
    public ObservableField<Boolean> priceVisible = new ObservableField<>(false);
    /**
     * Holds only the latest page posted by requestPhotos. Its emptiness also decides whether the
     * next page may get an ad.
     */
    public androidx.lifecycle.MutableLiveData<List<PhotoDetailViewModel>> photoList = new androidx.lifecycle.MutableLiveData<>();
    private androidx.lifecycle.MutableLiveData<PhotoPrice> priceData = new androidx.lifecycle.MutableLiveData<>();
    private androidx.lifecycle.MutableLiveData<Boolean> pricePopupEvent = new androidx.lifecycle.MutableLiveData<>();
    private androidx.lifecycle.MutableLiveData<Boolean> filterEvent = new androidx.lifecycle.MutableLiveData<>();
    public ObservableField<String> tipText = new ObservableField<>("");
    public ObservableField<String> priceText = new ObservableField<>("");
    public ObservableField<Boolean> vipUser = new ObservableField<>(false);

    /**
     * Filled by loadFilterCondition with the server's filter options.
     */
    public androidx.lifecycle.MutableLiveData<PhotoFilterCondition> filterCondition = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Off by default; requestPhotos inserts an ad only after setAdEnabled(true).
     */
    private boolean adEnabled;

    /**
     * Updated only when a filter condition carries a non-empty hot user list, and re-posted
     * unchanged by updateHotUserTag.
     */
    private androidx.lifecycle.MutableLiveData<List<UserDat>> hotUsers = new androidx.lifecycle.MutableLiveData<>();

    private ObservableField<Integer> selectedCount = new ObservableField<>();

    public SkiFieldEveryDatePhotoViewModel(Application application) {
        super(application,new DisposableHolder());
        new ObservableField<>("");
        // Placeholder price of "0", so priceData observers have a value before any fetch returns.
        priceData.postValue(new PhotoPrice("0","0"));
        // VIP state is read once here; later changes to the account are not reflected in vipUser
        // or tipText.
        vipUser.set(Account.getCurrentAccount().isVipUser());
        // VIP users get one tip. Non-VIP users get a second tip when the selection already holds
        // photos, and a third when it is empty.
        tipText.set(application.getString(Account.getCurrentAccount().isVipUser() ? R.string.share_vip_can_dis : PhotoSelectionManager.getInstance().getCount()>0
                ? R.string.share_vip_not_dis1 : R.string.share_vip_not_dis));
        priceText.set("0");
        // Fetches the price at once; with an empty selection this does nothing and the "0"
        // defaults stay.
        loadSelectedPrice();
    }

    public ObservableField<Integer> getSelectedCount() {
        return selectedCount;
    }

    public androidx.lifecycle.MutableLiveData<List<UserDat>> getHotUsers() {
        return hotUsers;
    }

    public androidx.lifecycle.MutableLiveData<Boolean> getPricePopupEvent() {
        return pricePopupEvent;
    }

    public androidx.lifecycle.MutableLiveData<List<PhotoDetailViewModel>> getPhotoList() {
        return photoList;
    }

    /**
     * Does nothing when the selection is null or empty, so no request is sent.
     */
    public void loadSelectedPrice() {
        List<SkiFieldDetailPhoto> photeList = PhotoSelectionManager.getInstance().getPhotos();
        if(photeList!=null && photeList.size()>0) {
            List<SkiFieldDetailPhoto> photoListCopy = new ArrayList<>();
            for(SkiFieldDetailPhoto photo : photeList) {
                // User data is cleared on each photo object returned by the selection manager
                // before the list is serialized into otherNote.
                photo.setUserDat(null);
                photoListCopy.add(photo);
            }
            String photos = JsonUtils.toJson(photoListCopy);
            RequestParams params = new RequestParams(getApplication());
            params.setHref("1241");
            params.addString("op","getPrice");
            params.addInt("num", PhotoSelectionManager.getInstance().getCount());
            params.addString("otherNote",photos);
            addDisposable(
                    ApiClient.getApiService().fetchPhotoPrice(params.build())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ResponseConsumer<BaseResp<PhotoPrice>>() {
                                @Override
                                public void handleFailure(BaseResp<PhotoPrice> result) {
                                    super.handleFailure(result);
                                }

                                @Override
                                public void onSuccess(BaseResp<PhotoPrice> result) {
                                    PhotoPrice dat = result.getDat();
                                    if(dat!=null) {
                                        priceData.postValue(dat);
                                        priceText.set(dat.getmPrice());
                                        // For example, "12" shows the price, while "0" or an empty
                                        // string hides it.
                                        priceVisible.set(!TextUtils.isEmpty(dat.getmPrice()) && !"0".equals(dat.getmPrice()));
                                        // The member URL stored here is what onMemberClick later
                                        // opens.
                                        Account.getCurrentAccount().setMemberUrl(dat.getMember());
                                        PhotoSelectionManager.getInstance().setPrice(dat);
                                    }
                                }
                            }, new ErrorConsumer<Throwable>() {
                                @Override
                                public void onRequestFinished() {

                                }
                            })
            );
        }
    }

    public void updateHotUserTag(int op,String uid) {
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1013");
        params.addString("op",String.valueOf(op));
        params.addString("tag","@" + uid);
        addDisposable(
                ApiClient.getCommonApi().submitGo(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                    @Override
                    public void handleFailure(BaseResp result) {
                        super.handleFailure(result);
                    }

                    @Override
                    public void onSuccess(BaseResp result) {
                        // Re-posting the current list unchanged makes LiveData notify its
                        // observers again with the same list.
                        List hotUsers = SkiFieldEveryDatePhotoViewModel.this.hotUsers.getValue();
                        SkiFieldEveryDatePhotoViewModel.this.hotUsers.postValue(hotUsers);
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                })
        );
    }

    /**
     * Each successful response replaces photoList with a new list built from this page alone.
     * handleFailure leaves photoList untouched.
     */
    public void requestPhotos(RequestParams params) {
        addDisposable(
                ApiClient.getCommonApi().fetchSkiFieldDetailPhotos(params.build())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseConsumer<BaseResp<List<SkiFieldDetailPhoto>>>() {
                            @Override
                            public void handleFailure(BaseResp<List<SkiFieldDetailPhoto>> result) {
                                super.handleFailure(result);
                            }

                            @Override
                            public void onSuccess(BaseResp<List<SkiFieldDetailPhoto>> result) {
                                // on an empty list, pick a random ad position from 1 to 9
                                int adIndex = -1;
                                List<PhotoDetailViewModel> photoList = SkiFieldEveryDatePhotoViewModel.this.photoList.getValue();
                                if(photoList==null || photoList.size()==0) {
                                    int tast = (int)(Math.random()*9);
                                    adIndex = tast + 1;
                                }

                                List<SkiFieldDetailPhoto> photoDat = result.getDat();
                                List<PhotoDetailViewModel> photos = new ArrayList<>();
                                // An empty or null page posts an empty list and never gets an ad.
                                if(photoDat!=null && photoDat.size()>0) {
                                    for(int index =0;index<photoDat.size();index++) {
                                        photos.add(new PhotoDetailViewModel(photoDat.get(index)));
                                    }

                                    if(adIndex!=-1 && adEnabled) {
                                        // The cached ad is serialized to JSON and hashed with
                                        // UrlSigner.md5, and the hash is compared with the value
                                        // stored under photo_ad_list.
                                        ADModel adModel = AdCache.getInstance().getAd(12);
                                        PreferenceHelper preference = new PreferenceHelper(getApplication(),"data_perferences");
                                        String md5 = (String) preference.get("photo_ad_list", "");
                                        // the ad is skipped when its hash matches the stored one
                                        if (adModel != null && (TextUtils.isEmpty(md5) || !md5.equals(UrlSigner.md5(JsonUtils.toJson(adModel))))) {
                                            // The ad is wrapped as a photo entry whose picture,
                                            // link and size come from the ad, so it travels
                                            // through the same PhotoDetailViewModel type as the
                                            // photos.
                                            SkiFieldDetailPhoto adDat = new SkiFieldDetailPhoto();
                                            adDat.setPic(adModel.getIcon());
                                            adDat.setAdUrl(adModel.getUrl());
                                            adDat.setWidth(adModel.getIconWidth());
                                            adDat.setHeight(adModel.getIconHeight());
                                            PhotoDetailViewModel adVm = new PhotoDetailViewModel(adDat);
                                            // If the chosen position is past the end, the ad goes
                                            // first. With 4 photos, position 3 makes it the fourth
                                            // item, while position 7 puts it at index 0.
                                            photos.add(adIndex > photos.size() ? 0 : adIndex,adVm);
                                        }
                                    }
                                }
                                SkiFieldEveryDatePhotoViewModel.this.photoList.postValue(photos);
                            }
                        }, new ErrorConsumer<Throwable>() {
                            @Override
                            public void onRequestFinished() {

                            }
                        })
        );
    }

    /**
     * Sends the current pageIndex and then advances it, e.g. 0 on the first call after
     * resetPhotos.
     */
    public void loadNextPage() {
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1193");
        params.addInt("page",pageIndex++);
        requestPhotos(params);
    }

    public void loadMoreFavorites() {
        // Pages by the favourite id of the last item in the latest page, or by "0" when nothing is
        // loaded yet.
        List<PhotoDetailViewModel> currentData = photoList.getValue();
        String id = "0";
        if (currentData != null && currentData.size() > 0) {
            id = currentData.get(currentData.size() - 1).getFavId();
        }

        RequestParams params = new RequestParams(getApplication());
        params.setHref("2029");
        params.addString("type","list");
        params.addString("fav_type","2");
        params.addString("fav_id", id);
        requestPhotos(params);
    }

    public void resetPhotos() {
        pageIndex = 0;
        // Posting an empty list also makes the next loaded page eligible for an ad.
        photoList.postValue(new ArrayList<>());
    }

    /**
     * Keeps priceData and the selection manager in step, but unlike a fetched price it leaves
     * priceText and priceVisible unchanged.
     */
    public void setPrice(PhotoPrice price) {
        priceData.postValue(price);
        PhotoSelectionManager.getInstance().setPrice(price);
    }

    public void setAdEnabled(boolean adEnabled) {
        this.adEnabled = adEnabled;
    }

    public void setTipText(String text) {
        tipText.set(text);
    }

    public void onFilterClick(View view) {
        MobclickAgent.onEvent(getApplication(),"v3_photos_list_filter");
        filterEvent.postValue(true);
    }


    public void onMemberClick(View view) {
        // Empty until a price response has supplied a member URL; until then the click does
        // nothing.
        String link = Account.getCurrentAccount().getMemberUrl();
        if(!TextUtils.isEmpty(link)) {
            LinkRouter.getInstance().openWebView(link);
        }
    }

    public void onPriceClick(View view) {
        pricePopupEvent.postValue(true);
    }

    /**
     * Sends the same selection payload as loadSelectedPrice, but without op=getPrice; nothing is
     * sent for an empty selection.
     */
    public void onConfirmClick(View view) {
        MobclickAgent.onEvent(getApplication(),"v3_photos_ok_click");
        List<SkiFieldDetailPhoto> photeList = PhotoSelectionManager.getInstance().getPhotos();
        if(photeList!=null && photeList.size()>0) {
            List<SkiFieldDetailPhoto> photoListCopy = new ArrayList<>();
            for(SkiFieldDetailPhoto photo : photeList) {
                photo.setUserDat(null);
                photoListCopy.add(photo);
            }
            String photos = JsonUtils.toJson(photoListCopy);
            RequestParams params = new RequestParams(getApplication());
            params.setHref("1241");
            params.addInt("num", PhotoSelectionManager.getInstance().getCount());
            params.addString("otherNote",photos);
            addDisposable(
                    ApiClient.getApiService().fetchActString(params.build())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ResponseConsumer<BaseResp<String>>() {
                                @Override
                                public void handleFailure(BaseResp<String> result) {
                                    super.handleFailure(result);
                                }

                                @Override
                                public void onSuccess(BaseResp<String> result) {
                                    String url = result.getDat();
                                    // The selection is reset only when a URL comes back; an empty
                                    // result keeps the chosen photos.
                                    if(!TextUtils.isEmpty(url)) {
                                        LinkRouter.getInstance().openWebView(url);
                                        PhotoSelectionManager.getInstance().reset();
                                    }
                                }
                            }, new ErrorConsumer<Throwable>() {
                                @Override
                                public void onRequestFinished() {

                                }
                            })
            );
        }
    }

    /**
     * Shares pageIndex with loadNextPage. date is always sent, while searchType is sent as p_uid
     * and skiField as snowField only when non-empty. filterMap entries are added last.
     */
    public void loadPhotosByFilter(String skiField,String date,String searchType,Map<String,String> filterMap) {
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1191");
        params.addInt("page",pageIndex++);
        params.addString("ymdh",date);
        if(!TextUtils.isEmpty(searchType)) {
            params.addString("p_uid",searchType);
        }
        if(!TextUtils.isEmpty(skiField)) {
            params.addString("snowField",skiField);
        }
        if(filterMap!=null && filterMap.size()>0) {
            params.addAll(filterMap);
        }
        requestPhotos(params);
    }

    public androidx.lifecycle.MutableLiveData<PhotoFilterCondition> getFilterCondition() {
        return filterCondition;
    }

    public androidx.lifecycle.MutableLiveData<PhotoPrice> getPriceData() {
        return priceData;
    }

    /**
     * Reads date and snowField from the bound fields at call time.
     */
    public void loadFilterCondition() {
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1201");
        params.addString("date",date.get());
        params.addString("snowField",snowField.get());
        addDisposable(
                ApiClient.getCommonApi().fetchPhotoFilterCondition(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<PhotoFilterCondition>>() {
                    @Override
                    public void handleFailure(BaseResp<PhotoFilterCondition> result) {
                        super.handleFailure(result);
                    }

                    @Override
                    public void onSuccess(BaseResp<PhotoFilterCondition> result) {
                        PhotoFilterCondition condition = result.getDat();
                        filterCondition.postValue(condition);

                        // An empty or missing hot list leaves hotUsers with its previous value
                        // instead of clearing it.
                        if(condition.getPhotoUserListHot()!=null && !condition.getPhotoUserListHot().isEmpty()) {
                            hotUsers.postValue(condition.getPhotoUserListHot());
                        }
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                })
        );
    }
}
