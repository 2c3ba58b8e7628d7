/*
 * Fallback for unmatched brands: both lists are empty, so openFirstAvailable never launches or
 * throws, and both tips use the base default strings.
 */
package com.renrilio.trackscomponent.utils.autostart;

import android.content.Context;
import android.util.Pair;

import java.util.Collections;
import java.util.List;

public class DefaultAutoStartSettings extends AutoStartSettings {

    public DefaultAutoStartSettings(Context context) {
        super(context);
    }

    @Override
    protected List<Pair<String, String>> getSleepComponents() {
        return Collections.emptyList();
    }

    @Override
    protected List<Pair<String, String>> getAutoStartComponents() {
        return Collections.emptyList();
    }
}
