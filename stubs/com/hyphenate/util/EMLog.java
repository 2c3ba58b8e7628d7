// Stand-in for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat ships native code only): SDK log.
package com.hyphenate.util;

import android.util.Log;

/**
 * The SDK's log, written to logcat. Debug lines appear only after EMClient.setDebugMode(true);
 * errors always appear.
 */
public class EMLog {
    private static volatile boolean debugMode;

    public static void setDebugMode(boolean enabled) {
        debugMode = enabled;
    }

    public static void d(String tag, String msg) {
        if (debugMode) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
