// Stand-in for VasSonic (com.tencent.sonic:sdk, not served by the registry): the process-wide
// engine that creates sessions, one running session per URL.
package com.tencent.sonic.sdk;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SonicEngine {

    private static final String TAG = "SonicEngine";
    private static SonicEngine instance;

    private final SonicRuntime runtime;
    private final Map<String, SonicSession> runningSessions = new HashMap<>();

    private SonicEngine(SonicRuntime runtime) {
        this.runtime = runtime;
    }

    /** Creates the engine once; later calls return the first engine unchanged. */
    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (instance == null) {
            if (runtime == null || config == null) {
                throw new IllegalArgumentException("SonicEngine needs a runtime and a config");
            }
            instance = new SonicEngine(runtime);
        }
        return instance;
    }

    public static synchronized SonicEngine getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SonicEngine.createInstance() must be called before getInstance()");
        }
        return instance;
    }

    /** True once createInstance has run. */
    public static synchronized boolean isGetInstanceAllowed() {
        return instance != null;
    }

    public SonicRuntime getRuntime() {
        return runtime;
    }

    /**
     * A new session for url, or null when url is empty or a session for the same URL is still
     * running (destroy it first).
     */
    public synchronized SonicSession createSession(String url, SonicSessionConfig sessionConfig) {
        if (TextUtils.isEmpty(url) || sessionConfig == null) {
            return null;
        }
        if (runningSessions.containsKey(url)) {
            runtime.log(TAG, Log.WARN, "a session for " + url + " is still running");
            return null;
        }
        // The URL itself is the session id here, and no preloaded session is looked up; VasSonic
        // derives the id from the URL and can hand back a session created earlier by
        // preCreateSession.
        SonicSession session = new SonicSession(url, url, this);
        runningSessions.put(url, session);
        return session;
    }

    synchronized void removeSession(SonicSession session) {
        if (runningSessions.get(session.id) == session) {
            runningSessions.remove(session.id);
        }
    }
}
