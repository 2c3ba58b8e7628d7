/*
 * Wraps one AppConfDat found in the default feed so EventBus subscribers receive it; MainViewModel
 * posts one per AppConfDat item in the page.
 */
package com.renrilio.goskibase.basebean.events;

import com.renrilio.goskibase.basebean.parsedata.AppConfDat;

/**
 * Posted when the app configuration (test version invite, coach URL...) has been loaded.
 */
public class AppConfEvent {

    private final AppConfDat appConfDat;

    public AppConfEvent(AppConfDat appConfDat) {
        this.appConfDat = appConfDat;
    }

    public AppConfDat getAppConfDat() {
        return appConfDat;
    }
}
