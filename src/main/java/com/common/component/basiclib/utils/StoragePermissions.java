/*
 * Lists the storage permissions that GlideUtils checks before turning on disk caching: read and
 * write external storage from API 23 (M) on, and an empty list below that.
 */
package com.common.component.basiclib.utils;

import android.Manifest;
import android.os.Build;

/**
 * Description:存储权限
 */
public final class StoragePermissions {
    public static String[] storagePermissions;

    static {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            storagePermissions = new String[]{};
        } else {
            storagePermissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
    }
}
