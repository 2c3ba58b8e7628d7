/*
 * Sets up the process as the app starts. onCreate stores the application context in a static
 * field, opens the router's logging in debuggable builds and registers each component's generated
 * route group. It then starts the router and finally runs each listed component initializer with
 * this application. Groups and initializers are looked up by class name, so a component left out
 * of the build is simply skipped. The static getters read the stored context, so getAppContext
 * returns null and isDebugModel returns false until onCreate has set it.
 */
package com.common.component.basiclib;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.startup.ApplicationClassRegistry;
import com.renrilio.goskibase.startup.ComponentInitializer;

/**
 * The application: keeps the process-wide context, starts the router with the route tables of
 * the components and runs the initializers of the components that ApplicationClassRegistry names.
 */
public class BaseApplication extends Application {

    /**
     * The route groups of ARouter itself and of the components. ARouter finds its generated tables
     * by scanning the APK's dex files; the tables are joined here instead, by the class names it
     * generates, before it starts and looks up its own interceptor service.
     */
    private static final String[] ROUTE_GROUPS = {"arouter", "app", "base", "common", "login", "media", "mine", "share", "tracks"};

    /**
     * Held for the life of the process; the application context outlives every screen, so keeping
     * it in a static field holds no activity in memory.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * True in a debuggable build.
     */
    public static boolean isDebugModel() {
        // FLAG_DEBUGGABLE is one bit of the flags word, so it is masked out; a build that is not
        // debuggable gives 0 and so false.
        return appContext != null && (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The network the device uses now: none, Wi-Fi, or mobile data by its access point.
     */
    public static com.common.component.basiclib.type.NetType getCurrentNetType() {
        // Reads appContext without a null check, so this must not be called before onCreate has
        // run.
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing system service, no active network and a network that is present but not yet
        // connected all end as NONE below.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return com.common.component.basiclib.type.NetType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return com.common.component.basiclib.type.NetType.WIFI;
        }
        // For a mobile network the extra info is the access point name: a name containing "wap" in
        // any case, such as "cmwap", gives CMWAP, and any other name or none gives CMNET.
        String apn = info.getExtraInfo();
        if (apn != null && apn.toLowerCase().contains("wap")) {
            return com.common.component.basiclib.type.NetType.CMWAP;
        }
        return com.common.component.basiclib.type.NetType.CMNET;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: isDebugModel and the static getters read appContext, and isDebugModel
        // would return false while it is still null.
        appContext = getApplicationContext();
        // Opened before init, so that startup itself runs with logging and debug mode on.
        if (isDebugModel()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        // Adds each group's generated route table by the generated class name; for example, group
        // "login" loads ARouter$$Group$$login. A group whose class is absent throws
        // ClassNotFoundException and is skipped.
        for (String group : ROUTE_GROUPS) {
            try {
                LogisticsCenter.addRouteGroupDynamic(group, (IRouteGroup) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group).newInstance());
            } catch (ReflectiveOperationException e) {
                // The component of this group is not in the build.
            }
        }
        // Started only after every group above is registered, so the tables are already in place
        // when init runs.
        ARouter.init(this);
        // Initializers run after the router has started, so they can already route through it.
        // Each one is a new instance made with its no-argument constructor, and a class that loads
        // but is not a ComponentInitializer is skipped without error.
        for (String name : ApplicationClassRegistry.applicationNames) {
            try {
                Object component = Class.forName(name).newInstance();
                if (component instanceof ComponentInitializer) {
                    ((ComponentInitializer) component).initialization(this);
                }
            } catch (ReflectiveOperationException e) {
                // The component is not in the build.
            }
        }
    }
}
