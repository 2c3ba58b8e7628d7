/*
 * Configures the X5 WebView once in each constructor and records the user agent it starts with.
 * setWebViewAgent later rebuilds the agent from that record, adding or dropping the app's mark.
 */
package com.renrilio.goskibase.widget.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * The in-app browser's WebView (Tencent X5, which falls back to the system WebView when the X5
 * core is not installed): JavaScript, DOM storage and file access on, and the app's user agent
 * mark added for the app's own pages (setWebViewAgent).
 */
public class X5WebView extends WebView {

    /** Appended to the user agent for the app's own pages, which read it to know they run in the app. */
    private static final String APP_AGENT = " renrilio-android-4.0";

    /**
     * The user agent as it was right after construction, the base for every setWebViewAgent call.
     */
    private String defaultAgent;

    public X5WebView(Context context) {
        super(context);
        initSettings();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    private void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // Compatibility mode lets a secure page load some insecure content, such as images, while
        // other insecure content stays blocked.
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        defaultAgent = settings.getUserAgentString();
    }

    /**
     * With appAgent true the app's mark is added to the user agent, otherwise the WebView's own
     * user agent is used.
     */
    public void setWebViewAgent(boolean appAgent) {
        String base = defaultAgent != null ? defaultAgent : "";
        // Always built from the saved base, so calling with true twice adds APP_AGENT once, not
        // twice.
        getSettings().setUserAgentString(appAgent ? base + APP_AGENT : base);
    }
}
