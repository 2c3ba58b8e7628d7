/*
 * Backs a full-screen share feed. It pages a share list from the server, loads one user's home
 * data, and sends like, tag, event and generic requests. Every request builds RequestParams with
 * an href code, runs on the io scheduler, is delivered on the main thread, and is registered
 * through addDisposable. loadShareList and lastShareId form a cursor: each successful page stores
 * the last item's share id, and the next call sends it as lastShareID, so pages must be requested
 * in order. Results reach observers only through the LiveData returned by getShareList and
 * getUserHome.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.utils.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class FullScreenVideoViewModel extends BaseViewModel {
    /**
     * Holds one item view model per share from the latest page. Null means the last request failed
     * or errored, and an empty list means the page had no items.
     */
    private MutableLiveData<List<ShareItemViewModel>> shareList = new MutableLiveData<>();
    /**
     * Set with postValue from loadUserHome; a failed response leaves the previous value in place.
     */
    private MutableLiveData<UserHomeData> userHome = new MutableLiveData<>();
    /**
     * Paging cursor sent as lastShareID. It starts empty, so the first request asks for the first
     * page; loadShareList and setLastShareId move it.
     */
    public String lastShareId = "";

    public FullScreenVideoViewModel(Application application) {
        super(application, new DisposableHolder());
    }

    public void loadUserHome(String userId) {
        RequestParams params =  new RequestParams(getContext());
        params.setHref("1115");
        params.addString("uid", userId);
        // handleFailure is empty, so a failed response leaves userHome unchanged; on success
        // result.getDat() is posted even when it is null.
        addDisposable(ApiClient.getCommonApi().fetchUserHome(params.build()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<UserHomeData>>() {
                    @Override
                    public void handleFailure(BaseResp<UserHomeData> result) {

                    }

                    @Override
                    public void onSuccess(BaseResp<UserHomeData> result) {
                        UserHomeData data = result.getDat();
                        userHome.postValue(data);
                    }
                }, new ErrorConsumer<java.lang.Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }

    public void updateShareLike(String shareId, boolean like) {
        RequestParams params = new RequestParams(getContext());
        params.setHref("1025");
        params.addString("shr_id", shareId);
        // like true sends op add, and like false sends op del; the outcome changes no state here.
        params.addString("op", like? "add":"del");
        addDisposable(ApiClient.getCommonApi().submitGo(params.build()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>("1025") {
                    @Override
                    public void handleFailure(BaseResp result) {
                        super.handleFailure(result);
                    }
                    @Override
                    public void onSuccess(BaseResp result) {

                    }
                }, new ErrorConsumer<java.lang.Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }

    /**
     * Lets the caller move the cursor, for example back to an empty string before reloading from
     * the first page.
     */
    public void setLastShareId(String last) {
        lastShareId = last;
    }

    /**
     * Sends caller-built params. Only when tip is non-empty does it show the server's message: a
     * toast on failure and an alert on success. The text of tip is not shown; it only switches
     * this feedback on.
     */
    public void requestWithToast(RequestParams params, String tip) {
        addDisposable(ApiClient.getCommonApi().submitGo(params.build()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                    @Override
                    public void handleFailure(BaseResp result) {
                        super.handleFailure(result);
                        if(!TextUtils.isEmpty(tip)) {
                            ToastHelper.showToast(getContext(), result.getMsg());
                        }
                    }

                    @Override
                    public void onSuccess(BaseResp result) {
                        if(!TextUtils.isEmpty(tip)) {
                            ToastHelper.showAlert(getContext(), result.getMsg());
                        }
                    }
                }, new ErrorConsumer<java.lang.Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }

    /**
     * Tells the user why sharing did not go through.
     */
    public void reportShareEvent(String shareId) {
        // Sends an event report with evid 26 and the given share id; nothing here uses the
        // response beyond the base failure handling.
        RequestParams params = new RequestParams(getContext());
        params.setHref("2043");
        params.addString("evid", "26");
        params.addString("shr_id", shareId);
        addDisposable(ApiClient.getCommonApi().submitGo(params.build()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                    @Override
                    public void handleFailure(BaseResp result) {
                        super.handleFailure(result);
                    }

                    @Override
                    public void onSuccess(BaseResp result) {

                    }
                }, new ErrorConsumer<java.lang.Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }

    public void updateTag(int op, String tag) {
        RequestParams params = new RequestParams(getContext());
        params.setHref("1013");
        params.addString("op", String.valueOf(op));
        // The tag is sent with an @ prefix, e.g. tag ski becomes @ski, and op is sent as its
        // decimal string.
        params.addString("tag", "@" + tag);
        // Neither outcome is handled, so a tag update gives no feedback and changes no state in
        // this class.
        addDisposable(ApiClient.getCommonApi().submitGo(params.build()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                    @Override
                    public void handleFailure(BaseResp result) {
                    }

                    @Override
                    public void onSuccess(BaseResp result) {

                    }
                }, new ErrorConsumer<java.lang.Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }

    public void loadShareList(String userId, ShareDat first) {
        RequestParams params = new RequestParams(getContext());
        params.setHref("1057");
        params.addString("shr_type", "1");
        params.addString("lastShareID", lastShareId);
        // When a first share is given, its related tags are sent as the tag filter.
        if(first != null) {
            params.addString("tag", first.getRelateTags());
        }
        // uid is added only for a non-empty userId; otherwise the request carries no user filter.
        if(!TextUtils.isEmpty(userId)) {
            params.addString("uid", userId);
        }
        addDisposable(ApiClient.getCommonApi().fetchShares(params.build()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<ShareDat>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<ShareDat>> result) {
                        super.handleFailure(result);
                        // Posting null tells observers the request failed, which they can tell
                        // apart from an empty page.
                        shareList.setValue(null);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<ShareDat>> result) {
                        List<ShareDat> list = result.getDat();
                        List<ShareItemViewModel> shareViewModels = new ArrayList<>();
                        // With a null or empty page the cursor stays where it was and an empty
                        // list is posted.
                        if(list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                ShareItemViewModel model = new ShareItemViewModel(list.get(i));
                                shareViewModels.add(model);
                            }
                            // Example: a page of three shares yields three item models, and
                            // lastShareId becomes the third share's id for the next call.
                            lastShareId = list.get(list.size() - 1).getShareId();
                        }
                        // setValue is allowed here because observeOn delivers this callback on the
                        // main thread.
                        shareList.setValue(shareViewModels);
                    }
                }, new ErrorConsumer<java.lang.Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        // The error path also posts null, so observers handle a thrown error the
                        // same way as a failed response.
                        shareList.setValue(null);
                    }
                }));
    }

    public MutableLiveData<List<ShareItemViewModel>> getShareList() {
        return shareList;
    }

    public MutableLiveData<UserHomeData> getUserHome() {
        return userHome;
    }
}
