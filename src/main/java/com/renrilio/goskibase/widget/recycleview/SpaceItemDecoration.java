/*
 * Chooses offsets by the parent's layout manager type each time an item is measured. The adapter
 * position and the state's item count are used to spot the last item.
 */
package com.renrilio.goskibase.widget.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts space pixels between neighbouring items: after every item but the last in the list's
 * direction, half of it around each cell of a grid, and right and below each item of any other
 * layout (such as a flow of tags).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        // Only the linear case uses this; grids and other layouts space every item alike.
        boolean last = position == state.getItemCount() - 1;
        // The grid test must come first, because GridLayoutManager extends LinearLayoutManager and
        // would otherwise take the linear branch.
        if (manager instanceof GridLayoutManager) {
            // Neighbouring cells each give half, which adds up to one space between them and
            // leaves half at the outer edges. Integer division drops an odd pixel, so space 5
            // yields gaps of 4.
            int half = space / 2;
            outRect.set(half, half, half, half);
        } else if (manager instanceof LinearLayoutManager) {
            boolean horizontal = ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
            // Leaving the last item bare keeps the list from ending on an extra gap.
            if (!last) {
                if (horizontal) {
                    outRect.right = space;
                } else {
                    outRect.bottom = space;
                }
            }
        } else {
            outRect.right = space;
            outRect.bottom = space;
        }
    }
}
