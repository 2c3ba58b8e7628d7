/*
 * Supplies one auto-start screen and one sleep screen, both inside the same package, and overrides
 * both tip strings with its own.
 */
package com.renrilio.trackscomponent.utils.autostart;

import android.content.Context;
import android.util.Pair;

import com.renrilio.trackscomponent.R;

import java.util.Collections;
import java.util.List;

public class LetvAutoStartSettings extends AutoStartSettings {

    /**
     * With a single entry per list, a launch failure is rethrown at once, since index 0 is also
     * the last index, and this leads to the manager's toast.
     */
    private static final List<Pair<String, String>> autoStartComponents = Collections.singletonList(
            Pair.create("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity")
    );
    private static final List<Pair<String, String>> sleepComponents = Collections.singletonList(
            Pair.create("com.letv.android.letvsafe", "com.letv.android.letvsafe.BackgroundAppManageActivity")
    );
    private static final List<Pair<String, String>> sleepWhiteListComponents = Collections.emptyList();

    public LetvAutoStartSettings(Context context) {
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
     * The base getSleepTip and getAutoStartTip read these returned ids in place of the defaults.
     */
    @Override
    public int getSleepTipResId() {
        return R.string.tracks_sleep_tip_letv;
    }

    @Override
    public int getAutoStartTipResId() {
        return R.string.tracks_auto_start_tip_letv;
    }
}
