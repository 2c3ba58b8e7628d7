// Stand-in for MobSDK's MobTools (not served by the registry): runs a Handler.Callback on the main
// thread with a message, from whatever thread a ShareSDK callback arrives on.
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UIHandler {

    /** Delivers msg to callback.handleMessage on the main thread; false if it could not be queued. */
    public static boolean sendMessage(Message msg, Handler.Callback callback) {
        return new Handler(Looper.getMainLooper()).post(() -> callback.handleMessage(msg));
    }

    public static boolean sendEmptyMessage(int what, Handler.Callback callback) {
        Message msg = Message.obtain();
        msg.what = what;
        return sendMessage(msg, callback);
    }
}
