/*
 * Fetches the camp list for a snow field name and exposes it through one LiveData. Every outcome
 * posts a value: the returned list on success, and null for an empty response, a failed response
 * or a request error. Observers can therefore treat null as "no result" and end any loading state.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.share.CampDat;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;

import java.util.List;

public class CampViewModel extends BaseViewModel {
    private MutableLiveData<List<CampDat>> campList;

    public CampViewModel(Application application) {
        super(application, new DisposableHolder());
        campList = new MutableLiveData<>();
    }

    public MutableLiveData<List<CampDat>> getCampList() {
        return campList;
    }

    /**
     * The name is sent as snowFieldName unchanged, and each call adds a new disposable, so
     * overlapping calls post in the order they finish and the last one to finish wins.
     */
    public void loadCamps(String name) {
        RequestParams req = new RequestParams(getContext());
        req.setHref("1106");
        req.addString("snowFieldName", name);
        req.addString("ver", "1.1");
        addDisposable(ApiClient.getApiService().fetchCampList(req.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<CampDat>>>() {
                            @Override
                            public void handleFailure(BaseResp<List<CampDat>> result) {
                                super.handleFailure(result);
                                campList.postValue(null);
                            }

                            @Override
                            public void onSuccess(BaseResp<List<CampDat>> baseResp) {
                                // A response without data still posts null, so the observer always
                                // hears back, just as on failure.
                                if (baseResp == null || baseResp.getDat() == null) {
                                    campList.postValue(null);
                                    return;
                                }
                                List<CampDat> res = baseResp.getDat();
                                // postValue hands the list to the main thread; if another post
                                // arrives before it is dispatched, observers see only the later
                                // value.
                                campList.postValue(res);
                            }
                        }, new ErrorConsumer<Throwable>() {
                            @Override
                            public void onRequestFinished() {
                                campList.postValue(null);
                            }
                        }
                ));
    }
}
