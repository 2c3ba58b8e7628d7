/*
 * Sets up the login component's application by running its ComponentInitializer step right after
 * the base application's onCreate.
 */
package com.renrilio.logincomponent;

import android.app.Application;

import com.common.component.basiclib.BaseApplication;
import com.renrilio.goskibase.startup.ComponentInitializer;
import com.renrilio.goskibase.startup.StartupManager;
import com.renrilio.logincomponent.callback.EmptyLoginCallback;

import me.jessyan.autosize.AutoSizeConfig;

public class LoginApplication  extends BaseApplication implements ComponentInitializer {

    @Override
    public void onCreate() {
        super.onCreate();
        initialization(this);
    }

    @Override
    public void initialization(Application app) {
        // Registers an EmptyLoginCallback with the shared StartupManager and makes AutoSize scale
        // layouts against screen width.
        StartupManager.getInstance().register(new EmptyLoginCallback());
        AutoSizeConfig.getInstance().setBaseOnWidth(true);
    }
}
