/*
 * Lays out its children top to bottom, with the calendar first and the content below.
 */
package com.renrilio.goskibase.widget.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical container that holds a CalendarView with the content shown under it.
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it overrides any orientation given in the layout attributes.
        setOrientation(VERTICAL);
    }
}
