/*
 * Overrides only smooth scrolling: each call builds a LinearSmoothScroller with a fixed speed and
 * start snapping, aims it at the position and starts it.
 */
package com.renrilio.goskibase.widget.layoutmanager;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical feed list whose smoothScrollToPosition (e.g. back to the top) runs about four times
 * faster than the default and ends with the item at the top.
 */
public class QuickLayoutManager extends LinearLayoutManager {

    public QuickLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel; at 480 dpi this is 6 / 480 = 0.0125, so 2,000 px scroll
                // in 25 ms.
                return 6f / displayMetrics.densityDpi;
            }

            @Override
            protected int getVerticalSnapPreference() {
                // Stops with the target's top edge at the list's top, whichever way it scrolls.
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
