/*
 * Application class that runs the base onCreate and then calls its own ComponentInitializer hook
 * with itself. That hook's body is empty, so startup adds nothing beyond what the base class does.
 */
package com.renrilio.minecomponent;

import android.app.Application;

import com.common.component.basiclib.BaseApplication;
import com.renrilio.goskibase.startup.ComponentInitializer;

public class MineApplication extends BaseApplication implements ComponentInitializer {

    @Override
    public void onCreate() {
        super.onCreate();
        initialization(this);
    }

    @Override
    public void initialization(Application application) {

    }
}
