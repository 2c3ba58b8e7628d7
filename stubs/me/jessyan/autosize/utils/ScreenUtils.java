// Stand-in for AndroidAutoSize (me.jessyan:autosize, not served by the registry): the display's size.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {

    private ScreenUtils() {
    }

    /** The whole display's width and height in pixels, system bars included: {width, height}. */
    @SuppressWarnings("deprecation")
    public static int[] getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return new int[]{metrics.widthPixels, metrics.heightPixels};
        }
        Point size = new Point();
        windowManager.getDefaultDisplay().getRealSize(size);
        return new int[]{size.x, size.y};
    }
}
