/*
 * Tracks whether the user has new photos or a new match. It compares values from the user home
 * request with values saved in the data_perferences store. loadUserHome fetches the server values,
 * sets hasNewMatch and then calls refreshNewPhotoFlag. The save methods write the server values
 * back, so the same items stop counting as new. The my-photo click clears the photo flag, saves
 * the ids, logs an analytics event and opens the bought-photo screen.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TimeZoneFragmentViewModel extends BaseViewModel {
    public ObservableField<Boolean> hasNewPhotos = new ObservableField<>(false);
    public MutableLiveData<Boolean> hasNewMatch = new MutableLiveData<>(false);
    /**
     * Latest match value from the server, 0 until loaded; saveMatchNew stores it.
     */
    public long matchNew;
    /**
     * Latest bought and favourited photo ids from the server, both 0 until loadUserHome succeeds.
     */
    public long lastBuyPhotoId;
    public long lastFavPhotoId;
    public TimeZoneFragmentViewModel(Application application) {
        super(application, new DisposableHolder());
    }
    /**
     * Field initializers run after the super constructor call, so getApplication is available
     * here.
     */
    PreferenceHelper preferences = new PreferenceHelper(getApplication(), "data_perferences");

    /** Flags new photos when the server's latest ids are newer than the locally stored ones. */
    public void refreshNewPhotoFlag() {
        // Missing keys read as 0, so on a first run any positive server id counts as new.
        long lastBuyPhotoID = (long) preferences.get("lastBuyPhotoID", 0L);
        long lastColPhotoID = (long) preferences.get("lastColPhotoID", 0L);
        // For example, server id 120 against stored 100 sets the flag, while equal ids leave it
        // false.
        boolean hasBought = lastBuyPhotoId > lastBuyPhotoID;
        boolean hasFavored = lastFavPhotoId > lastColPhotoID;

        if (hasBought || hasFavored) {
            hasNewPhotos.set(true);
        } else {
            hasNewPhotos.set(false);
        }
    }

    public void loadUserHome() {
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1115");
        addDisposable(ApiClient.getCommonApi().fetchUserHome(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<UserHomeData>>() {
                    @Override
                    public void handleFailure(BaseResp<UserHomeData> result) {
                        super.handleFailure(result);
                    }

                    @Override
                    public void onSuccess(BaseResp<UserHomeData> result) {
                        UserHomeData userHomeData = result.getDat();
                        if(userHomeData != null){
                            // This local variable shadows the field: it holds the stored value,
                            // while the field receives the server value on the next line.
                            long matchNew = (Long) new PreferenceHelper(TimeZoneFragmentViewModel.this.getApplication(), "data_perferences").get("matchNew", 0L);
                            TimeZoneFragmentViewModel.this.matchNew = userHomeData.getMatchNew();
                            // For example, stored 3 against server 5 posts true, while equal
                            // values post false.
                            if(matchNew < TimeZoneFragmentViewModel.this.matchNew){
                                hasNewMatch.postValue(true);
                            } else{
                                hasNewMatch.postValue(false);
                            }

                            lastBuyPhotoId = userHomeData.getLastBuyPhotoID();
                            lastFavPhotoId = userHomeData.getLastFavPhotoID();
                            // Called after the ids are assigned so it compares the new server
                            // values.
                            refreshNewPhotoFlag();
                        }
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }

    public void onMyPhotoClick(View v) {
        // Ids are saved only when the flag was set, so a click with nothing new writes nothing.
        if (hasNewPhotos.get()) {
            hasNewPhotos.set(false);
            savePhotoIds();
        }
        MobclickAgent.onEvent(getApplication().getApplicationContext(), "v3_my_more_myphoto_click");
        ARouter.getInstance().build("/share/hadbuyphotoactivity")
                .navigation();
    }

    public void saveMatchNew(){
        // Values of 0 or less are not written, so a view model that never loaded does not
        // overwrite the stored value.
        if(matchNew > 0){
            new PreferenceHelper(getApplication(), "data_perferences").put("matchNew", matchNew);
        }
    }

    public void savePhotoIds() {
        PreferenceHelper helper = new PreferenceHelper(getApplication(), "data_perferences");

        // Each id is written separately, and only when it is positive, so an unloaded id keeps its
        // stored value.
        if (lastBuyPhotoId > 0) {
            helper.put("lastBuyPhotoID", lastBuyPhotoId);
        }

        if (lastFavPhotoId > 0) {
            helper.put("lastColPhotoID", lastFavPhotoId);
        }
    }
}
