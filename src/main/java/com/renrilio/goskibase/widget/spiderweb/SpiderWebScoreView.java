/*
 * setData stores the values and asks for a redraw, and onDraw draws the web, the axes and then the
 * series. polygon builds every shape into the one shared path field, so each polygon call must be
 * drawn before the next one.
 */
package com.renrilio.goskibase.widget.spiderweb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Radar chart: one axis per value, the first pointing up and the rest clockwise, over a web of
 * four rings. Two series are drawn as filled shapes, the other (comparison) one first and the
 * own one on top; each value is drawn at value / max of the radius (capped at the rim).
 */
public class SpiderWebScoreView extends View {

    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint minePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * max is the divisor for every value, and setData keeps it above 0.
     */
    private float max = 1f;
    /**
     * mine and other are empty arrays rather than null, so onDraw can always read their lengths.
     */
    private float[] mine = new float[0];
    private float[] other = new float[0];

    public SpiderWebScoreView(Context context) {
        this(context, null);
    }

    public SpiderWebScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setColor(Color.parseColor("#FFDDDDDD"));
        webPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        minePaint.setColor(Color.parseColor("#992E9BFF"));
        otherPaint.setColor(Color.parseColor("#66FF8A00"));
    }

    /**
     * Draws mine and other (same length, at least three values) against max.
     */
    public void setData(float max, float[] mine, float[] other) {
        this.max = max > 0 ? max : 1f;
        this.mine = mine != null ? mine : new float[0];
        this.other = other != null ? other : new float[0];
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The axis count is the longer array's length. Fewer than three axes draws nothing.
        int count = Math.max(mine.length, other.length);
        if (count < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // 90% of half the smaller side leaves a margin around the outer ring.
        float radius = Math.min(cx, cy) * 0.9f;
        // Four rings are drawn at quarter steps of the radius; for example, radius 100 gives rings
        // of 25, 50, 75 and 100.
        for (int ring = 1; ring <= 4; ring++) {
            polygon(count, cx, cy, radius * ring / 4f, null);
            canvas.drawPath(path, webPaint);
        }
        for (int i = 0; i < count; i++) {
            double angle = angle(i, count);
            canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), webPaint);
        }
        // A series whose length differs from count is left out, so with arrays of different
        // lengths only the longer one is drawn.
        if (other.length == count) {
            polygon(count, cx, cy, radius, other);
            canvas.drawPath(path, otherPaint);
        }
        if (mine.length == count) {
            polygon(count, cx, cy, radius, mine);
            canvas.drawPath(path, minePaint);
        }
    }

    /**
     * The first axis points up at -π/2, and with y growing downward the rest go clockwise; five
     * axes are 72° apart.
     */
    private static double angle(int i, int count) {
        return -Math.PI / 2 + 2 * Math.PI * i / count;
    }

    private void polygon(int count, float cx, float cy, float radius, float[] values) {
        path.reset();
        for (int i = 0; i < count; i++) {
            // A null values array draws the regular ring shape. Otherwise each value is clamped to
            // 0..1 of max: with max 10 and radius 100, a value of 7 lands at 70, 12 lands at the
            // rim, and a negative value lands at the centre.
            float r = values == null ? radius : radius * Math.max(0f, Math.min(1f, values[i] / max));
            double angle = angle(i, count);
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        // Closing the path joins the last point back to the first, so the shape can be filled.
        path.close();
    }
}
