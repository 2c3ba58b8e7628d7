/*
 * Draws group headings for a RecyclerView whose adapter is a SkiFieldPhotoAdapter. getItemOffsets
 * leaves a 50dp gap above each item that starts a new group, and onDraw paints a white band with
 * the bold group name into each such gap. onDrawOver pins the heading of the first visible group
 * to the top of the list. Group names are looked up by adapter position minus the adapter's first
 * item position, and with any other adapter the decoration does nothing.
 */
package com.renrilio.sharecomponent.widget.special;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.sharecomponent.adapter.SkiFieldPhotoAdapter;
import com.hyphenate.util.DensityUtil;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Height of each heading band in pixels, converted from 50dp; the same value is used for the
     * offset and for every band drawn.
     */
    private int             headerHeight;
    private Rect            textBounds;
    private Paint           textPaint;
    private Paint           backgroundPaint;
    private int             textStartPadding; // 文字起始边距

    /**
     * Sizes are converted once here: the text size is 23sp through DensityUtil, and the band
     * height and text padding go through dpToPx.
     */
    public StickyHeaderDecoration(Context context) {
        headerHeight = dpToPx(context, 50f);
        textStartPadding = dpToPx(context, 20f); // 文字起始边距
        textBounds = new Rect();

        // 背景画笔
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(Color.WHITE);

        // 文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DensityUtil.sp2px(context, 23));
        textPaint.setColor(Color.BLACK);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Rounds to the nearest pixel: 50dp at density 2.75 gives 137.5 + 0.5, truncated to 138.
     */
    private int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items that start a new group get a gap of headerHeight above them; all other items get a
        // 1px gap.
        if (parent.getAdapter() instanceof SkiFieldPhotoAdapter) {
            SkiFieldPhotoAdapter photoAdapter = (SkiFieldPhotoAdapter) parent.getAdapter();
            int position = parent.getChildLayoutPosition(view);

            if (photoAdapter.isNewGroup(position)) {
                outRect.top = headerHeight;
            } else {
                outRect.top = 1;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() instanceof SkiFieldPhotoAdapter) {
            SkiFieldPhotoAdapter photoAdapter = (SkiFieldPhotoAdapter) parent.getAdapter();
            int childCount = parent.getChildCount();

            // The loop visits every attached child and skips those whose adapter position lies
            // before the adapter's first item position.
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildLayoutPosition(child);

                if (position >= photoAdapter.getFirstItemPosition() && photoAdapter.isNewGroup(position)) {
                    int left = parent.getPaddingLeft();
                    int right = parent.getWidth() - parent.getPaddingRight();
                    // The band spans the parent width inside its padding and fills the gap left by
                    // getItemOffsets, from headerHeight above the child's top down to that top.
                    int top = child.getTop() - headerHeight;

                    // 绘制背景
                    c.drawRect(left, top, right, child.getTop(), backgroundPaint);

                    // Group names are indexed from the first item position, so position 5 with
                    // first item 2 reads group 3.
                    int groupIndex = position - photoAdapter.getFirstItemPosition();
                    // 绘制文字
                    textPaint.getTextBounds(photoAdapter.getGroupName(groupIndex), 0, photoAdapter.getGroupName(groupIndex).length(), textBounds);
                    // The baseline sits half the text height below the middle of the band, which
                    // centres the text vertically. Example: a 138px band starting at 0 with text
                    // 60px tall gives a baseline of 69 + 30 = 99.
                    c.drawText(photoAdapter.getGroupName(groupIndex),
                            left + textStartPadding,
                            child.getTop() - headerHeight + headerHeight / 2 + textBounds.height() / 2,
                            textPaint);
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() instanceof SkiFieldPhotoAdapter) {
            SkiFieldPhotoAdapter photoAdapter = (SkiFieldPhotoAdapter) parent.getAdapter();
            // The cast needs a LinearLayoutManager; any other layout manager throws
            // ClassCastException here.
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            // The group name is indexed from the first item position, as in the method above.
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

            // Nothing is pinned while the first visible position is before the first item, or
            // while no view holder is attached for it.
            if (firstVisiblePosition < photoAdapter.getFirstItemPosition()) {
                return;
            }
            if (parent.findViewHolderForAdapterPosition(firstVisiblePosition) == null) {
                return;
            }
            View firstChild = parent.findViewHolderForAdapterPosition(firstVisiblePosition).itemView;
            int groupIndex = firstVisiblePosition - photoAdapter.getFirstItemPosition();

            boolean isNewGroup = photoAdapter.isNewGroup(firstVisiblePosition);
            int top = parent.getPaddingTop();
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            // When the first visible item starts a group, its band is clipped to that item's
            // bottom, so the heading slides up as the item leaves the screen; otherwise the full
            // band stays pinned at the top.
            if (isNewGroup) {
                int headerBottom = Math.min(headerHeight, firstChild.getBottom());
                // 绘制背景
                c.drawRect(left, top + firstChild.getTop() - headerHeight, right, top + headerBottom, backgroundPaint);

                textPaint.getTextBounds(photoAdapter.getGroupName(groupIndex), 0, photoAdapter.getGroupName(groupIndex).length(), textBounds);
                // Example: with headerHeight 138 and a first child bottom of 100, headerBottom is
                // 100 and the text is raised by 38px; once the bottom reaches 138, no shift
                // applies.
                int baseLineY = top + headerHeight / 2 + textBounds.height() / 2 - (headerHeight - headerBottom);

                // 绘制文字，添加开头margin
                c.drawText(photoAdapter.getGroupName(groupIndex),
                        left + textStartPadding,
                        baseLineY, textPaint);
            } else {
                // Inside a group, the full band is drawn at the list's top padding with the name
                // of the first visible item's group.
                c.drawRect(left, top, right, top + headerHeight, backgroundPaint);
                textPaint.getTextBounds(photoAdapter.getGroupName(groupIndex), 0, photoAdapter.getGroupName(groupIndex).length(), textBounds);
                c.drawText(photoAdapter.getGroupName(groupIndex),
                        left + textStartPadding,
                        top + headerHeight / 2 + textBounds.height() / 2, textPaint);
            }
            c.save();
        }
    }
}
