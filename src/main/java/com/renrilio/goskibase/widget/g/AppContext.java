/*
 * Holds one static Context for code that has none at hand; getAppContext returns it, or throws
 * NullPointerException while the field is still null.
 */
package com.renrilio.goskibase.widget.g;

import android.annotation.SuppressLint;
import android.content.Context;

public class AppContext {
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static Context getAppContext() {
        if(appContext != null) {
            return appContext;
        }else {
            throw new NullPointerException("请先调用init()方法");
        }
    }

}
