/*
 * Holds the nearby-friends list as LiveData and sends a mention operation for a user to the
 * server. The list starts out empty, so observers get a non-null list. mentionUser fires its
 * request and ignores the outcome beyond BaseViewModel's default failure handling.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NearbyFriendViewModel extends BaseViewModel {

    /**
     * Set only in the constructor in this class.
     */
    private MutableLiveData<List<UserHomeData>> nearbyFriends = new MutableLiveData<>();




    public NearbyFriendViewModel(Application application) {
        super(application, new DisposableHolder());

        // postValue hands the empty list to the main thread, so observers that attach first still
        // see a list rather than null.
        List<UserHomeData> nearBy = new ArrayList<>();
        nearbyFriends.postValue(nearBy);
    }


    public void refresh(){


    }

    public void mentionUser(int op, String userName){
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1013");
        params.addString("op", String.valueOf(op));
        params.addString("tag", "@" + userName);
        addDisposable(ApiClient.getCommonApi()
                .submitGo(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                       @Override
                       public void handleFailure(BaseResp baseResp) {
                           super.handleFailure(baseResp);
                       }

                       @Override
                       public void onSuccess(BaseResp baseResp) {
                       }
                   },
                        new ErrorConsumer<Throwable>() {
                            @Override
                            public void onRequestFinished() {
                            }
                        }));
    }

    public MutableLiveData<List<UserHomeData>> getNearbyFriends() {
        return nearbyFriends;
    }



}
