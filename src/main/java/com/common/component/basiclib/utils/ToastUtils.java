/*
 * Shows a short toast with the given text unless the context is an Activity that is finishing; any
 * other context always shows it.
 */
package com.common.component.basiclib.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(Context context, String Text) {
        if (!(context instanceof Activity && ((Activity) context)
                .isFinishing()))
            Toast.makeText(context, Text, Toast.LENGTH_SHORT).show();
    }
}
