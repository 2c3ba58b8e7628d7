/*
 * Holds the settings for one circle member: the bindable mute and push switches, plus the uid and
 * originName used in requests. submitModify and submitDay both send uid and originName, so setUid
 * and setOriginName must be called first; submitDay also sends the chosen day. Each request
 * reports on its own LiveData, posting true on success and false on either failure path, so the
 * page can tell the two requests' outcomes apart.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;

public class CircleManagerViewModel extends BaseViewModel {
    /**
     * Both switches start false and change only through their setters; no request here sends them.
     */
    public ObservableField<Boolean> muteEnabled;
    public ObservableField<Boolean> pushEnabled;


    /**
     * Sent as oName in both requests; null until setOriginName is called.
     */
    private String originName;
    private String uid;
    /**
     * True after a successful submitModify, false after a failed or erroring one.
     */
    private MutableLiveData<Boolean> modifyResult;
    /**
     * Same contract as modifyResult, for submitDay.
     */
    private MutableLiveData<Boolean> dayResult;

    public CircleManagerViewModel(Application application) {
        super(application, new DisposableHolder());
        muteEnabled = new ObservableField<>(false);
        pushEnabled = new ObservableField<>(false);
        modifyResult = new MutableLiveData<>();
        dayResult = new MutableLiveData<>();
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public MutableLiveData<Boolean> getModifyResult() {
        return modifyResult;
    }

    public MutableLiveData<Boolean> getDayResult() {
        return dayResult;
    }

    /**
     * Sends uid and originName under request code 1186; it differs from submitDay only in that
     * code and in sending no day.
     */
    public void submitModify() {
        RequestParams req = new RequestParams(getContext());
        req.setHref("1186");
        req.addString("uid", uid);
        req.addString("oName", originName);
        addDisposable(ApiClient.getCommonApi().submitGo(req.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                            @Override
                            public void handleFailure(BaseResp result) {
                                super.handleFailure(result);
                                modifyResult.postValue(false);
                            }

                            @Override
                            public void onSuccess(BaseResp baseResp) {
                                modifyResult.postValue(true);
                            }
                        }, new ErrorConsumer<Throwable>() {
                            @Override
                            public void onRequestFinished() {
                                modifyResult.postValue(false);
                            }
                        }
                ));
    }


    public void submitDay(String day) {
        RequestParams req = new RequestParams(getContext());
        req.setHref("1185");
        req.addString("uid", uid);
        req.addString("oName", originName);
        // The day string is forwarded as is; its format is not checked here.
        req.addString("day", day);
        addDisposable(ApiClient.getCommonApi().submitGo(req.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                            @Override
                            public void handleFailure(BaseResp result) {
                                super.handleFailure(result);
                                dayResult.postValue(false);
                            }

                            @Override
                            public void onSuccess(BaseResp baseResp) {
                                dayResult.postValue(true);
                            }
                        }, new ErrorConsumer<Throwable>() {
                            @Override
                            public void onRequestFinished() {
                                // An error, as opposed to a failed response, also posts false, so
                                // observers cannot tell the two apart.
                                dayResult.postValue(false);
                            }
                        }
                ));
    }

    /**
     * ObservableField.set notifies bound views when the value changes.
     */
    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled.set(pushEnabled);
    }

    public void setMuteEnabled(boolean muteEnabled) {
        this.muteEnabled.set(muteEnabled);
    }
}
