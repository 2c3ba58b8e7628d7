/*
 * Base RxJava consumer for request errors. accept sorts the incoming object by its runtime type
 * into a code from 0 to 4. showErrorMessage turns that code into a string resource, shows it as a
 * toast only when silent is false, and then calls the subclass hook onRequestFinished. Subclasses
 * supply onRequestFinished, and the constructor chosen sets the silent flag once.
 */
package com.renrilio.goskibase.config;

import android.net.ParseException;
import android.util.Log;

import com.common.component.basiclib.BaseApplication;
import com.google.gson.JsonParseException;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.utils.ToastHelper;

import io.reactivex.functions.Consumer;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.ProtocolException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 类名：ErrorConsumer
 * 用途：请求错误处理类
 */
public abstract class ErrorConsumer<T> implements Consumer<T> {

    /**
     * Defaults to true, so the no-argument constructor never shows a toast; only
     * ErrorConsumer(false) lets codes 0 to 3 show a message.
     */
    public boolean silent = true;

    public ErrorConsumer() {

    }

    public ErrorConsumer(boolean silent) {
        this.silent = silent;
    }

    private void showErrorMessage(int type) {
        int errorMessage = 0;
        // Codes 0 and 1 share the network-check text, 2 uses the timeout text and 3 the parse
        // text; 4, or any unknown code, leaves errorMessage at 0, so nothing is shown.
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
        if (errorMessage != 0 && !silent) {
            ToastHelper.showToast(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(errorMessage));
        }
        // Runs after the toast decision for every code, so the hook fires even when nothing was
        // shown.
        onRequestFinished();
    }

    public abstract void onRequestFinished();


    @Override
    public void accept(T bean) throws Exception {
        // A null argument throws NullPointerException here, before any type is checked.
        Log.d("GOSKIT", "accept: " + bean.getClass().getName());
        if (bean instanceof HttpException) {
            showErrorMessage(0);
        } else if (bean instanceof ConnectException
                || bean instanceof UnknownHostException) {
            //  连接错误
            showErrorMessage(1);
        } else if (bean instanceof InterruptedIOException) {
            //  连接超时
            showErrorMessage(2);
        } else if (bean instanceof JsonParseException
                || bean instanceof JSONException
                || bean instanceof ParseException) {
            //  解析错误
            Throwable e = (Throwable) bean;
            e.printStackTrace();
            showErrorMessage(3);
        } else if (bean instanceof ProtocolException) {
            // ProtocolException only prints its stack trace: showErrorMessage is not called, so
            // onRequestFinished does not run for it.
            ProtocolException e = (ProtocolException) bean;
            e.printStackTrace();
        } else {
            showErrorMessage(4);
        }
    }
}
