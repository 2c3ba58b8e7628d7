/*
 * Loads one photo ski match by name and exposes it as LiveData. loadMatchDetail sends the name
 * with href 1203 on the io scheduler. On the main thread it posts only the first match of the
 * returned list to matchDetail, which observers read through getMatchDetail. The title, subtitle
 * and place fields start empty, and no method in this class writes them.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.tracks.PhotoSkiMatch;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class PhotoMatchDetailViewModel extends BaseViewModel {
    public ObservableField<String> title = new ObservableField<>("");

    public ObservableField<String> subtitle = new ObservableField<>("");

    public ObservableField<String> place = new ObservableField<>("");


    /**
     * Receives only the first element of the response list. A null or empty list, or a failed
     * response, leaves the previous value in place.
     */
    private MutableLiveData<PhotoSkiMatch> matchDetail = new MutableLiveData<>();

    public PhotoMatchDetailViewModel(Application app) {
        super(app, new DisposableHolder());
    }

    public MutableLiveData<PhotoSkiMatch> getMatchDetail() {
        return matchDetail;
    }

    /**
     * The name is sent unchanged as the name parameter. Calls can overlap: each success posts its
     * own first match, so whichever response arrives last wins.
     */
    public void loadMatchDetail(String name) {
        RequestParams param = new RequestParams(getContext());
        param.setHref("1203");
        param.addString("name", name);
        addDisposable(ApiClient.getCommonApi().fetchPhotoSkiMatches(param.build()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<PhotoSkiMatch>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<PhotoSkiMatch>> result) {
                        super.handleFailure(result);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<PhotoSkiMatch>> result) {
                        if(result != null && result.getDat() != null && !result.getDat().isEmpty()) {
                            matchDetail.postValue(result.getDat().get(0));
                        }
                    }
                }, new ErrorConsumer<java.lang.Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                }));

    }

}
