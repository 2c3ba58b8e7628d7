// Stand-in for MobSDK's MobTools (not served by the registry): device information; only the
// application lookup is used here.
package com.mob.tools.utils;

import android.app.Application;
import android.util.Log;

public class DeviceHelper {

    private static final String TAG = "DeviceHelper";

    /** The application object of this process, or null before it has been created. */
    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "no application object", e);
            return null;
        }
    }
}
