/*
 * Boots the share component's process: onCreate runs the base setup, registers an EmptyCallback
 * with the StartupManager singleton through this class's own ComponentInitializer method, and then
 * starts the Sonic engine with a config built with no options set.
 */
package com.renrilio.sharecomponent;

import android.app.Application;

import com.common.component.basiclib.BaseApplication;
import com.renrilio.goskibase.startup.ComponentInitializer;
import com.renrilio.goskibase.startup.StartupManager;
import com.renrilio.goskibase.widget.sonic.SonicRuntimeImpl;
import com.renrilio.sharecomponent.startup.EmptyCallback;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;

public class ShareApplication extends BaseApplication implements ComponentInitializer {

    @Override
    public void onCreate() {
        super.onCreate();
        initialization(this);
        initSonic();
    }

    private void initSonic() {
        // The engine is created only when it reports no instance yet, so a second call leaves the
        // existing engine in place.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new SonicRuntimeImpl(this), new SonicConfig.Builder().build());
        }
    }

    @Override
    public void initialization(Application application) {
        StartupManager.getInstance().addCallback(new EmptyCallback());
    }
}
