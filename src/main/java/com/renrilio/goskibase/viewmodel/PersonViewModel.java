/*
 * Backs a user home page. loadUser fetches a profile and spreads it over bindable fields and
 * several LiveData streams. The click handlers toggle the description, dismiss a view, or open the
 * fans and following lists for the loaded user. loadContentTypes reads the loaded profile, so the
 * photograph tab can only appear when it runs after a successful load. Network calls run on the io
 * scheduler, results come back on the main thread, and each subscription is registered through
 * addDisposable.
 */
package com.renrilio.goskibase.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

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

public class PersonViewModel extends BaseViewModel {

    /**
     * Null until a load succeeds, and set back to null by either failure callback. The click
     * handlers and loadContentTypes check for null before using it.
     */
    public ObservableField<UserHomeData> userHome = new ObservableField<>();
    /**
     * Starts true, so the page shows the VIP state until a loaded profile says otherwise. A failed
     * load or a null profile leaves the last value.
     */
    public ObservableField<Boolean> vip = new ObservableField<>(true);
    private MutableLiveData<List<String>> contentTypesLiveData;

    /**
     * Gets the self-description on success and an empty string on failure, so observers can clear
     * text left over from an earlier load.
     */
    public MutableLiveData<String> descLiveData = new MutableLiveData<>();

    /**
     * Posted true when the dismiss control is tapped; nothing in this class sets it back to false.
     */
    public MutableLiveData<Boolean> dismissLiveData = new MutableLiveData<>();

    /** Whether the self-description is shown in full; the background click toggles it. */
    public MutableLiveData<Boolean> expanded = new MutableLiveData<>(false);

    /**
     * A null value counts as false, so the first tap sets true and each later tap flips the value.
     */
    public void onBackgroundClick(View view) {
        expanded.setValue(!Boolean.TRUE.equals(expanded.getValue()));
    }

    /**
     * The tapped view is hidden at once, while postValue delivers on a later main-thread pass, so
     * the view is already gone when observers run.
     */
    public void onDismissClick(View view){
        dismissLiveData.postValue(true);
        view.setVisibility(View.GONE);
    }

    /**
     * Does nothing until a profile is loaded. After that it opens the fans screen with the
     * profile's user id as "uid".
     */
    public void onFansClick(View view){
        UserHomeData user = userHome.get();
        if (user == null) {
            return;
        }
        ARouter.getInstance()
                .build("/mine/fansactivity")
                .withString("uid", user.getUserId())
                .navigation();
    }

    /**
     * Uses the same guard as onFansClick but routes to the following list.
     */
    public void onFollowingClick(View view){
        UserHomeData user = userHome.get();
        if (user == null) {
            return;
        }
        ARouter.getInstance()
                .build("/mine/following")
                .withString("uid", user.getUserId())
                .navigation();
    }

    /**
     * Creates the LiveData fields that have no initialiser. They hold no value until loadUser or
     * loadContentTypes posts one.
     */
    public PersonViewModel(Application app) {
        super(app, new DisposableHolder());
        new MutableLiveData<>();
        userIdLiveData = new MutableLiveData<>();
        contentTypesLiveData = new MutableLiveData<>();
        userLiveData = new MutableLiveData<>();

    }

    /**
     * Holds the loaded profile. A successful response with no data posts null here.
     */
    private MutableLiveData<UserHomeData> userLiveData;

    public MutableLiveData<String> getDescLiveData() {
        return descLiveData;
    }

    public MutableLiveData<List<String>> getContentTypesLiveData() {
        return contentTypesLiveData;
    }

    public MutableLiveData<UserHomeData> getUserLiveData() {
        return userLiveData;
    }

    /**
     * Set with setValue inside the main-thread success callback, so its observers run before those
     * of descLiveData, which is posted in the same callback.
     */
    private MutableLiveData<String> userIdLiveData;

    public MutableLiveData<String> getUserIdLiveData() {
        return userIdLiveData;
    }


    /**
     * Either argument may be empty, and each is added only when non-empty, so the caller can look
     * up by name, by id, or by both. If both are empty, the request carries only the href.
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
        addDisposable(ApiClient.getCommonApi()
                .fetchUserHome(params.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<UserHomeData>>() {

                             // A failed response clears the profile and posts an empty
                             // description, so the page does not keep showing data from an earlier
                             // load.
                             @Override
                             public void handleFailure(BaseResp<UserHomeData> data) {
                                 super.handleFailure(data);
                                userHome.set(null);
                                descLiveData.postValue("");
                             }

                             @Override
                             public void onSuccess(BaseResp<UserHomeData> userDatBaseResp) {
                                 // getDat may return null. userHome and userLiveData still take
                                 // that null, but vip, the description and the user id change only
                                 // when the profile is non-null.
                                 UserHomeData userDat=userDatBaseResp.getDat();
                                 userHome.set(userDat);
                                 if (userDat != null) {
                                     vip.set(userDat.isVip());
                                 }
                                 userLiveData.postValue(userDat);
                                 if(userDat!=null){
                                     descLiveData.postValue(userDat.getSelfDesc());

                                     Calendar calendar = Calendar.getInstance();
                                     calendar.setTime(userDat.getCreateDate());
                                     userIdLiveData.setValue(userDat.getUserId());
                                 }
                             }
                         }, new ErrorConsumer<Throwable>() {
                             // This callback clears the profile and empties the description in the
                             // same way handleFailure does.
                             @Override
                             public void onRequestFinished() {
                                 userHome.set(null);
                                 descLiveData.postValue("");

                             }

                         }

                ));
    }


    /**
     * Builds the tab labels in a fixed order. The photograph label comes first, and only when the
     * loaded profile's isPhotoGraph flag is set. With no profile loaded the list has four entries;
     * with the flag set it has five.
     */
    public void loadContentTypes() {
        List<String> datList = new ArrayList<>();

        if (userHome.get() != null && userHome.get().isPhotoGraph())
            datList.add(getContext().getString(R.string.common_daily_photograph));
        datList.add(getContext().getString(R.string.common_daily_news));
        datList.add(getContext().getString(R.string.common_essay));
        datList.add(getContext().getString(R.string.common_ski_record));
        datList.add(getContext().getString(R.string.common_serious_comment));
        contentTypesLiveData.postValue(datList);
    }

    public void updateTag(int op,String tag){
        RequestParams params = new RequestParams(getContext());
        params.setHref("1013");
        params.addString("op", String.valueOf(op));
        params.addString("tag", "@"+tag);

        addDisposable(ApiClient.getCommonApi()
                .submitGo(params.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {

                             // Both outcomes are left to the consumer's default handling, so the
                             // caller gets no signal about whether the tag change was applied.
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
