/*
 * Holds the WebView that a Sonic session drives. bindWebView must be called before start or
 * loadUrl, because both do nothing while no WebView is bound. The session calls loadUrl, possibly
 * with headers, and start covers the case where the session does not load the page itself.
 */
package com.renrilio.goskibase.widget.sonic;

import android.os.Bundle;

import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Connects a Sonic session to the page's WebView: the session has the page loaded through
 * loadUrl once start() reports the WebView ready.
 */
public class SonicClient extends com.tencent.sonic.sdk.SonicSessionClient {

    private WebView webView;

    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * Tells the session the WebView is ready; when the session does not load the page (it is
     * gone or has loaded it already), the session's URL is loaded here.
     */
    public void start() {
        // start also needs a session; with no session or no bound WebView it does nothing.
        if (!clientReady() && getSession() != null && webView != null) {
            webView.loadUrl(getSession().srcUrl);
        }
    }

    /**
     * extraData, when given, holds request headers as string values.
     */
    @Override
    public void loadUrl(String url, Bundle extraData) {
        if (webView == null) {
            return;
        }
        // Without extra data the plain loadUrl is used.
        if (extraData == null || extraData.isEmpty()) {
            webView.loadUrl(url);
            return;
        }
        Map<String, String> headers = new HashMap<>();
        for (String key : extraData.keySet()) {
            // String.valueOf turns every Bundle value into a string, and a null value becomes
            // "null".
            headers.put(key, String.valueOf(extraData.get(key)));
        }
        webView.loadUrl(url, headers);
    }
}
