package com.renrilio.minecomponent.viewmodel;

import android.app.Application;

import androidx.lifecycle.n;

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

/**
 * View model for finding friends: it loads recommended users and updates follow tags.
 */
public class FoundFriendsViewModel extends BaseViewModel {

    private n<List<RecomUserData>> recommendedUsers = new n<>();

    public FoundFriendsViewModel(Application application) {
        super(application, new DisposableHolder());
    }


    /***
     *
     * @param username 用户名
     * @param op 操作类型
     */
    public void updateTag(String username, String op) {
        RequestParams params = new RequestParams(k());
        params.setHref("1013");
        params.addString("op", op);
        // The tag is the username with "@" in front, matching the address book request.
        params.addString("tag", "@" + username);
        addDisposable(ApiClient.getCommonApi().commonRequest(params.build())
                .I(io.reactivex.w.a_2.b())
                .z(AndroidSchedulers.mainThread())
                .E(new ResponseConsumer<BaseResp>() {

                    @Override
                    public void onSuccess(BaseResp response) {

                    }

                    @Override
                    public void handleFailure(BaseResp response) {
                        super.handleFailure(response);
                        // A failed tag update shows the server message, and success gives no
                        // feedback.
                        ToastHelper.showToast(FoundFriendsViewModel.this.k(), response.getMsg());
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }

    public n<List<RecomUserData>> getRecommendedUsers() {
        return recommendedUsers;
    }

    /**
     * 获取推荐用户
     */
    public void loadRecommendedUsers(String type) {
        RequestParams params = new RequestParams(k());
        params.setHref("1038");
        params.addString("type", type);
        addDisposable(ApiClient.getCommonApi().getRecommendUsers(params.build())
                .I(io.reactivex.w.a_2.b())
                .z(AndroidSchedulers.mainThread())
                .E(new ResponseConsumer<BaseResp<List<RecomUserData>>>() {
                    @Override
                    public void onSuccess(BaseResp<List<RecomUserData>> response) {

                        if (response.getDat() != null) {
                            recommendedUsers.l(response.getDat());
                        } else {
                            // A null list is posted for empty data, failure and request end; after
                            // a successful load, observers must ignore the null that follows.
                            recommendedUsers.l(null);
                        }
                    }

                    @Override
                    public void handleFailure(BaseResp<List<RecomUserData>> response) {
                        super.handleFailure(response);
                        recommendedUsers.l(null);
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        recommendedUsers.l(null);
                    }
                }));
    }
}
