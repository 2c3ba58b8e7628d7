/*
 * Picks one AutoStartSettings subclass from the device brand id and shares it through a single
 * instance, so callers can ask whether the auto-start or background-sleep screens exist, read the
 * matching tip text, and open those screens. Every query is passed straight to the chosen settings
 * object. The two open methods turn any launch failure into a short toast asking the user to
 * change the setting by hand.
 */
package com.renrilio.trackscomponent.utils.autostart;

import android.content.Context;
import android.widget.Toast;

import com.common.component.basiclib.utils.DeviceUtils;
import com.renrilio.trackscomponent.R;

public class AutoStartManager {

    /**
     * Created on the first getInstance call and reused afterwards, so the brand choice is made
     * once and never redone.
     */
    private static AutoStartManager instance;
    private Context context;
    private AutoStartSettings settings;

    private AutoStartManager(Context context) {
        this.context = context;

        // Pick the vendor-specific settings by the brand code of the device
        switch (DeviceUtils.getPhoneBrandId()) {
            case 0: {
                settings = new HuaweiAutoStartSettings(context);
                break;
            }
            case 1: {
                settings = new VivoAutoStartSettings(context);
                break;
            }
            case 2: {
                settings = new OppoAutoStartSettings(context);
                break;
            }
            case 3: {
                settings = new XiaomiAutoStartSettings(context);
                break;
            }
            case 4: {
                settings = new MeizuAutoStartSettings(context);
                break;
            }
            case 5: {
                settings = new SamsungAutoStartSettings(context);
                break;
            }
            case 6: {
                settings = new SmartisanAutoStartSettings(context);
                break;
            }
            case 7: {
                settings = new LetvAutoStartSettings(context);
                break;
            }
            case 8: {
                settings = new LenovoAutoStartSettings(context);
                break;
            }
            case 9: {
                settings = new CoolpadAutoStartSettings(context);
                break;
            }
            case 10: {
                settings = new ZteAutoStartSettings(context);
                break;
            }
            // Any id outside 0 to 10 lands here. The default class has empty component lists, so
            // both open methods launch nothing and show no toast.
            default: {
                settings = new DefaultAutoStartSettings(context);
            }
        }
    }

    /**
     * Only the context passed on the first call is kept; contexts passed later are ignored because
     * the instance already exists.
     */
    public static AutoStartManager getInstance(Context context) {
        if (instance == null) {
            instance = new AutoStartManager(context);
        }

        return instance;
    }

    public boolean isSleepAvailable() {
        return settings.isSleepAvailable();
    }

    public boolean isAutoStartAvailable() {
        return settings.isAutoStartAvailable();
    }

    public String getSleepTip() {
        return settings.getSleepTip();
    }

    public String getAutoStartTip() {
        return settings.getAutoStartTip();
    }

    public void openAutoStartSettings() {
        try {
            // Candidates are tried in list order, and an exception escapes only when the last one
            // fails too.
            settings.openFirstAvailable(settings.getAutoStartComponents(), context);
        } catch (Exception e1) {
            // Reached when the final candidate failed to launch; the message tells the user to set
            // it manually.
            Toast.makeText(context, context.getString(R.string.tracks_set_open_fail_please_set_by_self), Toast.LENGTH_SHORT).show();
        }
    }

    public void openSleepSettings() {
        try {
            settings.openFirstAvailable(settings.getSleepComponents(), context);
        } catch (Exception e1) {
            Toast.makeText(context, context.getString(R.string.tracks_set_open_fail_please_set_by_self), Toast.LENGTH_SHORT).show();
        }
    }
}
