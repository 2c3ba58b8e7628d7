/*
 * Hands AutoStartSettings two static lists of package and activity-class pairs through its
 * overridden getters. Every instance shares the same fixed-size lists.
 */
package com.renrilio.trackscomponent.utils.autostart;

import android.content.Context;
import android.util.Pair;

import java.util.Arrays;
import java.util.List;

/**
 * Samsung: the vendor's battery and auto-start screens, tried in order; the default tips apply.
 */
public class SamsungAutoStartSettings extends AutoStartSettings {

    private static final List<Pair<String, String>> sleepComponents = Arrays.asList(
            Pair.create("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity")
    );
    /**
     * The sm_cn pair comes before the dashboard pair in the sm package. Reordering the two entries
     * changes which screen is offered first.
     */
    private static final List<Pair<String, String>> autoStartComponents = Arrays.asList(
            Pair.create("com.samsung.android.sm_cn", "com.samsung.android.sm.ui.ram.AutoRunActivity"),
            Pair.create("com.samsung.android.sm", "com.samsung.android.sm.app.dashboard.SmartManagerDashBoardActivity")
    );

    public SamsungAutoStartSettings(Context context) {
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
