/*
 * Sends chat messages and reports users through the common submit API. A report click only posts
 * to reportEvent; the actual report is made by a separate call to reportUser with the user id.
 * Each request is registered with the view model's disposable holder and delivers its result on
 * the main thread.
 */
package com.renrilio.minecomponent.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.minecomponent.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ChatViewModel extends BaseViewModel {

    /**
     * Receives true on each report click; nothing in this class sets it to any other value.
     */
    private MutableLiveData<Boolean> reportEvent = new MutableLiveData<>();

    public ChatViewModel(Application application) {
        super(application, new DisposableHolder());
    }

    /**
     * Request "2609" carries msg, to_uid and type. A success or error is not surfaced to callers,
     * and a failure gets only the base handling.
     */
    public void sendMessage(String msg, String type, String toUid) {
        RequestParams params = new RequestParams(getApplication());
        params.setHref("2609");
        params.addString("msg", msg);
        params.addString("to_uid", toUid);
        params.addString("type", type);
        addDisposable(ApiClient.getCommonApi().submitGo(params.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp response) {

                    }

                    @Override
                    public void handleFailure(BaseResp response) {
                        super.handleFailure(response);
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }

    public MutableLiveData<Boolean> getReportEvent() {
        return reportEvent;
    }

    /**
     * Request "1048" reports with type "user" and the uid as aboutID.
     */
    public void reportUser(String uid) {
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1048");
        params.addString("type", "user");
        params.addString("aboutID", uid);

        addDisposable(ApiClient.getCommonApi().submitGo(params.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp response) {
                        // Success shows a fixed alert from the report-success string resource.
                        ToastHelper.showAlertById(ChatViewModel.this.getApplication(), R.string.mine_report_success);
                    }

                    @Override
                    public void handleFailure(BaseResp response) {
                        super.handleFailure(response);
                        // Failure shows the server's own message after the base handling.
                        ToastHelper.showToast(ChatViewModel.this.getApplication(), response.getMsg());
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }

    public void onReportClick(View view) {
        // postValue lets this be called off the main thread; true is posted again on every click.
        reportEvent.postValue(true);
    }
}
