/*
 * Checks at runtime whether the app holds every permission in a set.
 */
package com.common.component.basiclib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Description: 权限检查
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * True when every one of the permissions is granted; an empty list needs nothing, so it is
     * true as well.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // A null array, which happens when null is passed explicitly as the varargs, is treated
        // like an empty one.
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            // Returns at the first permission that is not granted, so the permissions after it are
            // not checked.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
