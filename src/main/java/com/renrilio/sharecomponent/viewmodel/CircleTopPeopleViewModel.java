/*
 * Loads the fans section for one tag and exposes it, along with a refresh-click event, as
 * LiveData. The request names the tag config and top-user sections, but updateFans keeps only
 * CircleFansDataParse entries and drops the rest. Failures post nothing, so fansData keeps its
 * last value.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.circle.CircleFansDataParse;
import com.renrilio.goskibase.basebean.share.CommonShareDat;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;

import java.util.List;

public class CircleTopPeopleViewModel extends BaseViewModel {
    /**
     * Last fans section received; null until the first successful load.
     */
    private MutableLiveData<CircleFansDataParse> fansData;
    private MutableLiveData<Boolean> clickEvent;

    public CircleTopPeopleViewModel(Application application) {
        super(application, new DisposableHolder());
        fansData = new MutableLiveData<>();
        clickEvent = new MutableLiveData<>();
    }

    /**
     * Posts once per fans entry; with several entries, observers may receive only the last, since
     * postValue keeps just the most recent pending value.
     */
    private void updateFans(List<CommonShareDat> data) {
        for (CommonShareDat dat : data) {
            if (dat instanceof CircleFansDataParse) {
                CircleFansDataParse cus = (CircleFansDataParse) dat;
                fansData.postValue(cus);
            }
        }
    }

    public MutableLiveData<CircleFansDataParse> getFansData() {
        return fansData;
    }

    public MutableLiveData<Boolean> getClickEvent() {
        return clickEvent;
    }

    public void loadTopPeople(String tag) {
        RequestParams req = new RequestParams(getContext());
        req.setHref("2603");
        req.addString("tag", tag);
        // Unlike the request in CircleHomeViewModel, no data_type is sent.
        req.addString("show_type", "tag_cfg,tag_topuser");
        addDisposable(ApiClient.getCommonApi().fetchCommonShares(req.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<CommonShareDat>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<CommonShareDat>> result) {
                        super.handleFailure(result);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<CommonShareDat>> baseResp) {
                        // A response without data is ignored, so any earlier fans data stays
                        // visible.
                        if (baseResp == null || baseResp.getDat() == null) {
                            return;
                        }
                        List<CommonShareDat> res = baseResp.getDat();
                        updateFans(res);
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }

    /**
     * Posts true on every click, so observers react to the emission rather than to the value.
     */
    public void onRefreshClick(View view) {
        clickEvent.postValue(true);
    }
}
