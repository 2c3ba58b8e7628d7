/*
 * Base RxJava consumer for parsed BaseResp results. accept passes a successful response to the
 * subclass's onSuccess. Then, for three specific request tags, it shows the server message as an
 * alert at most once per calendar day, checked against a stored date. A failed response goes to
 * handleFailure, which sends the user to the login route for two error codes and otherwise shows
 * the server message as a toast unless silent is set. Exceptions thrown while handling either
 * branch are passed to handleError, which maps their type to a toast.
 */
package com.renrilio.goskibase.config;

import android.content.Intent;
import android.net.ParseException;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.BaseApplication;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DateUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.google.gson.JsonParseException;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.utils.ToastHelper;

import io.reactivex.functions.Consumer;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class ResponseConsumer<T extends BaseResp> implements Consumer<T> {

    /**
     * False unless the two-argument constructor sets it; it only controls the generic failure
     * toast, not the 10403 and 10406 handling.
     */
    private boolean silent;
    /**
     * Selects the daily alert; a null or empty tag skips the alert after onSuccess.
     */
    private String requestTag;

    /**
     * Only these tags trigger the daily alert; accept maps each one to its own preference key.
     */
    private static final Set<String> IGNORED_CODES = new HashSet<>(Arrays.asList("1025", "1036", "2000"));

    public ResponseConsumer(String tag) {
        this.requestTag = tag;
    }

    private void savePreference(String key, String value) {
        PreferenceHelper helper = new PreferenceHelper(BaseApplication.getAppContext(), "data_perferences");
        helper.put(key, value);
    }

    private String readPreference(String key) {
        PreferenceHelper helper = new PreferenceHelper(BaseApplication.getAppContext(), "data_perferences");
        // Returns "" when the key was never saved, which accept treats as never having shown the
        // alert.
        return (String) helper.get(key, "");
    }

    public ResponseConsumer(String tag, boolean silent) {
        this.requestTag = tag;
        this.silent = silent;
    }

    public ResponseConsumer() {

    }

    /**
     * Same mapping as the other error handlers, but there is no silent gate: types 0 to 3
     * always toast and type 4 stays silent.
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

    /**
     * Called first on success; if it throws, the alert step is skipped and the exception goes to
     * handleError.
     */
    public abstract void onSuccess(T baseResp);

    public void handleFailure(T baseResp) {
        String errorMessage = baseResp.getMsg();
        // 10403 shows a toast, clears the stored account and opens the login route with NEW_TASK
        // and CLEAR_TASK, which empties the task's back stack; 10406 does the same but keeps the
        // account.
        if (baseResp.getErr() == 10403) {
            // 登录信息过期
            ToastHelper.showToast(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(R.string.common_user_login_error));
            Account.getCurrentAccount().clearUserInfo();
            ARouter.getInstance().build("/login/registlogin").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
        } else if (baseResp.getErr() == 10406) {
            // 加入黑名单
            ToastHelper.showToast(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(R.string.common_user_login_black_list));
            ARouter.getInstance().build("/login/registlogin").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
        } else if (!silent) {
            ToastHelper.showToast(BaseApplication.getAppContext(), errorMessage);
        }
    }

    @Override
    public void accept(T baseResp) throws Exception {
        if (baseResp.success()) {
            // 数据请求成功
            try {
                onSuccess(baseResp);
                if (TextUtils.isEmpty(requestTag)) {
                    return;
                }
                // 特定提示代码显示提示处理
                if (IGNORED_CODES.contains(requestTag)) {
                    String spKey = "";
                    switch (requestTag) {
                        case "1025":
                            spKey = "Request_Prise";
                            break;
                        case "1036":
                            spKey = "Request_Comment";
                            break;
                        case "2000":
                            spKey = "Request_Publish";
                            break;
                    }
                    // 根据上次提示日期决定是否提示
                    String requestCode = readPreference(spKey);
                    // The alert shows when no date is stored or the stored date is before today.
                    // If the alert last showed yesterday, today's request shows it and saves
                    // today's date, and a second request today shows nothing. The date is saved
                    // before the alert is shown.
                    if (TextUtils.isEmpty(requestCode) || CommonUtils.isBeforeToday(requestCode)) {
                        savePreference(spKey, DateUtils.formatDateTime(new Date()));
                        ToastHelper.showAlert(BaseApplication.getAppContext(), baseResp.getMsg());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                handleError(e);
            }
        } else {
            // 数据请求失败
            try {
                handleFailure(baseResp);
            } catch (Exception e) {
                e.printStackTrace();
                handleError(e);
            }
        }
    }

    /**
     * Within this class it is reached only from the catch blocks in accept, so it handles
     * exceptions from onSuccess, the alert step or handleFailure.
     */
    public void handleError(Throwable e) {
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
            // Types not matched above, such as a NullPointerException from a subclass, map to code
            // 4 and show nothing.
            showErrorMessage(4);
        }
    }
}
