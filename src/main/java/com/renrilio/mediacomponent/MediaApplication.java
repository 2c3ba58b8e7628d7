/*
 * Application of the media component: onCreate runs the base application's setup and then
 * registers a new PlaceholderItemListener with the StartupManager singleton.
 */
package com.renrilio.mediacomponent;

import android.app.Application;

import com.common.component.basiclib.BaseApplication;
import com.renrilio.goskibase.startup.ComponentInitializer;
import com.renrilio.goskibase.startup.StartupManager;
import com.renrilio.mediacomponent.startup.PlaceholderItemListener;

public class MediaApplication extends BaseApplication implements ComponentInitializer {

    @Override
    public void initialization(Application app) {
        StartupManager.getInstance().register(new PlaceholderItemListener());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, so whatever BaseApplication.onCreate sets up is in place
        // before the listener is registered.
        initialization(this);
    }

}
