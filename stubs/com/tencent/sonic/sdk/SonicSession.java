// Stand-in for VasSonic (com.tencent.sonic:sdk, not served by the registry). Real Sonic sessions
// fetch and cache the page in parallel with WebView start-up; these hold no page data: when the
// client is ready they have the WebView load the URL itself, and every resource request is left to
// the WebView.
package com.tencent.sonic.sdk;

import android.util.Log;

public class SonicSession {

    private static final String TAG = "SonicSession";

    final String id;
    public final String srcUrl;
    private final SonicEngine engine;
    private SonicSessionClient client;
    private boolean loadStarted;
    private boolean pageFinished;
    private boolean destroyed;

    SonicSession(String id, String url, SonicEngine engine) {
        this.id = id;
        this.srcUrl = url;
        this.engine = engine;
    }

    /** Binds the WebView side; false if the session is destroyed or already has a client. */
    public synchronized boolean bindClient(SonicSessionClient client) {
        if (destroyed || this.client != null || client == null) {
            return false;
        }
        this.client = client;
        client.bindSession(this);
        return true;
    }

    public synchronized SonicSessionClient getSessionClient() {
        return client;
    }

    /** Ends the session: the client is unbound and the engine can create a new one for the URL. */
    public void destroy() {
        SonicSessionClient old;
        synchronized (this) {
            if (destroyed) {
                return;
            }
            destroyed = true;
            old = client;
            client = null;
        }
        if (old != null) {
            old.unbindSession(this);
        }
        engine.removeSession(this);
        engine.getRuntime().log(TAG, Log.DEBUG, "session " + id + " destroyed, page finished: " + pageFinished);
    }

    boolean onClientReady() {
        SonicSessionClient target;
        synchronized (this) {
            if (destroyed || client == null || loadStarted) {
                return false;
            }
            loadStarted = true;
            target = client;
        }
        engine.getRuntime().log(TAG, Log.DEBUG, "session " + id + ": WebView loads " + srcUrl);
        target.loadUrl(srcUrl, null);
        return true;
    }

    synchronized void onClientPageFinished(String url) {
        if (!destroyed && srcUrl.equals(url)) {
            pageFinished = true;
        }
    }

    /** No resource is held by a stand-in session, so the WebView always fetches it (null). */
    Object onClientRequestResource(String url) {
        return null;
    }
}
