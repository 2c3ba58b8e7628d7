/*
 * Supplies AutoStartSettings with Huawei system manager screens as package and activity class
 * pairs, one list for the battery setting and one for auto-start. Nothing else is overridden.
 */
package com.renrilio.trackscomponent.utils.autostart;

import android.content.Context;
import android.util.Pair;

import java.util.Arrays;
import java.util.List;

/**
 * Huawei and Honor: the vendor's battery and auto-start screens, tried in order; the default tips apply.
 */
public class HuaweiAutoStartSettings extends AutoStartSettings {

    private static final List<Pair<String, String>> sleepComponents = Arrays.asList(
            Pair.create("com.huawei.systemmanager", "com.huawei.systemmanager.power.ui.HwPowerManagerActivity")
    );
    /**
     * Because the entries are tried in order, the second one is only reached when the first cannot
     * be opened.
     */
    private static final List<Pair<String, String>> autoStartComponents = Arrays.asList(
            Pair.create("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
            Pair.create("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")
    );

    public HuaweiAutoStartSettings(Context context) {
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
