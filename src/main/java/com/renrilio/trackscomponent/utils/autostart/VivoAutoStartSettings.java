/*
 * Supplies one sleep screen and two auto-start candidates in different packages, tried in list
 * order, and overrides both tip strings.
 */
package com.renrilio.trackscomponent.utils.autostart;

import android.content.Context;
import android.util.Pair;

import com.renrilio.trackscomponent.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VivoAutoStartSettings extends AutoStartSettings {

    /**
     * This is a single entry, so any launch failure goes straight back to the caller.
     */
    private static final List<Pair<String, String>> sleepComponents = Collections.singletonList(
            Pair.create("com.vivo.abe", "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity")
    );
    /**
     * Order matters: the first entry is launched if it starts, and the second is tried only when
     * the first throws; a failure on the second is rethrown.
     */
    private static final List<Pair<String, String>> autoStartComponents = Arrays.asList(
            Pair.create("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"),
            Pair.create("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity")
    );
    private static final List<Pair<String, String>> sleepWhiteListComponents = Collections.singletonList(
            Pair.create("com.iqoo.secure", "com.iqoo.secure.MainActivity")
    );

    public VivoAutoStartSettings(Context context) {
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

    /**
     * Both tip ids replace the base defaults, so getSleepTip and getAutoStartTip return this
     * vendor's wording.
     */
    @Override
    public int getSleepTipResId() {
        return R.string.tracks_sleep_tip_vivo;
    }

    @Override
    public int getAutoStartTipResId() {
        return R.string.tracks_auto_start_tip_vivo;
    }
}
