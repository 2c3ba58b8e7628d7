package com.renrilio.goskibase.widget.share;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Items are placed left to right and wrap onto a new row when they no longer fit. Positions are
 * computed in b1() and only applied in Z0(), so b1() must run first.
 */
public class FlowLayoutManager extends RecyclerView.o {
    private int availableWidth;
    private int contentHeight;
    private int viewportHeight;
    private int scrollOffset;
    private SparseArray<View> viewCache = new SparseArray<>();
    private SparseArray<Rect> rectCache = new SparseArray<>();
    private boolean scrollAll;

    public FlowLayoutManager(Context context, boolean scrollAll) {
        this.scrollAll = scrollAll;
    }

    // clamps the scroll offset to the content height; with scrollAll the requested distance is reported as consumed
    @Override
    public int B1(int dy, RecyclerView.u recycler, RecyclerView.y state) {
        // When the content is no taller than the viewport, scrollOffset never moves.
        if (contentHeight - viewportHeight <= 0) {
            return scrollAll ? dy : 0;
        }
        int finalDy;
        // The target is clamped to 0..contentHeight-viewportHeight. Example: content 1000,
        // viewport 400, offset 550, dy 100 gives target 650, clamped to 600, so finalDy is 50 and
        // the offset ends at 600.
        int targetOffset = scrollOffset + dy;
        if (targetOffset < 0) {
            finalDy = 0;
        } else if (targetOffset > contentHeight - viewportHeight) {
            finalDy = contentHeight - viewportHeight;
        } else {
            finalDy = targetOffset;
        }
        finalDy -= scrollOffset;
        F0(-finalDy);
        scrollOffset += finalDy;
        return scrollAll ? dy : finalDy;
    }

    @Override
    public boolean l() {
        return true;
    }

    @Override
    public boolean m() {
        return true;
    }

    @Override
    public int z1(int dx, RecyclerView.u recycler, RecyclerView.y state) {
        // Horizontal movement is reported as fully consumed, but nothing is moved or offset.
        return dx;
    }

    @Override
    public RecyclerView.LayoutParams E() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean P1() {
        return true;
    }

    @Override
    public void G0(@Nullable RecyclerView.Adapter oldAdapter, @Nullable RecyclerView.Adapter newAdapter) {
        m1();
    }

    @Override
    public void Z0(RecyclerView.u recycler, RecyclerView.y state) {
        // Relies on viewCache and rectCache holding an entry for every index below Z(); a missing
        // rect throws.
        for (int i = 0; i < Z(); i++) {
            View child = viewCache.get(i);
            Rect rect = rectCache.get(i);
            A0(child, rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    @Override
    public void b1(RecyclerView.u recycler, RecyclerView.y state, int widthSpec, int heightSpec) {
        super.b1(recycler, state, widthSpec, heightSpec);
        View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int rvWidth = View.MeasureSpec.getSize(widthSpec);
        int rvHeight = View.MeasureSpec.getSize(heightSpec);

        // Views are cleared before viewCache is rebuilt, so the cache holds only this pass's
        // views.
        n1(recycler);
        recycler.c();
        viewCache.clear();
        contentHeight = 0;
        // availableWidth is rvWidth minus g0() and f0(). Each row starts at x = f0().
        availableWidth = rvWidth - g0() - f0();
        int lineWidth = f0();
        int maxBottom = h0();

        //cache all items
        for (int i = 0; i < Z(); i++) {
            View view = recycler.o(i);
            e(view);
            C0(view, 0, 0);
            viewCache.put(i, view);
        }

        //line wrap
        int lineHeight = maxBottom;
        for (int i = 0; i < Z(); i++) {
            View view = viewCache.get(i);
            int width = T(view);
            int height = S(view);
            // A new row starts at the lowest bottom seen so far, so a short item never overlaps a
            // taller one above it. Example with f0() at 0 and availableWidth 300: widths 120, 120
            // and 100 put the third item on a new row, because 100 > 300-240. An item wider than
            // availableWidth is still placed, and it overflows.
            if (width > availableWidth - lineWidth) {
                lineWidth = f0();
                lineHeight = maxBottom;
            }
            Rect rect = new Rect(lineWidth, lineHeight, lineWidth + width, lineHeight + height);
            rectCache.put(i, rect);
            if (rect.bottom >= maxBottom) {
                maxBottom = rect.bottom;
            }
            lineWidth += width;
        }

        contentHeight = maxBottom - h0();

        int usedHeight = contentHeight + h0() + e0();

        int measuredHeight;

        // EXACTLY ignores content height, AT_MOST caps it at rvHeight, and UNSPECIFIED takes the
        // full content.
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                measuredHeight = rvHeight;
                break;
            case View.MeasureSpec.AT_MOST:
                measuredHeight = usedHeight > rvHeight ? rvHeight : usedHeight;
                break;
            case View.MeasureSpec.UNSPECIFIED:
            default:
                measuredHeight = usedHeight;
                break;
        }
        // viewportHeight sets the scroll limit used by B1().
        viewportHeight = measuredHeight - h0() - e0();
        F1(rvWidth, measuredHeight);
    }
}
