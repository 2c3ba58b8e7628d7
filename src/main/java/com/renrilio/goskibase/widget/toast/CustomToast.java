/*
 * Both methods pass context, message, duration and the icon flag unchanged to ToastUtils and
 * return the Toast it gives back: errorToast for makeToast and infoToast for makeAlert.
 */
package com.renrilio.goskibase.widget.toast;

import android.content.Context;
import android.widget.Toast;

import com.renrilio.goskibase.widget.g.ToastUtils;

/**
 * The app's two toast looks: makeToast for problems (red, with a cross icon when withIcon) and
 * makeAlert for confirmations (green, with an info icon when withIcon).
 */
public class CustomToast {

    public static Toast makeToast(Context context, String message, int duration, boolean withIcon) {
        return ToastUtils.errorToast(context, message, duration, withIcon);
    }

    public static Toast makeAlert(Context context, String message, int duration, boolean withIcon) {
        return ToastUtils.infoToast(context, message, duration, withIcon);
    }
}
