/*
 * Gives page scripts one synchronous call that returns load timing as a JSON string, built fresh
 * on each call from the launching intent and the current Sonic session.
 */
package com.renrilio.goskibase.widget.webview;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.google.gson.JsonObject;
import com.renrilio.goskibase.widget.sonic.SonicClient;

/**
 * The "sonic" object of the page's JavaScript: lets the page read how its load went.
 */
public class SonicJsInterface {

    private final SonicClient sessionClient;
    private final Intent intent;

    /**
     * intent carries "loadUrlTime", the time (ms) the app asked for the page.
     */
    public SonicJsInterface(SonicClient sessionClient, Intent intent) {
        this.sessionClient = sessionClient;
        this.intent = intent;
    }

    /**
     * JSON with loadUrlTime and, when the page came through a Sonic session, its url.
     */
    @JavascriptInterface
    public String getPerformance() {
        JsonObject result = new JsonObject();
        // A missing intent or extra gives 0, so 0 means the time is not known.
        result.addProperty("loadUrlTime", intent != null ? intent.getLongExtra("loadUrlTime", 0L) : 0L);
        // Without a session the url key is absent rather than null.
        if (sessionClient != null && sessionClient.getSession() != null) {
            result.addProperty("url", sessionClient.getSession().srcUrl);
        }
        return result.toString();
    }
}
