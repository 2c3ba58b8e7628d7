/*
 * Supplies a single auto-start screen and no sleep screen, so openSleepSettings launches nothing
 * and shows no toast. Only the auto-start tip is overridden; the sleep tip stays the base default.
 */
package com.renrilio.trackscomponent.utils.autostart;

import android.content.Context;
import android.util.Pair;

import com.renrilio.trackscomponent.R;

import java.util.Collections;
import java.util.List;

public class ZteAutoStartSettings extends AutoStartSettings {

    /**
     * The class name is non-empty, so launchComponent opens it by explicit class rather than
     * through the package's launcher intent.
     */
    private static final List<Pair<String, String>> autoStartComponents = Collections.singletonList(
            Pair.create("com.zte.powersavemode", "com.zte.powersavemode.autorun.AppAutoRunManager")
    );
    private static final List<Pair<String, String>> sleepComponents = Collections.emptyList();
    private static final List<Pair<String, String>> sleepWhiteListComponents = Collections.emptyList();

    public ZteAutoStartSettings(Context context) {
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

    @Override
    public int getAutoStartTipResId() {
        return R.string.tracks_auto_start_tip_zte;
    }
}
