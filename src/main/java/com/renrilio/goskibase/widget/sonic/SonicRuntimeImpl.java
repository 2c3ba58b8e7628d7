/*
 * Gives SonicRuntime the app context through its constructor and sends the engine's log lines to
 * logcat.
 */
package com.renrilio.goskibase.widget.sonic;

import android.content.Context;
import android.util.Log;

import com.tencent.sonic.sdk.SonicRuntime;

/**
 * The app's side of the Sonic engine: its context, and the engine's log lines written to logcat.
 */
public class SonicRuntimeImpl extends SonicRuntime {

    public SonicRuntimeImpl(Context context) {
        super(context);
    }

    @Override
    public void log(String tag, int level, String message) {
        // level is used as the logcat priority, so it must be a Log constant such as Log.DEBUG.
        Log.println(level, tag, message);
    }
}
