/*
 * Gives every item side and bottom space but gives top space only to the first, so the gap between
 * two cards is one space rather than two.
 */
package com.renrilio.goskibase.widget.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Card spacing for vertical lists: space pixels left and right of every item, above the first
 * one and below each one.
 */
public class RecycleItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public RecycleItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        // With space 16, the first card has 16 above and 16 below, and the second has 0 above, so
        // 16 separates them. A view with no adapter position, such as one being removed, gets no
        // top space.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? space : 0;
    }
}
