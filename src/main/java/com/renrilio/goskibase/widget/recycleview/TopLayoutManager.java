/*
 * Replaces the smooth scroller behind smoothScrollToPosition with one that snaps vertically to the
 * start. The target item's top then lines up with the top of the list.
 */
package com.renrilio.goskibase.widget.recycleview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list whose smoothScrollToPosition brings the item to the top of the list rather than
 * just into view.
 */
public class TopLayoutManager extends LinearLayoutManager {

    /**
     * Uses LinearLayoutManager's default vertical orientation. Only the vertical snap is
     * overridden, so a horizontal setup would keep the default alignment.
     */
    public TopLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        // A new scroller is made for each call, and starting it replaces any smooth scroll already
        // running.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
