/*
 * Reads the screen's pixel size from the default display and falls back to the resources' metrics
 * when there is no window service.
 */
package com.common.component.basiclib.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Description: 屏幕尺寸
 */
public class ScreenUtils {

    /**
     * The full size of the screen in pixels, {width, height}, including the system bars (what a
     * screen recording captures).
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            // getRealMetrics fills in the physical display size, which getMetrics would reduce by
            // the navigation bar.
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            // The resources' metrics describe the app's usable area, so they may leave out the
            // system bars and come out smaller than the real screen.
            metrics = context.getResources().getDisplayMetrics();
        }
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int getScreenWidth(Context context) {
        return getScreenSize(context)[0];
    }
}
