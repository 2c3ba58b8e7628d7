/*
 * Shows custom toasts and alerts. All four entry points share one throttle, so at most one message
 * of either kind appears per 3 seconds. Messages inside that window are dropped, not queued.
 */
package com.renrilio.goskibase.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.renrilio.goskibase.widget.toast.CustomToast;

public class ToastHelper {

    private static long lastToastTime;

    public static void showToastById(Context context, @StringRes int message) {
        // A zero resource id or empty text returns before the throttle, so it does not use up the
        // window.
        if (message == 0) return;
        if (isThrottlePassed())
            CustomToast.makeToast(context, context.getString(message), Toast.LENGTH_SHORT, false).show();
    }

    public static void showToast(Context context, String message) {
        if (TextUtils.isEmpty(message)) return;
        if (isThrottlePassed())
            CustomToast.makeToast(context, message, Toast.LENGTH_SHORT, false).show();
    }

    public static void showAlertById(Context context, @StringRes int message) {
        if (message == 0) return;
        if (isThrottlePassed())
            CustomToast.makeAlert(context, context.getString(message), Toast.LENGTH_SHORT, false).show();
    }

    public static void showAlert(Context context, String message) {
        if (TextUtils.isEmpty(message)) return;
        if (isThrottlePassed())
            CustomToast.makeAlert(context, message, Toast.LENGTH_SHORT, false).show();
    }

    // 3秒内只允许显示一次
    private static boolean isThrottlePassed() {
        long currentTimeMillis = System.currentTimeMillis();
        // More than 3000 ms must pass: after a message at 0 ms, one at 2500 ms is dropped and one
        // at 3001 ms is shown. lastToastTime starts at 0, so the first call passes.
        if ((currentTimeMillis - lastToastTime) > 3000){
            lastToastTime = currentTimeMillis;
            return true;
        }
        return false;
    }
}
