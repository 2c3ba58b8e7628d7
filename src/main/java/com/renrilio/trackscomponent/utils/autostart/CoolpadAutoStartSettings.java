/*
 * Supplies one auto-start screen to try and an empty sleep list, so opening sleep settings
 * launches nothing. The auto-start tip uses its own string, while the sleep tip keeps the base
 * default.
 */
package com.renrilio.trackscomponent.utils.autostart;

import android.content.Context;
import android.util.Pair;

import com.renrilio.trackscomponent.R;

import java.util.Collections;
import java.util.List;

public class CoolpadAutoStartSettings extends AutoStartSettings {

    /**
     * This is the only candidate, so if it fails to launch the exception reaches AutoStartManager,
     * which shows the failure toast.
     */
    private static final List<Pair<String, String>> autoStartComponents = Collections.singletonList(
            Pair.create("com.yulong.android.security", "com.yulong.android.seccenter.tabbarmain")
    );
    private static final List<Pair<String, String>> sleepComponents = Collections.emptyList();
    private static final List<Pair<String, String>> sleepWhiteListComponents = Collections.emptyList();

    public CoolpadAutoStartSettings(Context context) {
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
        return R.string.tracks_auto_start_tip_coolpad;
    }
}
