/*
 * Draws an indeterminate spinner: an optional full rim plus an arc that rotates while it lengthens
 * and shortens. The constructor reads size, colours, speed and start state from attributes.
 * onMeasure asks for the circle's diameter plus padding, and onSizeChanged fits the circle into
 * the content box. onDraw advances the animation by the real time since the previous frame. While
 * spinning, each onDraw posts the next frame, so the loop lasts only as long as frames keep being
 * drawn; spin and stopSpinning just flip the flag and request a redraw.
 */
package com.common.component.basiclib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.common.component.basiclib.R;

/**
 * Indeterminate progress indicator: an arc that spins round a circle while it grows and shrinks.
 * It is still until spin() (or the pw_spin attribute) starts it, and stopSpinning() stops it.
 */
public class ProgressWheel extends View {

    /**
     * Shortest and longest arc in degrees; the sweep moves from one to the other and back once per
     * SWEEP_CYCLE_MS.
     */
    private static final float MIN_SWEEP = 16f;
    private static final float MAX_SWEEP = 270f;
    /**
     * Time of one grow-and-shrink cycle of the arc, in milliseconds.
     */
    private static final float SWEEP_CYCLE_MS = 1400f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();

    /**
     * Pixel sizes read once in the constructor; circleRadius only caps the drawn radius, and
     * fillRadius ignores it to fill the content box.
     */
    private int circleRadius;
    private int barWidth;
    private int rimWidth;
    private boolean fillRadius;
    /**
     * Rotation speed in degrees per second.
     */
    private float spinSpeed;

    private boolean spinning;
    /**
     * Uptime of the previous frame; onDraw measures each step from it, so it is reset whenever the
     * animation restarts.
     */
    private long lastTimeAnimated;
    /**
     * Animation state carried between frames: rotation in degrees and position within the sweep
     * cycle in milliseconds, both wrapped by modulo.
     */
    private float startAngle;
    private float cycleTime;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel, defStyleAttr, 0);
        try {
            circleRadius = a.getDimensionPixelSize(R.styleable.ProgressWheel_pw_circle_radius, dp(20));
            barWidth = a.getDimensionPixelSize(R.styleable.ProgressWheel_pw_bar_width, dp(3));
            rimWidth = a.getDimensionPixelSize(R.styleable.ProgressWheel_pw_rim_width, dp(3));
            fillRadius = a.getBoolean(R.styleable.ProgressWheel_pw_fill_radius, false);
            spinSpeed = a.getFloat(R.styleable.ProgressWheel_pw_spin_speed, 270f);
            barPaint.setColor(a.getColor(R.styleable.ProgressWheel_pw_bar_color, 0xFF5588FF));
            rimPaint.setColor(a.getColor(R.styleable.ProgressWheel_pw_rim_color, 0x00FFFFFF));
            spinning = a.getBoolean(R.styleable.ProgressWheel_pw_spin, false);
        } finally {
            a.recycle();
        }
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setStrokeWidth(barWidth);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(rimWidth);
        // The clock starts now, so a wheel spinning from the pw_spin attribute does not jump on
        // its first frame.
        lastTimeAnimated = SystemClock.uptimeMillis();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Starts the arc spinning; it keeps spinning until stopSpinning().
     */
    public void spin() {
        // The clock is reset only when the wheel was stopped; otherwise the whole stopped period
        // would count as one step and the arc would jump.
        if (!spinning) {
            spinning = true;
            lastTimeAnimated = SystemClock.uptimeMillis();
        }
        invalidate();
    }

    public void stopSpinning() {
        spinning = false;
        invalidate();
    }

    public boolean isSpinning() {
        return spinning;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wanted size is the diameter plus one bar width, leaving half the stroke on each side; a
        // 20dp radius and 3dp bar give 43dp plus padding, which resolveSize may cut down.
        int size = circleRadius * 2 + barWidth;
        int width = resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int contentWidth = w - getPaddingLeft() - getPaddingRight();
        int contentHeight = h - getPaddingTop() - getPaddingBottom();
        float centerX = getPaddingLeft() + contentWidth / 2f;
        float centerY = getPaddingTop() + contentHeight / 2f;
        // The stroke is centred on the circle, so half of the widest stroke must fit inside.
        float inset = Math.max(barWidth, rimWidth) / 2f;
        // Without fillRadius, a 100x60 content box with a 4px widest stroke gives
        // min(circleRadius, 30 - 2) = at most 28.
        float radius = fillRadius
                ? Math.min(contentWidth, contentHeight) / 2f - inset
                : Math.min(circleRadius, Math.min(contentWidth, contentHeight) / 2f - inset);
        // A view smaller than the stroke would give a negative radius, so it is clamped to an
        // empty circle.
        radius = Math.max(radius, 0f);
        circleBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rimPaint.getAlpha() > 0) {
            canvas.drawArc(circleBounds, 0f, 360f, false, rimPaint);
        }
        if (!spinning) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // Stepping by elapsed time keeps the speed independent of frame rate: at 270 degrees per
        // second, a 16 ms frame turns the arc 4.32 degrees.
        float elapsed = now - lastTimeAnimated;
        lastTimeAnimated = now;
        startAngle = (startAngle + spinSpeed * elapsed / 1000f) % 360f;
        cycleTime = (cycleTime + elapsed) % SWEEP_CYCLE_MS;
        // The sweep eases from the shortest to the longest arc and back once per cycle.
        float fraction = (float) (1 - Math.cos(2 * Math.PI * cycleTime / SWEEP_CYCLE_MS)) / 2f;
        // At cycleTime 0 the fraction is 0 and the sweep 16; halfway, at 700 ms, the cosine is -1,
        // so the fraction is 1 and the sweep 270.
        float sweep = MIN_SWEEP + fraction * (MAX_SWEEP - MIN_SWEEP);
        // Subtracting 90 starts the rotation at the top, since angle zero on a Canvas points
        // right.
        canvas.drawArc(circleBounds, startAngle - 90f, sweep, false, barPaint);
        // Requesting the next frame from inside onDraw keeps the loop going; once spinning is
        // false, onDraw returns before this line and the loop ends.
        postInvalidateOnAnimation();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            // Restarts the clock, so the arc does not jump by the time it was hidden.
            lastTimeAnimated = SystemClock.uptimeMillis();
        }
    }
}
