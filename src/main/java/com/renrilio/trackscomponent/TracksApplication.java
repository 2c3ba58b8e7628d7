/*
 * Sets up the tracks component at startup: onCreate runs the base setup and then initialization,
 * which registers a DefaultRelationCallback with the shared StartupManager.
 */
package com.renrilio.trackscomponent;

import android.app.Application;

import com.common.component.basiclib.BaseApplication;
import com.renrilio.goskibase.startup.ComponentInitializer;
import com.renrilio.goskibase.startup.StartupManager;
import com.renrilio.minecomponent.callback.DefaultRelationCallback;

public class TracksApplication extends BaseApplication implements ComponentInitializer {
    @Override
    public void onCreate() {
        super.onCreate();
        this.initialization(this);
    }

    @Override
    public void initialization(Application application) {
        StartupManager.getInstance().register(
            new DefaultRelationCallback()
        );
    }
}
