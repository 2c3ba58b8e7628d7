/*
 * Drives a tag circle's home page. loadTagDetail asks for four sections in one request, and
 * dispatchShareData splits the returned mixed list by runtime type into separate LiveData for the
 * tag config, fans, ranking and top shares; the config also goes into the bindable circleTag
 * field. followTag reports its outcome through followResult, and button clicks are relayed as
 * LiveData events. onWeatherClick opens a page built from the current tag's weather ID, so it does
 * nothing until a config has arrived or setCircleTag was called.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.circle.CircleDataParse;
import com.renrilio.goskibase.basebean.circle.CircleFansDataParse;
import com.renrilio.goskibase.basebean.circle.CircleRankDataParse;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.basebean.circle.CircleTopShareParse;
import com.renrilio.goskibase.basebean.share.CommonShareDat;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.config.UrlConfig;
import com.renrilio.goskibase.utils.LinkRouter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CircleHomeViewModel extends BaseViewModel {
    /**
     * Bindable copy of the current tag config, read by onWeatherClick and getCircleTag.
     */
    public ObservableField<CircleTagDat> circleTag;
    private MutableLiveData<Boolean> followResult;
    private MutableLiveData<Boolean> speedUserClick;
    private MutableLiveData<Boolean> topUserClick;

    private MutableLiveData<CircleTagDat> tagCfgLive;
    private MutableLiveData<CircleFansDataParse> fansLive;
    private MutableLiveData<CircleRankDataParse> rankLive;
    private MutableLiveData<CircleTopShareParse> topShareLive;

    public CircleHomeViewModel(Application application) {
        super(application, new DisposableHolder());
        circleTag = new ObservableField<>();
        new ObservableField<>(0);
        followResult = new MutableLiveData<>();
        speedUserClick = new MutableLiveData<>();
        topUserClick = new MutableLiveData<>();
        tagCfgLive = new MutableLiveData<>();
        fansLive = new MutableLiveData<>();
        rankLive = new MutableLiveData<>();
        topShareLive = new MutableLiveData<>();
    }

    /**
     * Entries of any other type are skipped. Each LiveData is posted once per matching entry, so
     * if the list held two entries of one type, observers may see only the second, because
     * postValue keeps just the latest pending value.
     */
    private void dispatchShareData(List<CommonShareDat> data) {
        for (CommonShareDat dat : data) {
            if (dat instanceof CircleDataParse) {
                CircleDataParse cus = (CircleDataParse) dat;
                // Setting the ObservableField updates bound views at once, while tagCfgLive
                // reaches its observers on a later main-thread pass.
                setCircleTag(cus.getTagCfg());
                tagCfgLive.postValue(cus.getTagCfg());
            } else if (dat instanceof CircleFansDataParse) {
                CircleFansDataParse cus = (CircleFansDataParse) dat;
                fansLive.postValue(cus);
            } else if (dat instanceof CircleRankDataParse) {
                CircleRankDataParse cus = (CircleRankDataParse) dat;
                rankLive.postValue(cus);
            } else if (dat instanceof CircleTopShareParse) {
                CircleTopShareParse cus = (CircleTopShareParse) dat;
                topShareLive.postValue(cus);
            }
        }
    }

    public MutableLiveData<CircleRankDataParse> getRankLive() {
        return rankLive;
    }

    public MutableLiveData<CircleTopShareParse> getTopShareLive() {
        return topShareLive;
    }

    /**
     * Posts true as a one-way event; the value never changes, so observers react to each emission
     * rather than to the value.
     */
    public void onSpeedUserClick(View view) {
        speedUserClick.postValue(true);
    }

    public void onTopUserClick(View view) {
        topUserClick.postValue(true);
    }

    /**
     * op is sent as its decimal string along with the tag. Any success posts true and both failure
     * paths post false, so followResult does not say which failure happened.
     */
    public void followTag(int op, String tag) {
        RequestParams req = new RequestParams(getContext());
        req.setHref("1013");
        req.addString("op", String.valueOf(op));
        req.addString("tag", tag);
        addDisposable(ApiClient.getCommonApi().submitGo(req.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                            @Override
                            public void handleFailure(BaseResp result) {
                                super.handleFailure(result);
                                followResult.postValue(false);
                            }

                            @Override
                            public void onSuccess(BaseResp baseResp) {
                                followResult.postValue(true);
                            }
                        }, new ErrorConsumer<Throwable>() {
                            @Override
                            public void onRequestFinished() {
                                followResult.postValue(false);
                            }
                        }
                ));
    }

    public void loadTagDetail(String tag) {
        RequestParams req = new RequestParams(getContext());
        req.setHref("2603");
        req.addString("tag", tag);
        req.addString("data_type", "6");
        // One request returns a list mixing the sections named here; dispatchShareData sorts them
        // apart.
        req.addString("show_type", "tag_cfg,tag_topuser,tag_speeduser,tag_topshare");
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
                                // Missing data and failed responses post nothing, so every
                                // LiveData keeps its previous value.
                                if (baseResp == null || baseResp.getDat() == null) {
                                    return;
                                }
                                List<CommonShareDat> res = baseResp.getDat();
                                dispatchShareData(res);
                            }
                        }, new ErrorConsumer<Throwable>() {
                            @Override
                            public void onRequestFinished() {
                            }
                        }
                ));
    }


    public void setCircleTag(CircleTagDat tagDat) {
        circleTag.set(tagDat);
    }

    public void onWeatherClick(View view) {
        // Without a tag config there is no weather ID, so the click is ignored.
        if (circleTag.get() == null) return;
        MobclickAgent.onEvent(getContext(), "v3_snowfield_weather_click");
        // The link is the configured host URL followed by a fixed path and query, with the tag's
        // weather ID appended as the last parameter.
        String link = UrlConfig.getInstance(getContext()).getHostUrl() + "/go.php?a=1096&ver=1.1&areaid=" + circleTag.get().getWeatherid();
        LinkRouter.getInstance().openWebView(link);
    }

    public MutableLiveData<Boolean> getFollowResult() {
        return followResult;
    }

    /**
     * Emits the same config that dispatchShareData also stores in circleTag.
     */
    public MutableLiveData<CircleTagDat> getTagCfgLive() {
        return tagCfgLive;
    }

    /**
     * Returns the bindable field's current value, which stays null until a config has been set.
     */
    public CircleTagDat getCircleTag() {
        return circleTag.get();
    }

    public MutableLiveData<CircleFansDataParse> getFansLive() {
        return fansLive;
    }

    public MutableLiveData<Boolean> getSpeedUserClick() {
        return speedUserClick;
    }

    public MutableLiveData<Boolean> getTopUserClick() {
        return topUserClick;
    }
}
