/*
 * Converts dp to pixels by multiplying by the display density and adding 0.5 before truncating; 10
 * dp at density 2.75 gives 27.5 + 0.5, so 28.
 */
package com.common.component.basiclib.utils;

import android.content.Context;

/**
 * Description: 屏幕尺寸工具
 */
public class DisplayUtils {

    /**
     * Density-independent pixels to pixels, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
