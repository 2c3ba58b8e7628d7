/*
 * Fetches recommended shares in pages and lets the user tag a user or add a share.
 * loadRecommendFriends sends shrIds and replaces it with the value in each reply, so repeated
 * calls continue from the previous result. Dialogs are requested by posting true to one of two
 * LiveData fields that the view observes.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;
import android.view.View;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.basebean.share.SnowRecommentBean;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class FindingFriendsViewModel extends BaseViewModel {

    /**
     * Starts at "0" for the first request. Each non-null reply overwrites it, and the next
     * loadRecommendFriends call sends it back.
     */
    private String shrIds = "0";
    private androidx.lifecycle.MutableLiveData<List<ShareDat>> shareList = new androidx.lifecycle.MutableLiveData();
    private androidx.lifecycle.MutableLiveData<Boolean> addDialogVisible = new androidx.lifecycle.MutableLiveData();
    private androidx.lifecycle.MutableLiveData<Boolean> otherDialogVisible = new androidx.lifecycle.MutableLiveData();

    public FindingFriendsViewModel(Application application) {
        super(application, new DisposableHolder());
    }

    /**
     * Sends the type as op and the uid prefixed with "@" as the tag. The reply is not used.
     */
    public void tagUser(int type, String uid) {
        RequestParams requestParams = new RequestParams(getContext());
        requestParams.setHref("1013");
        requestParams.addString("op", String.valueOf(type));
        requestParams.addString("tag", "@" + uid);

        addDisposable(ApiClient.getCommonApi()
                .submitGo(requestParams
                        .build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ResponseConsumer<BaseResp>() {
                            @Override
                            public void onSuccess(BaseResp baseResp) {
                            }

                            @Override
                            public void handleFailure(BaseResp baseResp) {
                                super.handleFailure(baseResp);
                            }
                        }, new ErrorConsumer<Throwable>() {
                            @Override
                            public void onRequestFinished() {
                            }

                        }));
    }

    /**
     * Sends the current shrIds and the account's equipment value, then posts the returned shares.
     */
    public void loadRecommendFriends() {
        RequestParams requestParams = new RequestParams(getContext());
        requestParams.setHref("1037");
        requestParams.addString("shr_ids", shrIds);
        requestParams.addString("equipment", String.valueOf(Account.getCurrentAccount().getEquipment()));
        addDisposable(ApiClient.getCommonApi()
                .fetchSnowRecommendations(requestParams
                        .build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ResponseConsumer<BaseResp<SnowRecommentBean>>() {
                            @Override
                            public void onSuccess(BaseResp<SnowRecommentBean> baseResp) {
                                SnowRecommentBean bean = baseResp.getDat();
                                if (null != bean) {
                                    // A null payload leaves both shrIds and the list unchanged, so
                                    // the next call repeats the same request.
                                    shrIds = bean.getShr_ids();
                                    shareList.postValue(bean.getData());
                                }
                            }

                            @Override
                            public void handleFailure(BaseResp<SnowRecommentBean> baseResp) {
                                super.handleFailure(baseResp);
                            }
                        }, new ErrorConsumer<Throwable>() {
                            @Override
                            public void onRequestFinished() {
                            }

                        }
                ));
    }

    public androidx.lifecycle.MutableLiveData<Boolean> getAddDialogVisible() {
        return addDialogVisible;
    }

    public androidx.lifecycle.MutableLiveData<Boolean> getOtherDialogVisible() {
        return otherDialogVisible;
    }

    public androidx.lifecycle.MutableLiveData<List<ShareDat>> getShareList() {
        return shareList;
    }

    /**
     * Only ever posts true. Resetting the value is up to the observer.
     */
    public void showAddDialog(View view) {
        addDialogVisible.postValue(true);
    }

    /**
     * Adds the share with op=add. The consumers here take extra arguments ("1025", true and true),
     * unlike the others in this class, and the success callback does nothing.
     */
    public void addShare(String shareId) {
        RequestParams requestParams = new RequestParams(getContext());
        requestParams.setHref("1025");
        requestParams.addString("shr_id", shareId);
        requestParams.addString("op", "add");
        addDisposable(ApiClient.getCommonApi()
                .submitGo(
                        requestParams.build()
                )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ResponseConsumer<BaseResp>("1025", true) {
                            @Override
                            public void onSuccess(BaseResp baseResp) {
                            }

                            @Override
                            public void handleFailure(BaseResp resp) {
                                super.handleFailure(resp);
                            }
                        }, new ErrorConsumer<Throwable>(true) {
                            @Override
                            public void onRequestFinished() {
                            }
                        }
                ));
    }

    public void showOtherDialog(View view) {
        otherDialogVisible.postValue(true);
    }
}
