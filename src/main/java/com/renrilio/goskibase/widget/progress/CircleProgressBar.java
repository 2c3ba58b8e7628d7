/*
 * Keeps a clamped progress value and an optional label, and redraws whenever either changes. Both
 * setters store the value and call invalidate. onDraw then reads them to size a square ring from
 * the smaller padded side, paint the full track and the progress arc with one shared paint, and
 * centre the label.
 */
package com.renrilio.goskibase.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress indicator: a grey ring with an arc swept clockwise from the top for the progress
 * (0..100) and an optional text in the middle.
 */
public class CircleProgressBar extends View {

    /**
     * One paint serves both the track and the arc. onDraw switches its colour before each drawArc,
     * so the order of the two draws decides which colour each one gets.
     */
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private String text;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        // The stroke is three density-scaled units wide, for example 6 pixels at density 2. onDraw
        // reads this width back to size the ring.
        ringPaint.setStrokeWidth(3 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text size uses scaledDensity, so it also follows the user's font scale.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Clamped to 0..100.
     */
    public void setProgress(float progress) {
        // Values outside the range are pinned: 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = ringPaint.getStrokeWidth();
        // The stroke straddles the oval's edge, so taking the whole stroke off the shorter padded
        // side keeps the ring inside the content box. A 100 by 80 view with no padding and a
        // 6-pixel stroke gives a 74-pixel oval.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        // If the view is too small to hold a ring, nothing is drawn, including the label.
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        ringPaint.setColor(Color.parseColor("#55FFFFFF"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#2E9BFF"));
        // The sweep starts at -90 degrees, which is the top, and grows clockwise: progress 25
        // sweeps 90 degrees, ending at the 3 o'clock point.
        canvas.drawArc(oval, -90, 360 * progress / 100f, false, ringPaint);
        if (text != null) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Ascent is negative, so moving the baseline by half of ascent plus descent centres
            // the glyphs on cy. With ascent -14 and descent 4, the baseline lands 5 pixels below
            // the centre.
            canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }
}
