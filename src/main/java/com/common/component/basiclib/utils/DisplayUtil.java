/*
 * Converts dp to pixels through the framework's TypedValue conversion, which scales by the display
 * density, then rounds to a whole pixel with Math.round.
 */
package com.common.component.basiclib.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Description: 尺寸转换
 */
public class DisplayUtil {

    /**
     * Density-independent pixels to whole pixels, as the framework sizes views.
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
