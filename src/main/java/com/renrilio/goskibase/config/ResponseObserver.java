/*
 * Base RxJava observer for BaseResp streams. onNext passes successful responses to onSuccess and
 * failed ones to handleFailure, and any exception that either throws goes straight to onError.
 * onError also receives stream errors from RxJava and maps the exception type to a toast.
 * onSubscribe and onComplete do nothing.
 */
package com.renrilio.goskibase.config;

import android.net.ParseException;
import android.text.TextUtils;

import com.common.component.basiclib.BaseApplication;
import com.google.gson.JsonParseException;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.utils.ToastHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 类名：ResponseObserver
 * 用途：请求订阅类
 */
public abstract class ResponseObserver<T extends BaseResp> implements Observer<T> {

    /**
     * There is no silent flag here: codes 0 to 3 always show a toast, and 4 or any other code
     * shows nothing.
     */
    private void showErrorMessage(int type) {
        int errorMessage = 0;
        switch (type) {
            case 0:
                //   HTTP错误
                errorMessage = R.string.common_check_net_work;
                break;
            case 1:
                //   连接错误
                errorMessage = R.string.common_check_net_work;
                break;
            case 2:
                //  连接超时
                errorMessage = R.string.common_net_work_out_time;
                break;
            case 3:
                //  解析错误
                errorMessage = R.string.common_data_parse_error;
                break;
            case 4:
                break;
        }
        if (errorMessage != 0) {
            ToastHelper.showToast(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(errorMessage));
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    public abstract void onSuccess(T baseResp);

    /**
     * Always shows a toast: the server message, or a generic data-error text when the message is
     * null or empty.
     */
    public void handleFailure(T baseResp) {
        String errorMessage = baseResp.getMsg();
        if (TextUtils.isEmpty(errorMessage)) {
            ToastHelper.showToast(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(R.string.common_data_error));
        } else {
            ToastHelper.showToast(BaseApplication.getAppContext(), errorMessage);
        }
    }

    @Override
    public void onNext(T baseResp) {
        if (baseResp.success()) {
            // 数据请求成功
            try {
                onSuccess(baseResp);
            } catch (Exception e) {
                e.printStackTrace();
                // Exceptions from the callbacks reuse onError, so a subclass that overrides
                // onError sees them as well.
                onError(e);
            }
        } else {
            // 数据请求失败
            try {
                handleFailure(baseResp);
            } catch (Exception e) {
                e.printStackTrace();
                onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            //   HTTP错误
            showErrorMessage(0);
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            //   连接错误
            showErrorMessage(1);
        } else if (e instanceof InterruptedIOException) {
            //  连接超时
            showErrorMessage(2);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            //  解析错误
            showErrorMessage(3);
        } else {
            // Types outside the listed ones map to code 4 and show no toast.
            showErrorMessage(4);
        }
    }

    @Override
    public void onComplete() {

    }
}
