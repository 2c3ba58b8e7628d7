/*
 * Base class for the per-vendor helpers. Each subclass supplies ordered lists of (package,
 * activity class) pairs for the auto-start and sleep screens and may override the tip string ids.
 * The base class checks those lists through DeviceUtils and launches the first entry that starts.
 * When an entry's class name is empty, it falls back to the package's launcher intent.
 */
package com.renrilio.trackscomponent.utils.autostart;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import com.common.component.basiclib.utils.DeviceUtils;
import com.renrilio.trackscomponent.R;

import java.util.List;

/**
 * 各商店自启动设置调用辅助
 **/
public abstract class AutoStartSettings {
    protected Context context;

    public AutoStartSettings(Context context) {
        this.context = context;
    }

    protected abstract List<Pair<String, String>> getSleepComponents();
    protected abstract List<Pair<String, String>> getAutoStartComponents();

    /**
     * An empty class name means open the package's main entry; otherwise it sends ACTION_VIEW to
     * the explicit class, which throws ActivityNotFoundException if that activity is missing.
     */
    private void launchComponent(String pkg, String cls, Context context) throws ActivityNotFoundException {
        if (TextUtils.isEmpty(cls)) {
            launchPackage(pkg, context);
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setClassName(pkg, cls);

        // Starting an activity from a context that is not an Activity needs a new task, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    private void launchPackage(String pkg, Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        // A package with no launcher returns without throwing, so openFirstAvailable counts it as
        // a success and stops trying.
        if (intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public String getSleepTip() {
        return context.getString(getSleepTipResId());
    }

    public String getAutoStartTip() {
        return context.getString(getAutoStartTipResId());
    }

    public boolean isSleepAvailable() {
        return DeviceUtils.hasInstalledPackage(getSleepComponents(), context);
    }

    public boolean isAutoStartAvailable() {
        return DeviceUtils.hasInstalledPackage(getAutoStartComponents(), context);
    }

    public int getSleepTipResId() {
        return R.string.tracks_sleep_tip_default;
    }

    public int getAutoStartTipResId() {
        return R.string.tracks_auto_start_tip_default;
    }

    /**
     * With two entries, if the first throws then i is 0, which is not the last index, so the
     * second is tried; if that also throws, i equals 1 and the exception propagates to the caller.
     */
    public void openFirstAvailable(List<Pair<String, String>> components, Context context) {
        for (int i = 0; i < components.size(); i++) {
            try {
                launchComponent(components.get(i).first, components.get(i).second, context);
                break;
            } catch (Exception e) {
                if (i == components.size() - 1) {
                    throw e;
                }
            }
        }
    }
}
