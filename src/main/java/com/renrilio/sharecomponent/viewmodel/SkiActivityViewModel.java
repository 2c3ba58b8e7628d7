/*
 * Loads a paged list of ski activities and a list of activity filters from the API and exposes
 * each through LiveData. The screen sets the page number and sort type through setPage and
 * setSortType before calling loadActivityList, and each call sends the current page and then
 * advances it by one. Both handleFailure and onRequestFinished post null to the matching LiveData,
 * so observers must handle null as well as a list.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.share.ActivityFilterBean;
import com.renrilio.goskibase.basebean.share.CampDat;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SkiActivityViewModel extends BaseViewModel {

    /**
     * Next page to request. It is post-incremented on each load, so successive calls send 0, 1, 2
     * until setPage changes it.
     */
    private int page = 0;
    /**
     * Sent unchanged as the sort parameter. Changing it does not reset page, so callers reset page
     * themselves with setPage when starting over.
     */
    private String sortType = "0";

    /**
     * Holds only the most recent page from the server, not an accumulated list.
     */
    private androidx.lifecycle.MutableLiveData<List<CampDat>> campList = new androidx.lifecycle.MutableLiveData<>();
    private androidx.lifecycle.MutableLiveData<List<ActivityFilterBean>> filterList = new androidx.lifecycle.MutableLiveData<>();

    public SkiActivityViewModel(Application application) {
        super(application,new DisposableHolder());
    }

    public void loadActivityList() {
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1106");
        params.addString("sort",sortType);
        // Post-increment: the value sent is the page before this call, e.g. 3 is sent and page
        // becomes 4. The counter advances whether or not the request later succeeds.
        params.addInt("page",page++);
        params.addString("ver","1.1");

        addDisposable(ApiClient.getApiService().fetchCampList(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<CampDat>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<CampDat>> result) {
                        super.handleFailure(result);
                        // Null is posted after the base handling, so observers can tell a failure
                        // apart from an empty list.
                        campList.postValue(null);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<CampDat>> result) {
                        campList.postValue(result.getDat());
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        // This callback posts the same null value as handleFailure.
                        campList.postValue(null);
                    }
                }));
    }

    public androidx.lifecycle.MutableLiveData<List<ActivityFilterBean>> getFilterList() {
        return filterList;
    }

    /**
     * Requests the filter options. It carries no paging or sort state, so repeated calls send the
     * same parameters.
     */
    public void loadFilters() {
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1148");
        params.addString("productType","0");
        params.addString("ver","1.1");

        addDisposable(ApiClient.getApiService().fetchActivityFilters(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<ActivityFilterBean>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<ActivityFilterBean>> result) {
                        super.handleFailure(result);
                        filterList.postValue(null);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<ActivityFilterBean>> result) {
                       // If getDat returns null, observers see the same value as on failure.
                       filterList.postValue(result.getDat());
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        filterList.postValue(null);
                    }
                }));
    }

    public androidx.lifecycle.MutableLiveData<List<CampDat>> getCampList() {
        return campList;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
