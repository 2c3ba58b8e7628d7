/*
 * onMeasure picks a size from the largest child. onLayout then counts the children that are not
 * GONE, fits the largest circle that keeps them inside, and spreads them at equal angles around
 * it.
 */
package com.renrilio.goskibase.widget.spiderweb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places its children evenly on a circle, the first at the top and the rest clockwise, each
 * centred on its point; used for the axis labels around a SpiderWebScoreView. The circle is as
 * large as fits with the children inside the layout.
 */
public class CircularLayout extends ViewGroup {

    public CircularLayout(Context context) {
        super(context);
    }

    public CircularLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widest = 0;
        int tallest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            widest = Math.max(widest, child.getMeasuredWidth());
            tallest = Math.max(tallest, child.getMeasuredHeight());
        }
        // The wanted width is three times the widest child, and the height is at least that width.
        // For example, widest 40 and tallest 20 give 120 by max(60, 120) = 120 before resolveSize.
        int width = resolveSize(widest * 3, widthMeasureSpec);
        int height = resolveSize(Math.max(tallest * 3, width), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = 0;
        int widest = 0;
        int tallest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                count++;
                widest = Math.max(widest, child.getMeasuredWidth());
                tallest = Math.max(tallest, child.getMeasuredHeight());
            }
        }
        // With no visible children nothing is placed, which also avoids dividing by a zero count
        // below.
        if (count == 0) {
            return;
        }
        // The centre is in the layout's own coordinates, the same ones child.layout takes.
        float cx = (r - l) / 2f;
        float cy = (b - t) / 2f;
        // The radius leaves half of the largest child inside each edge and is never negative. For
        // example, in 120 by 120 with widest 40 and tallest 20, the radius is min(60 - 20, 60 -
        // 10) = 40.
        float radius = Math.max(0f, Math.min(cx - widest / 2f, cy - tallest / 2f));
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // index counts only visible children, so GONE ones leave no gap. The angle starts at
            // -π/2, the top, and because y grows downward a larger angle moves clockwise. With
            // four children the order is top, right, bottom, left.
            double angle = -Math.PI / 2 + 2 * Math.PI * index / count;
            // Half of each child's size is subtracted so the child is centred on its point.
            int x = (int) (cx + radius * Math.cos(angle) - child.getMeasuredWidth() / 2f);
            int y = (int) (cy + radius * Math.sin(angle) - child.getMeasuredHeight() / 2f);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            index++;
        }
    }
}
