/*
 * Holds state and actions for a web page screen. It keeps observable fields for the title bar,
 * loading and share controls, and LiveData events for closing and sharing. Helper methods build
 * javascript: URLs that call the page's gsk_web_func with a func name and a param. requestCommon
 * forwards a page request to one of two API endpoints and passes the JSON-serialised response back
 * through the WebBridge. handleShareResult reports a share to the server and can show the server's
 * message.
 */
package com.renrilio.goskibase.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.WebViewParams;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.unread.WebBridge;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.utils.ToastHelper;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class WebViewModel extends BaseViewModel {

    public WebViewModel(Application app) {
        super(app,new DisposableHolder());
        finishLiveData=new MutableLiveData<>();
    }

    /**
     * Posted true by onBackClick for the screen to observe.
     */
    public MutableLiveData<Boolean> finishLiveData;

    public MutableLiveData<Boolean> getFinishLiveData() {
        return finishLiveData;
    }

    public ObservableField<Boolean> visible=new ObservableField<>(true);
    public ObservableField<String> title=new ObservableField<>("");
    public ObservableField<String> subtitle=new ObservableField<>("");
    public ObservableField<String> link=new ObservableField<>("");

    public ObservableField<String> shareText=new ObservableField<>("");
    /** True while the page loads: the binding then shows the loading view instead of the page. */
    public ObservableField<Boolean> loading=new ObservableField<>(true);
    /** Link of the current page to share; the share button shows only when it is not empty. */
    public ObservableField<String> shareUrl=new ObservableField<>("");
    /**
     * Kept private so that only onShareClick fires it; observers reach it through
     * getShowShareEvent.
     */
    private final MutableLiveData<Boolean> showShareEvent=new MutableLiveData<>();

    public void setLoading(boolean loading) {
        this.loading.set(loading);
    }

    public void setShareUrl(String shareUrl) {
        // Null is stored as the empty string, which keeps the share button hidden.
        this.shareUrl.set(shareUrl == null ? "" : shareUrl);
    }

    /**
     * Circle pages name the circle in two parts: the shown title, and the circle name under it.
     */
    public void setInviteTitle(String inviteTitle) {
        // Writes the same field as setTitle, so whichever of the two is called last wins.
        title.set(inviteTitle);
    }

    /**
     * Writes the same field as setSubtitle, so whichever of the two is called last wins.
     */
    public void setJoinTitle(String joinTitle) {
        subtitle.set(joinTitle);
    }

    /**
     * Fires when the share button is tapped; the activity then shows its share panel.
     */
    public MutableLiveData<Boolean> getShowShareEvent() {
        return showShareEvent;
    }

    public void setShareText(String text) {
        shareText.set(text);
    }

    public void setVisible(boolean visible) {
        this.visible.set(visible);
    }

    public void setTitle(String title) {
        this.title.set(title);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle.set(subtitle);
    }

    public void setLink(String link) {
        this.link.set(link);
    }

    public void onShareClick(View view){
        // setValue delivers synchronously, so this must run on the main thread, where click
        // handlers run.
        showShareEvent.setValue(true);
    }


    public void onBackClick(View view) {
        // Uses postValue, unlike onShareClick, so delivery happens on a later main-thread pass.
        finishLiveData.postValue(true);
    }

    /**
     * param must be JSON object text, because getAsJsonObject throws for anything else. With no
     * callback, func is left empty; for example, param {"a":1} gives
     * javascript:gsk_web_func({"func":"","param":{"a":1}}).
     */
    public String buildCallbackScript(String param, WebViewParams.CallBack callback) {
        JsonElement paramJson = new JsonParser().parse(param);
        JsonObject paramJsonObj = paramJson.getAsJsonObject();
        if (callback != null) {
            // custom is added as a JSON string value, not merged in as an object, so the page must
            // parse it a second time.
            paramJsonObj.addProperty("custom", JsonUtils.toJson(callback.getCustom()));
        }

        StringBuilder sb = new StringBuilder();
        sb.append("javascript:").append("gsk_web_func({\"func\":\"");
        if (callback != null) {
            sb.append(callback.getFunc());
        }
        sb.append("\",\"param\":")
                .append(paramJsonObj.toString())
                .append("})");
        return sb.toString();
    }

    /**
     * Passes the current account's phone number as a quoted string param. For example, func
     * "phone" with number 12345 gives javascript:gsk_web_func({"func":"phone","param":"12345"}).
     */
    public String buildUserPhoneScript(WebViewParams.CallBack callback) {
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:").append("gsk_web_func({\"func\":\"");
        if (callback != null) {
            sb.append(callback.getFunc());
        }
        sb.append("\",\"param\":")
                .append("\""+Account.getCurrentAccount().getPhoneNum()+"\"")
                .append("})");
        return sb.toString();
    }
    /**
     * common picks the endpoint: true sends through the common API's submitGo, false through the
     * API service's submitAct. On either path, success and failed responses are both serialised to
     * JSON and handed to bridge.commonRequestResult, so the page gets the whole response. The
     * error callback does not call the bridge.
     */
    public void requestCommon(boolean common, Map<String, String> paramsMap, final WebBridge bridge) {
        RequestParams params = new RequestParams(getContext());
        // No href is set here, so the page's map must carry every parameter the request needs.
        params.addAll(paramsMap);
        if (common) {
            addDisposable(ApiClient.getCommonApi()
                    .submitGo(params.build())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseConsumer<BaseResp>() {

                                 @Override
                                 public void handleFailure(BaseResp data) {
                                     super.handleFailure(data);
                                     bridge.commonRequestResult(JsonUtils.toJson(data));
                                 }

                                 @Override
                                 public void onSuccess(BaseResp userDatBaseResp) {
                                     bridge.commonRequestResult(JsonUtils.toJson(userDatBaseResp));
                                 }
                             }, new ErrorConsumer<Throwable>() {
                                 @Override
                                 public void onRequestFinished() {

                                 }

                             }

                    ));
        } else {
            addDisposable(ApiClient.getApiService()
                    .submitAct(params.build())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseConsumer<BaseResp>() {

                                 @Override
                                 public void handleFailure(BaseResp data) {
                                     super.handleFailure(data);
                                     bridge.commonRequestResult(JsonUtils.toJson(data));

                                 }

                                 @Override
                                 public void onSuccess(BaseResp userDatBaseResp) {
                                     bridge.commonRequestResult(JsonUtils.toJson(userDatBaseResp));

                                 }
                             }, new ErrorConsumer<Throwable>() {
                                 @Override
                                 public void onRequestFinished() {
                                 }
                             }
                    ));
        }
    }

    /**
     * The caller builds params. toast only acts as a switch: when it is non-empty, the server's
     * message is shown, as an alert on success and a toast on failure. The text of toast itself is
     * never displayed.
     */
    public void handleShareResult(RequestParams params, String toast) {

        addDisposable(ApiClient.getCommonApi()
                .submitGo(params.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {

                             @Override
                             public void handleFailure(BaseResp data) {
                                 super.handleFailure(data);
                                 if(!TextUtils.isEmpty(toast))
                                 ToastHelper.showToast(getContext(), data.getMsg());
                             }

                             @Override
                             public void onSuccess(BaseResp userDatBaseResp) {
                                 if(!TextUtils.isEmpty(toast))
                                 ToastHelper.showAlert(getContext(), userDatBaseResp.getMsg());
                             }
                         }, new ErrorConsumer<Throwable>() {
                             @Override
                             public void onRequestFinished() {

                             }

                         }

                ));

    }

}
