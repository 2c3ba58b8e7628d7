// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk:mapbox-android-sdk, whose map
// runs on native code that cannot load here): the SDK entry point, holding the access token.
package com.mapbox.mapboxsdk;

import android.content.Context;

/**
 * Mapbox offers static getAccessToken and getApplicationContext; this stub has neither, so only
 * toString reads the stored values.
 */
public final class Mapbox {

    private static Mapbox instance;

    private final Context appContext;
    private String accessToken;

    private Mapbox(Context appContext, String accessToken) {
        this.appContext = appContext;
        this.accessToken = accessToken;
    }

    /** Sets up the SDK once per process; a later call only replaces the access token. */
    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (instance == null) {
            instance = new Mapbox(context.getApplicationContext(), accessToken);
        } else {
            instance.accessToken = accessToken;
        }
        return instance;
    }

    @Override
    public String toString() {
        return "Mapbox{context=" + appContext.getPackageName() + ", token set=" + (accessToken != null && !accessToken.isEmpty()) + "}";
    }
}
