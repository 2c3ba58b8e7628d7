package com.renrilio.goskibase.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.n;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Loads a user's home profile and exposes it to the UI, both as bindable fields and as live data.
 */
public class PersonViewModel extends BaseViewModel {

    public ObservableField<UserHomeData> userHome = new ObservableField<>();
    public ObservableField<Boolean> vip = new ObservableField<>(true);
    private n<List<String>> contentTypesLiveData;

    public n<String> descLiveData = new n<>();

    public n<Boolean> dismissLiveData = new n<>();

    public void onDismissClick(View view){
        dismissLiveData.l(true);
        view.setVisibility(View.GONE);
    }

    public void onFansClick(View view){
        ARouter.getInstance()
                .build("/mine/fansactivity")
                .withString("uid", userHome.get().getUserId())
                .navigation();
    }

    public void onFollowingClick(View view){
        ARouter.getInstance()
                .build("/mine/following")
                .withString("uid", userHome.get().getUserId())
                .navigation();
    }

    public PersonViewModel(Application app) {
        super(app, new DisposableHolder());
        new n<>();
        userIdLiveData = new n<>();
        contentTypesLiveData = new n<>();
        userLiveData = new n<>();

    }

    private n<UserHomeData> userLiveData;

    public n<String> getDescLiveData() {
        return descLiveData;
    }

    public n<List<String>> getContentTypesLiveData() {
        return contentTypesLiveData;
    }

    public n<UserHomeData> getUserLiveData() {
        return userLiveData;
    }

    private n<String> userIdLiveData;

    public n<String> getUserIdLiveData() {
        return userIdLiveData;
    }


    /**
     * Either argument may be empty, and empty ones are left out of the request. With both empty,
     * the request carries no user key at all.
     */
    public void loadUser(String username,String userId) {
        RequestParams params = new RequestParams(getContext());
        params.setHref("1115");
        if(!TextUtils.isEmpty(username)) {
            params.addString("username",username);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.addString("uid", userId);
        }
        // The request runs on a background scheduler and its results are delivered on the main
        // thread, so the callbacks below can touch views and set live data directly.
        addDisposable(ApiClient.getCommonApi()
                .getUserHome(params.build())
                .I(io.reactivex.w.a_2.b())
                .z(AndroidSchedulers.mainThread())
                .E(new ResponseConsumer<BaseResp<UserHomeData>>() {

                             @Override
                             public void handleFailure(BaseResp<UserHomeData> data) {
                                 super.handleFailure(data);
                                // A server-side failure clears the profile and sets an empty
                                // description, so the screen does not keep showing the previous
                                // user.
                                userHome.set(null);
                                descLiveData.l("");
                             }

                             @Override
                             public void onSuccess(BaseResp<UserHomeData> userDatBaseResp) {
                                 // The response payload may be null. userHome and userLiveData are
                                 // still updated, with null, but vip and the description keep
                                 // their old values.
                                 UserHomeData userDat=userDatBaseResp.getDat();
                                 userHome.set(userDat);
                                 if (userDat != null) {
                                     vip.set(userDat.isVip());
                                 }
                                 userLiveData.l(userDat);
                                 if(userDat!=null){
                                     descLiveData.l(userDat.getSelfDesc());

                                     Calendar calendar = Calendar.getInstance();
                                     calendar.setTime(userDat.getCreateDate());
                                     // j() is used here while the other fields use l(). The id is
                                     // therefore posted through a different entry point than the
                                     // rest.
                                     userIdLiveData.j(userDat.getUserId());
                                 }
                             }
                         }, new ErrorConsumer<Throwable>() {
                             @Override
                             public void onRequestFinished() {
                                 // Request-level errors also reset the profile and description,
                                 // the same as a server-side failure.
                                 userHome.set(null);
                                 descLiveData.l("");

                             }

                         }

                ));
    }


    /**
     * The photograph entry appears only if a profile is already loaded and flagged for it, so call
     * this after loadUser succeeds. The other four entries are always present, in fixed order.
     */
    public void loadContentTypes() {
        List<String> datList = new ArrayList<>();

        if (userHome.get() != null && userHome.get().isPhotoGraph())
            datList.add(getContext().getString(R.string.common_daily_photograph));
        datList.add(getContext().getString(R.string.common_daily_news));
        datList.add(getContext().getString(R.string.common_essay));
        datList.add(getContext().getString(R.string.common_ski_record));
        datList.add(getContext().getString(R.string.common_serious_comment));
        contentTypesLiveData.l(datList);
    }

    /**
     * The tag is sent with a leading "@", so callers pass it without one. Both success and failure
     * responses are ignored here.
     */
    public void updateTag(int op,String tag){
        RequestParams params = new RequestParams(getContext());
        params.setHref("1013");
        params.addString("op", String.valueOf(op));
        params.addString("tag", "@"+tag);

        addDisposable(ApiClient.getCommonApi()
                .request(params.build())
                .I(io.reactivex.w.a_2.b())
                .z(AndroidSchedulers.mainThread())
                .E(new ResponseConsumer<BaseResp>() {

                             @Override
                             public void handleFailure(BaseResp data) {
                                 super.handleFailure(data);
                             }

                             @Override
                             public void onSuccess(BaseResp userDatBaseResp) {

                             }
                         }, new ErrorConsumer<Throwable>() {
                             @Override
                             public void onRequestFinished() {

                             }

                         }

                ));

    }
}
