/*
 * Adds space before each item along the list's direction, asking the parent's layout manager for
 * its orientation on every offset request. No space is added after the last item.
 */
package com.renrilio.goskibase.widget.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts space pixels before every item, the first included: above each item of a vertical list,
 * left of each item of a horizontal one.
 */
public class LeadingSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public LeadingSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // A GridLayoutManager is also a LinearLayoutManager, so a horizontal grid gets left space.
        // Any other manager, or none at all, falls to the vertical case.
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.left = space;
        } else {
            outRect.top = space;
        }
    }
}
