// Stand-in for VasSonic (com.tencent.sonic:sdk, not served by the registry): what the host app
// provides to the engine. The app subclasses it (SonicRuntimeImpl).
package com.tencent.sonic.sdk;

import android.content.Context;

/**
 * Only log is abstract here; VasSonic's runtime also asks subclasses for cookies, the user agent
 * and more.
 */
public abstract class SonicRuntime {

    protected final Context context;

    public SonicRuntime(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("SonicRuntime needs a context");
        }
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Receives the engine's log lines; level is an android.util.Log priority. */
    public abstract void log(String tag, int level, String message);
}
