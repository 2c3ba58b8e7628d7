/*
 * Supplies AutoStartSettings with one Lenovo battery screen and one auto-start screen, each given
 * as a package and activity class pair; nothing else is overridden.
 */
package com.renrilio.trackscomponent.utils.autostart;

import android.content.Context;
import android.util.Pair;

import java.util.Arrays;
import java.util.List;

/**
 * Lenovo: the vendor's battery and auto-start screens, tried in order; the default tips apply.
 */
public class LenovoAutoStartSettings extends AutoStartSettings {

    /**
     * The $ marks a nested class, in the binary form that an explicit component name needs.
     */
    private static final List<Pair<String, String>> sleepComponents = Arrays.asList(
            Pair.create("com.lenovo.powersetting", "com.lenovo.powersetting.ui.Settings$HighPowerApplicationsActivity")
    );
    private static final List<Pair<String, String>> autoStartComponents = Arrays.asList(
            Pair.create("com.lenovo.security", "com.lenovo.security.purebackground.PureBackgroundActivity")
    );

    public LenovoAutoStartSettings(Context context) {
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
