package com.renrilio.goskibase.widget.share;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Items are placed left to right and wrap onto a new row when they no longer fit. Positions are
 * computed in onMeasure() and only applied in onLayoutChildren(), so onMeasure() must run first.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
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
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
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
        offsetChildrenVertical(-finalDy);
        scrollOffset += finalDy;
        return scrollAll ? dy : finalDy;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Horizontal movement is reported as fully consumed, but nothing is moved or offset.
        return dx;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return true;
    }

    @Override
    public void onAdapterChanged(@Nullable RecyclerView.Adapter oldAdapter, @Nullable RecyclerView.Adapter newAdapter) {
        removeAllViews();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Relies on viewCache and rectCache holding an entry for every index below getItemCount(); a missing
        // rect throws.
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - viewportHeight));
        for (int i = 0; i < getItemCount(); i++) {
            View child = viewCache.get(i);
            Rect rect = rectCache.get(i);
            layoutDecoratedWithMargins(child, rect.left, rect.top - scrollOffset, rect.right, rect.bottom - scrollOffset);
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int rvWidth = View.MeasureSpec.getSize(widthSpec);
        int rvHeight = View.MeasureSpec.getSize(heightSpec);

        // Views are cleared before viewCache is rebuilt, so the cache holds only this pass's
        // views.
        removeAndRecycleAllViews(recycler);
        recycler.clear();
        viewCache.clear();
        contentHeight = 0;
        // availableWidth is rvWidth minus getPaddingRight() and getPaddingLeft(). Each row starts at x = getPaddingLeft().
        availableWidth = rvWidth - getPaddingRight() - getPaddingLeft();
        int lineWidth = getPaddingLeft();
        int maxBottom = getPaddingTop();

        //cache all items
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            viewCache.put(i, view);
        }

        //line wrap
        int lineHeight = maxBottom;
        for (int i = 0; i < getItemCount(); i++) {
            View view = viewCache.get(i);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            // A new row starts at the lowest bottom seen so far, so a short item never overlaps a
            // taller one above it. Example with getPaddingLeft() at 0 and availableWidth 300: widths 120, 120
            // and 100 put the third item on a new row, because 100 > 300-240. An item wider than
            // availableWidth is still placed, and it overflows.
            if (width > availableWidth - lineWidth) {
                lineWidth = getPaddingLeft();
                lineHeight = maxBottom;
            }
            Rect rect = new Rect(lineWidth, lineHeight, lineWidth + width, lineHeight + height);
            rectCache.put(i, rect);
            if (rect.bottom >= maxBottom) {
                maxBottom = rect.bottom;
            }
            lineWidth += width;
        }

        contentHeight = maxBottom - getPaddingTop();

        int usedHeight = contentHeight + getPaddingTop() + getPaddingBottom();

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
        // viewportHeight sets the scroll limit used by scrollVerticallyBy().
        viewportHeight = measuredHeight - getPaddingTop() - getPaddingBottom();
        setMeasuredDimension(rvWidth, measuredHeight);
    }
}
