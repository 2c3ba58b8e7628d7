package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.n;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;

/**
 * Holds the circle manager settings; both submits need uid and originName set first.
 */
public class CircleManagerViewModel extends BaseViewModel {
    public ObservableField<Boolean> muteEnabled;
    public ObservableField<Boolean> pushEnabled;


    private String originName;
    private String uid;
    private n<Boolean> modifyResult;
    private n<Boolean> dayResult;

    public CircleManagerViewModel(Application application) {
        super(application, new DisposableHolder());
        muteEnabled = new ObservableField<>(false);
        pushEnabled = new ObservableField<>(false);
        modifyResult = new n<>();
        dayResult = new n<>();
    }

    public void setOriginName(String originName) {
        this.originName = originName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public n<Boolean> getModifyResult() {
        return modifyResult;
    }

    public n<Boolean> getDayResult() {
        return dayResult;
    }

    /**
     * Posts true to modifyResult on success, and false on a server failure or request error.
     */
    public void submitModify() {
        RequestParams req = new RequestParams(getContext());
        req.setHref("1186");
        req.addString("uid", uid);
        req.addString("oName", originName);
        addDisposable(ApiClient.getCommonApi().commonRequest(req.build())
                .I(io.reactivex.w.a_2.b())
                .z(io.reactivex.android.b.a_2.a())
                .E(new ResponseConsumer<BaseResp>() {
                            @Override
                            public void handleFailure(BaseResp result) {
                                super.handleFailure(result);
                                modifyResult.l(false);
                            }

                            @Override
                            public void onSuccess(BaseResp baseResp) {
                                modifyResult.l(true);
                            }
                        }, new ErrorConsumer<Throwable>() {
                            @Override
                            public void onRequestFinished() {
                                modifyResult.l(false);
                            }
                        }
                ));
    }


    /**
     * Same inputs as submitModify plus day; its result goes to dayResult, kept apart so the screen
     * can tell the two replies apart.
     */
    public void submitDay(String day) {
        RequestParams req = new RequestParams(getContext());
        req.setHref("1185");
        req.addString("uid", uid);
        req.addString("oName", originName);
        req.addString("day", day);
        addDisposable(ApiClient.getCommonApi().commonRequest(req.build())
                .I(io.reactivex.w.a_2.b())
                .z(io.reactivex.android.b.a_2.a())
                .E(new ResponseConsumer<BaseResp>() {
                            @Override
                            public void handleFailure(BaseResp result) {
                                super.handleFailure(result);
                                dayResult.l(false);
                            }

                            @Override
                            public void onSuccess(BaseResp baseResp) {
                                dayResult.l(true);
                            }
                        }, new ErrorConsumer<Throwable>() {
                            @Override
                            public void onRequestFinished() {
                                dayResult.l(false);
                            }
                        }
                ));
    }

    /**
     * Only updates the bound field; nothing here sends it to the server.
     */
    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled.set(pushEnabled);
    }

    public void setMuteEnabled(boolean muteEnabled) {
        this.muteEnabled.set(muteEnabled);
    }
}
