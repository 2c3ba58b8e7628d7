/*
 * Hands AutoStartSettings two static lists of package and activity-class pairs through its
 * overridden getters. Every instance shares the same single-entry, fixed-size lists.
 */
package com.renrilio.trackscomponent.utils.autostart;

import android.content.Context;
import android.util.Pair;

import java.util.Arrays;
import java.util.List;

/**
 * Xiaomi: the vendor's battery and auto-start screens, tried in order; the default tips apply.
 */
public class XiaomiAutoStartSettings extends AutoStartSettings {

    /**
     * The two screens come from different packages, powerkeeper here and securitycenter below, so
     * each list names its own package.
     */
    private static final List<Pair<String, String>> sleepComponents = Arrays.asList(
            Pair.create("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity")
    );
    private static final List<Pair<String, String>> autoStartComponents = Arrays.asList(
            Pair.create("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
    );

    public XiaomiAutoStartSettings(Context context) {
        super(context);
    }

    @Override
    protected List<Pair<String, String>> getSleepComponents() {
        return sleepComponents;
    }

    @Override
    protected List<Pair<String, String>> getAutoStartComponents() {
        return autoStartComponents;
    }
}
