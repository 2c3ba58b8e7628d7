/*
 * Loads recommended users for a given type into a LiveData and updates user tags. Loads and tag
 * updates are independent requests, each registered with the view model's disposable holder and
 * delivered on the main thread. Any load that yields no data, fails or errors posts null, so
 * observers must accept null as well as a list.
 */
package com.renrilio.minecomponent.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.share.RecomUserData;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.utils.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class FoundFriendsViewModel extends BaseViewModel {

    /**
     * Holds the last loaded list, or null after an empty, failed or errored load.
     */
    private MutableLiveData<List<RecomUserData>> recommendedUsers = new MutableLiveData<>();

    public FoundFriendsViewModel(Application application) {
        super(application, new DisposableHolder());
    }


    /***
     *
     * @param username 用户名
     * @param op 操作类型
     */
    public void updateTag(String username, String op) {
        // Request "1013" takes op as a string unchanged, and the tag as "@" plus the username, so
        // "lee" becomes "@lee".
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1013");
        params.addString("op", op);
        params.addString("tag", "@" + username);
        addDisposable(ApiClient.getCommonApi().submitGo(params.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {

                    @Override
                    public void onSuccess(BaseResp response) {

                    }

                    @Override
                    public void handleFailure(BaseResp response) {
                        super.handleFailure(response);
                        // Failure shows the server's message after the base handling; success and
                        // error paths do nothing.
                        ToastHelper.showToast(FoundFriendsViewModel.this.getApplication(), response.getMsg());
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }

    public MutableLiveData<List<RecomUserData>> getRecommendedUsers() {
        return recommendedUsers;
    }

    /**
     * 获取推荐用户
     */
    public void loadRecommendedUsers(String type) {
        // Request "1038" passes type through unchanged.
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1038");
        params.addString("type", type);
        addDisposable(ApiClient.getCommonApi().fetchRecommendedUsers(params.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<RecomUserData>>>() {
                    @Override
                    public void onSuccess(BaseResp<List<RecomUserData>> response) {

                        // A response with no data posts null rather than an empty list.
                        if (response.getDat() != null) {
                            recommendedUsers.postValue(response.getDat());
                        } else {
                            recommendedUsers.postValue(null);
                        }
                    }

                    @Override
                    public void handleFailure(BaseResp<List<RecomUserData>> response) {
                        super.handleFailure(response);
                        recommendedUsers.postValue(null);
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        // The error path posts null, the same as a failure, so observers need not
                        // tell the two apart.
                        recommendedUsers.postValue(null);
                    }
                }));
    }
}
