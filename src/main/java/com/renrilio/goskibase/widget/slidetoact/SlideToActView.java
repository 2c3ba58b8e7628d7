/*
 * Keeps all of its state in position. Touch handling moves position, onDraw reads it to place the
 * knob and fade the label, and slideBack animates it back to 0. A gesture is only taken on when
 * ACTION_DOWN lands on the knob. After that, moves are measured relative to the press, and the
 * release decides whether the slide counts as complete.
 */
package com.renrilio.goskibase.widget.slidetoact;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * "Slide to unlock" bar: a rounded track with a round knob at its left end. Dragging the knob to
 * the right end completes the slide and tells the OnSlideCompleteListener; letting go earlier, or
 * after completing, slides the knob back.
 */
public class SlideToActView extends View {

    public interface OnSlideCompleteListener {
        void onSlideComplete(SlideToActView view);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    /**
     * The label is drawn centred on the track and fades out as the knob moves right.
     */
    private String text = "滑动解锁";
    /** Knob travel done, 0 (left) to 1 (right end). */
    private float position;
    /**
     * downX and downPosition record where the press was and where the knob was at that moment.
     * Moves are applied relative to them, so the knob keeps its offset under the finger.
     */
    private float downX;
    private float downPosition;
    /**
     * True only for a gesture that began on the knob. The move and release handling below check it
     * first.
     */
    private boolean dragging;
    private OnSlideCompleteListener listener;

    public SlideToActView(Context context) {
        this(context, null);
    }

    public SlideToActView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#FF2E9BFF"));
        knobPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnSlideCompleteListener(OnSlideCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (56 * getResources().getDisplayMetrics().density);
        // The width is taken as the spec's size whatever its mode. The height is 56 dp, resolved
        // against the spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float knobRadius() {
        // The knob is 85% of half the height, so a rim of track shows around it.
        return getHeight() / 2f * 0.85f;
    }

    private float travel() {
        // The knob centre moves from h/2 to width - h/2, a distance of width - height. The floor
        // of 1 keeps the division in onTouchEvent from hitting zero when the view is no wider than
        // it is tall. For example, 300 by 56 gives 244.
        return Math.max(1f, getWidth() - getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        track.set(0, 0, getWidth(), h);
        canvas.drawRoundRect(track, h / 2, h / 2, trackPaint);
        // The label is fully opaque at position 0 and gone at 1. Position 0.5 gives alpha 127.
        textPaint.setAlpha((int) (255 * (1 - position)));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their mean centres the text
        // around h / 2.
        canvas.drawText(text, getWidth() / 2f, h / 2 - (fm.ascent + fm.descent) / 2, textPaint);
        canvas.drawCircle(h / 2 + travel() * position, h / 2, knobRadius(), knobPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float knobX = getHeight() / 2f + travel() * position;
                // The hit test is horizontal only: the press must be within half the height of the
                // knob centre.
                dragging = Math.abs(event.getX() - knobX) <= getHeight() / 2f;
                downX = event.getX();
                downPosition = position;
                if (dragging && getParent() != null) {
                    // Keeps a scrolling parent from taking the gesture over during the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning false for a press that misses the knob means the rest of that gesture
                // is not delivered here.
                return dragging;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // The finger's travel is turned into a fraction of travel() and clamped to
                    // 0..1. For example, with travel 244, a move of 122 px from position 0 gives
                    // 0.5.
                    position = Math.max(0f, Math.min(1f, downPosition + (event.getX() - downX) / travel()));
                    invalidate();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // 95% counts as done, and only for ACTION_UP, so a cancelled gesture never
                    // completes. The knob is snapped to 1 before the listener runs.
                    if (position >= 0.95f && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        position = 1f;
                        invalidate();
                        if (listener != null) {
                            listener.onSlideComplete(this);
                        }
                    }
                    // The knob always slides home after a drag, completed or not; after completion
                    // it starts from 1.
                    slideBack();
                    // A drag that was handled also counts as a click, so click listeners and
                    // accessibility see it.
                    performClick();
                }
                // ACTION_UP and ACTION_CANCEL are claimed even when no drag was in progress.
                return true;
            default:
                return dragging;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void slideBack() {
        // Each call starts a new 250 ms animation from the current position to 0.
        ValueAnimator animator = ValueAnimator.ofFloat(position, 0f);
        animator.setDuration(250);
        animator.addUpdateListener(a -> {
            position = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }
}
