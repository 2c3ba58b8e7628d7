/*
 * Styles the wheel in its constructor only: padding, a white oval background and elevation are all
 * set once from one dp value.
 */
package com.renrilio.goskibase.widget.listrefresh;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import com.common.component.basiclib.widget.ProgressWheel;

/**
 * The app's pull-to-refresh indicator for RecyclerRefreshLayout: the spinning wheel (which the
 * layout starts and stops) on a small white disc with a shadow, so it stays visible over any
 * content.
 */
public class GsRefreshView extends ProgressWheel {

    public GsRefreshView(Context context) {
        super(context);
        // 6 dp in pixels, e.g. 18 at density 3, used both as the gap around the wheel and as the
        // elevation that casts the shadow.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(Color.WHITE);
        setBackground(disc);
        setElevation(padding);
    }
}
