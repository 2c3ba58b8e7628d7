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
 * OPPO: the vendor's battery and auto-start screens, tried in order; the default tips apply.
 */
public class OppoAutoStartSettings extends AutoStartSettings {

    private static final List<Pair<String, String>> sleepComponents = Arrays.asList(
            Pair.create("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity")
    );
    /**
     * This list has two candidates, and their order is kept. The coloros pair comes before the
     * oppo pair, so swapping the entries changes which screen comes first.
     */
    private static final List<Pair<String, String>> autoStartComponents = Arrays.asList(
            Pair.create("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
            Pair.create("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity")
    );

    public OppoAutoStartSettings(Context context) {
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
