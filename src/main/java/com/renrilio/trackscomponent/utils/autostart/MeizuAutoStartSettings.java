/*
 * Hands AutoStartSettings two static lists of package and activity-class pairs through its
 * overridden getters. Because the lists are static, every instance returns the same objects. Each
 * list holds a single pair, and Arrays.asList makes both lists fixed in size.
 */
package com.renrilio.trackscomponent.utils.autostart;

import android.content.Context;
import android.util.Pair;

import java.util.Arrays;
import java.util.List;

/**
 * Meizu: the vendor's battery and auto-start screens, tried in order; the default tips apply.
 */
public class MeizuAutoStartSettings extends AutoStartSettings {

    /**
     * Each pair gives the package first and the activity class second.
     */
    private static final List<Pair<String, String>> sleepComponents = Arrays.asList(
            Pair.create("com.meizu.safe", "com.meizu.safe.powerui.PowerAppPermissionActivity")
    );
    private static final List<Pair<String, String>> autoStartComponents = Arrays.asList(
            Pair.create("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity")
    );

    public MeizuAutoStartSettings(Context context) {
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
