/*
 * Keeps the switch state in on, and keeps fraction, the drawn thumb position, following it. A
 * state change from a tap or from code goes through setSwitchState, which stores the state, calls
 * animateThumb to move fraction toward 0 or 1, and then tells the listener if asked. onDraw reads
 * only fraction, so the track colour and the thumb place stay in step during the slide. The
 * constructor registers the view as its own click listener, so a later setOnClickListener call on
 * it replaces the tap handling.
 */
package com.renrilio.goskibase.widget.setting;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a round thumb that slides across. A tap (when
 * enabled) flips it and reports the new state to the OnSwitchStateChangeListener; setting the
 * state from code reports nothing unless setSwitchState is asked to.
 */
public class SwitchView extends View implements View.OnClickListener {

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChanged(boolean on);
    }

    /**
     * The two track colours that blend maps fraction between: fraction 0 gives COLOR_OFF and
     * fraction 1 gives COLOR_ON.
     */
    private static final int COLOR_ON = Color.parseColor("#2E9BFF");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean on;
    /** Thumb position: 0 at the left (off) to 1 at the right (on). */
    private float fraction;
    /**
     * The running slide is kept so that a new state change can cancel it first. Without that, two
     * animators would both write fraction.
     */
    private ValueAnimator animator;
    private OnSwitchStateChangeListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.listener = listener;
    }

    public boolean isOn() {
        return on;
    }

    /**
     * Sets the state without telling the listener.
     */
    public void setOn(boolean on) {
        setSwitchState(on, false);
    }

    /**
     * Sets the state, sliding the thumb when the view is shown; the listener hears of it only when
     * notify is true and the state changed.
     */
    public void setSwitchState(boolean on, boolean notify) {
        // changed is taken before on is overwritten. Setting the same state again still calls
        // animateThumb, but it only aims at the target the thumb already has.
        boolean changed = this.on != on;
        this.on = on;
        animateThumb();
        if (changed && notify && listener != null) {
            listener.onSwitchStateChanged(on);
        }
    }

    @Override
    public void onClick(View v) {
        if (isEnabled()) {
            setSwitchState(!on, true);
        }
    }

    private void animateThumb() {
        if (animator != null) {
            animator.cancel();
        }
        float target = on ? 1f : 0f;
        // When the view is not attached there is nothing to animate, so the thumb jumps straight
        // to its end.
        if (!isAttachedToWindow()) {
            fraction = target;
            invalidate();
            return;
        }
        // The slide starts from the current fraction, so reversing halfway goes back smoothly. For
        // example, switching off at fraction 0.4 animates from 0.4 to 0 over 200 ms.
        animator = ValueAnimator.ofFloat(fraction, target);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The wanted size is 50 by 30 dp plus padding, and resolveSize keeps it within the
        // parent's spec. At density 2 this asks for 100 px plus padding by 60 px plus padding.
        int width = resolveSize((int) (50 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (30 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        // Returns early when padding leaves no room, which also keeps the radius math below from
        // going negative.
        if (right <= left || height <= 0) {
            return;
        }
        track.set(left, top, right, bottom);
        paint.setColor(blend(COLOR_OFF, COLOR_ON, fraction));
        if (!isEnabled()) {
            // Alpha is set after setColor because setColor replaces alpha along with the colour.
            // The later setColor(Color.WHITE) makes the thumb opaque again.
            paint.setAlpha(128);
        }
        // A corner radius of half the height gives the track round ends.
        canvas.drawRoundRect(track, height / 2, height / 2, paint);
        // The inset is 8% of the height, leaving a rim of track around the thumb. For a height of
        // 60, inset is 4.8 and radius is 25.2.
        float inset = height * 0.08f;
        float radius = height / 2 - inset;
        // The thumb centre runs from left + height/2 to right - height/2. For example, with left
        // 0, right 100, height 60 and fraction 0.5, cx = 30 + 40 * 0.5 = 50.
        float cx = left + height / 2 + (right - left - height) * fraction;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + height / 2, radius, paint);
    }

    /**
     * Each RGB channel is interpolated in a straight line and truncated to int, and Color.rgb
     * returns an opaque colour. For example, f = 0.5 puts every channel halfway between from and
     * to.
     */
    private static int blend(int from, int to, float f) {
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.rgb(r, g, b);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Redraws so the half-transparent disabled track shows or goes away at once.
        invalidate();
    }
}
