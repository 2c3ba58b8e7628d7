// Stand-in for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat ships native code only): unit conversion.
package com.hyphenate.util;

import android.content.Context;

/**
 * Converts sp values to pixels with the context's display metrics.
 */
public class DensityUtil {

    public static int sp2px(Context context, float spValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scaledDensity + 0.5f);
    }
}
