/*
 * Lays out RecyclerView items left to right and wraps to a new row when the next item would pass
 * the available width; the content scrolls vertically. onMeasure does the work: it detaches the
 * current views, then fetches, attaches and measures a view for every item. It caches each view
 * and its rectangle by position and computes the content and visible heights. onLayoutChildren
 * places every cached view at its rectangle shifted up by scrollOffset. scrollVerticallyBy moves
 * the children within 0 to totalHeight minus availableHeight. Because every item is attached at
 * once, nothing is recycled while scrolling.
 */
package com.renrilio.trackscomponent.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private SparseArray<View> viewCache = new SparseArray<>();
    private SparseArray<Rect> rectCache = new SparseArray<>();
    private boolean canScroll;
    private int availableWidth;
    private int totalHeight;
    private int availableHeight;
    /**
     * Holds how many pixels the content is shifted up, kept between 0 and totalHeight minus
     * availableHeight.
     */
    private int scrollOffset;

    public FlowLayoutManager(Context context, boolean canScroll) {
      this.canScroll = canScroll;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
      int realOffset = 0;
      // When the content fits inside the visible height, no child moves and the distance moved
      // stays 0.
      if (totalHeight - availableHeight > 0) {
          // Keep the scroll offset between the top and the end of the content
          realOffset = scrollOffset + dy;
          if (realOffset < 0) {
              realOffset = 0;
          } else if (realOffset > totalHeight - availableHeight) {
              realOffset = totalHeight - availableHeight;
          }
          final int diffOffset = realOffset - scrollOffset;
          offsetChildrenVertical(-diffOffset);
          scrollOffset = realOffset;
          // Returns the clamped distance actually moved unless canScroll is set, in which case dy
          // is reported back. For example, with totalHeight 1000, availableHeight 600, offset 350
          // and dy 100, the target 450 clamps to 400, so children move up 50 and 50 is returned.
          realOffset = diffOffset;
      }
      return canScroll ? dy : realOffset;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return dx;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        );
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // Drops every attached view so that the next measure pass builds them again from the new
        // adapter.
        removeAllViews();
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Re-clamps the offset in case a new measure shrank the content. For example, totalHeight
        // 500 with availableHeight 600 gives min(offset, -100), which max turns into 0.
        scrollOffset = Math.max(0, Math.min(scrollOffset, totalHeight - availableHeight));
        for (int i = 0; i < getItemCount(); i++) {
            // Relies on onMeasure having cached a view and a rectangle for every current position.
            View child = viewCache.get(i);
            Rect rect = rectCache.get(i);
            layoutDecorated(child, rect.left, rect.top - scrollOffset, rect.right, rect.bottom - scrollOffset);
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int sizeWidth = View.MeasureSpec.getSize(widthSpec);
        int sizeHeight = View.MeasureSpec.getSize(heightSpec);
        // Detaches the old views and empties the scrap so that each position is fetched again
        // below.
        detachAndScrapAttachedViews(recycler);
        recycler.clear();

        viewCache.clear();
        totalHeight = 0;

        availableWidth = sizeWidth - getPaddingRight() - getPaddingLeft();
        // maxWidth is the x position where the next item starts, and maxBottom is the lowest
        // bottom edge so far; that edge becomes the top of the next row.
        int maxWidth = getPaddingLeft();
        int maxBottom = getPaddingTop();
        for (int i = 0; i < getItemCount(); i++) {
            View itemView = recycler.getViewForPosition(i);
            addView(itemView);
            measureChildWithMargins(itemView, 0, 0);
            viewCache.put(i, itemView);
        }

        int top = maxBottom;
        for (int i = 0; i < getItemCount(); i++) {
            View itemView = viewCache.get(i);
            int width = getDecoratedMeasuredWidth(itemView);
            int height = getDecoratedMeasuredHeight(itemView);
            // Start a new line when the item no longer fits
            if (width > availableWidth - maxWidth) {
                maxWidth = getPaddingLeft();
                top = maxBottom;
            }

            Rect rect = new Rect(maxWidth, top, maxWidth + width, top + height);
            rectCache.put(i, rect);
            // A row's height is that of its tallest item, because the next row starts at the
            // largest bottom seen.
            maxBottom = rect.bottom >= maxBottom ? rect.bottom : maxBottom;
            maxWidth += width;
        }
        totalHeight = maxBottom - getPaddingTop();

        int showHeight = totalHeight + getPaddingTop() + getPaddingBottom();
        // AT_MOST caps the height at the spec size, EXACTLY uses the spec size, and otherwise the
        // full content height is used. availableHeight then bounds scrolling.
        if (heightMode == View.MeasureSpec.AT_MOST) {
            showHeight = Math.min(showHeight, sizeHeight);
        } else if (heightMode == View.MeasureSpec.EXACTLY) {
            showHeight = sizeHeight;
        }
        availableHeight = showHeight - getPaddingTop() - getPaddingBottom();
        setMeasuredDimension(sizeWidth, showHeight);
    }
}
