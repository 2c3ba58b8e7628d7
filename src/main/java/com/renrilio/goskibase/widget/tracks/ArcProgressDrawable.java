/*
 * Draws a stroked arc inside a fixed square whose side is given at construction, starting at the
 * top and sweeping clockwise by an angle the owner sets. The paint and the arc rectangle are built
 * lazily on first use and then reused, so size, stroke width and colour are fixed after
 * construction. The owner changes only the sweep and must trigger the redraw itself, because
 * setSweepAngle does not invalidate.
 */
package com.renrilio.goskibase.widget.tracks;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Drawable that draws an arc progress ring starting at the top.
 */
class ArcProgressDrawable extends Drawable {

    private Paint strokePaint;
    private float startAngle;
    private float sweepAngle;
    private int strokeWidth;

    private RectF arcRect;
    private int size;
    private int color;
    private Path arcPath;

    public ArcProgressDrawable(int size, int strokeWidth, int color) {
        super();
        this.size = size;
        this.strokeWidth = strokeWidth;
        this.color = color;

        // -90 degrees is 12 o'clock in Android's angle system, where 0 is 3 o'clock and positive
        // angles run clockwise.
        startAngle = -90;
        sweepAngle = 0;
    }

    private Paint getStrokePaint() {
        if (strokePaint == null) {
            strokePaint = new Paint();
            strokePaint.setAntiAlias(true);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeWidth);

            strokePaint.setColor(color);
        }
        return strokePaint;
    }

    private RectF getArcRect() {
        if (arcRect == null) {
            // The rectangle is inset by half the stroke so the stroke, which is centred on the
            // path, stays inside the square; size 100 and stroke 6 give a rectangle from 3 to 97.
            int offset = strokeWidth / 2;
            arcRect = new RectF(offset, offset, getSize() - offset, getSize() - offset);
        }
        return arcRect;
    }

    private int getSize() {
        return size;
    }


    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }


    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();

        if (arcPath == null) {
            arcPath = new Path();
        }
        arcPath.reset();
        arcPath.addArc(getArcRect(), startAngle, sweepAngle);
        // The path is built at the origin and then shifted, so only the left and top of the bounds
        // position the arc; the right and bottom are not read.
        arcPath.offset(bounds.left, bounds.top);

        canvas.drawPath(arcPath, getStrokePaint());

    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

}
