// Stand-in for AndroidAutoSize (me.jessyan:autosize, not served by the registry): scales every
// activity's density so that its design size in dp (the manifest's <meta-data> design_width_in_dp /
// design_height_in_dp) fills the screen's width (or height). Activities that implement CancelAdapt
// keep Android's density; CustomAdapt ones pick their own side and size. It starts working once
// init(Application) has been called (the real library does that from its own ContentProvider).
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * The library's AutoSizeConfig has many more settings, such as adapting CustomAdapt fragments and
 * leaving out the font scale. Only setBaseOnWidth and init exist here, and fragments are never
 * adapted: only activities are, through the lifecycle callbacks.
 */
public final class AutoSizeConfig {

    private static final String TAG = "AutoSize";
    private static final String KEY_DESIGN_WIDTH_IN_DP = "design_width_in_dp";
    private static final String KEY_DESIGN_HEIGHT_IN_DP = "design_height_in_dp";

    private static volatile AutoSizeConfig sInstance;

    private Application application;
    private boolean baseOnWidth = true;
    private int designWidthInDp;
    private int designHeightInDp;
    private float initDensity;
    private int initDensityDpi;
    private float initScaledDensity;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    /** Whether activities without their own CustomAdapt are scaled by the screen's width (else height). */
    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        this.baseOnWidth = baseOnWidth;
        return this;
    }

    /**
     * Reads the design size from the manifest, remembers Android's own density and adapts each
     * activity from then on. Later calls do nothing.
     */
    public AutoSizeConfig init(@NonNull final Application application) {
        if (this.application != null) {
            return this;
        }
        this.application = application;
        readDesignSize();
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        initDensity = metrics.density;
        initDensityDpi = metrics.densityDpi;
        initScaledDensity = metrics.scaledDensity;
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            @SuppressWarnings("deprecation")
            public void onConfigurationChanged(@NonNull Configuration newConfig) {
                // follow the user's font size setting
                initScaledDensity = Resources.getSystem().getDisplayMetrics().scaledDensity;
            }

            @Override
            public void onLowMemory() {
                // nothing is cached that could be freed
            }
        });
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // before the activity inflates its layout (Android 10 and later)
                adapt(activity);
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    adapt(activity);
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // the application's metrics are shared, so set them again for the activity in front
                adapt(activity);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // adapted when started
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                // nothing to undo
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // nothing to undo
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                // no state of its own
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // nothing to undo
            }
        });
        return this;
    }

    private void readDesignSize() {
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                designWidthInDp = info.metaData.getInt(KEY_DESIGN_WIDTH_IN_DP, 0);
                designHeightInDp = info.metaData.getInt(KEY_DESIGN_HEIGHT_IN_DP, 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "No package info to read the design size from", e);
        }
        if (designWidthInDp <= 0 && designHeightInDp <= 0) {
            Log.w(TAG, "No " + KEY_DESIGN_WIDTH_IN_DP + " / " + KEY_DESIGN_HEIGHT_IN_DP
                    + " meta-data in the manifest: screens keep Android's density");
        }
    }

    /** Sets the activity's (and the application's) density for its design size. */
    private void adapt(Activity activity) {
        if (activity instanceof CancelAdapt) {
            apply(activity, initDensity, initDensityDpi, initScaledDensity);
            return;
        }
        boolean byWidth = baseOnWidth;
        float sizeInDp = 0;
        if (activity instanceof CustomAdapt) {
            byWidth = ((CustomAdapt) activity).isBaseOnWidth();
            sizeInDp = ((CustomAdapt) activity).getSizeInDp();
        }
        if (sizeInDp <= 0) {
            sizeInDp = byWidth ? designWidthInDp : designHeightInDp;
        }
        if (sizeInDp <= 0) {
            apply(activity, initDensity, initDensityDpi, initScaledDensity);
            return;
        }
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        int screenPx = byWidth ? metrics.widthPixels : metrics.heightPixels;
        float density = screenPx / sizeInDp;
        float scaledDensity = density * (initScaledDensity / initDensity);
        apply(activity, density, (int) (density * DisplayMetrics.DENSITY_DEFAULT), scaledDensity);
    }

    @SuppressWarnings("deprecation")
    private void apply(Activity activity, float density, int densityDpi, float scaledDensity) {
        DisplayMetrics[] targets = {
                activity.getResources().getDisplayMetrics(),
                application.getResources().getDisplayMetrics()
        };
        for (DisplayMetrics metrics : targets) {
            metrics.density = density;
            metrics.densityDpi = densityDpi;
            metrics.scaledDensity = scaledDensity;
        }
    }
}
