// Stand-in for VasSonic (com.tencent.sonic:sdk, not served by the registry): the WebView side of
// a session. The app subclasses it (SonicClient) to load URLs into its WebView.
package com.tencent.sonic.sdk;

import android.os.Bundle;

/**
 * Only loadUrl is abstract here; VasSonic also has subclasses load page data with a base URL.
 */
public abstract class SonicSessionClient {

    private SonicSession session;

    /** Called by SonicSession.bindClient. */
    public void bindSession(SonicSession session) {
        this.session = session;
    }

    public SonicSession getSession() {
        return session;
    }

    /**
     * Tells the session the WebView is ready. The session then has it load the page (through
     * loadUrl); returns false when no live session is bound.
     */
    public boolean clientReady() {
        return session != null && session.onClientReady();
    }

    /** Forward of WebViewClient.onPageFinished. */
    public void pageFinish(String url) {
        if (session != null) {
            session.onClientPageFinished(url);
        }
    }

    /**
     * Forward of WebViewClient.shouldInterceptRequest: a WebResourceResponse when the session holds
     * the resource, otherwise null and the WebView fetches it itself.
     */
    public Object requestResource(String url) {
        return session != null ? session.onClientRequestResource(url) : null;
    }

    /** Loads url into the WebView; extraData may carry request headers and is null here. */
    public abstract void loadUrl(String url, Bundle extraData);

    void unbindSession(SonicSession old) {
        if (session == old) {
            session = null;
        }
    }
}
