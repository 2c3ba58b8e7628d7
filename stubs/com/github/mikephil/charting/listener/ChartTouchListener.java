// Stand-in for MPAndroidChart (not served by the registry): turns touches on a chart into taps
// (highlight), drags (move a zoomed chart, or highlight along the finger), pinch and double-tap
// zoom, flings and the deceleration after a drag, and reports each gesture to the chart's
// OnChartGestureListener.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.highlight.Highlight;

public class ChartTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    public enum ChartGesture {
        NONE, DRAG, PINCH_ZOOM, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_HIGHLIGHT_DRAG = 2;
    private static final int MODE_PINCH = 3;
    /** Share of the speed kept per second-fraction step of the deceleration. */
    private static final float DECELERATION_FRICTION = 0.9f;

    private final BarLineChartBase mChart;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private ChartGesture mLastGesture = ChartGesture.NONE;
    private int mTouchMode = MODE_NONE;
    private Highlight mLastHighlighted;
    private float mLastX;
    private float mLastY;
    private float mDownX;
    private float mDownY;
    private MotionEvent mCurrentEvent;
    private VelocityTracker mVelocityTracker;
    private float mDecelerationVelocityX;
    private float mDecelerationVelocityY;
    private long mDecelerationLastTime;

    public ChartTouchListener(BarLineChartBase chart) {
        mChart = chart;
        mGestureDetector = new GestureDetector(chart.getContext(), this);
        mScaleDetector = new ScaleGestureDetector(chart.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scaleX = mChart.isScaleXEnabled() ? factor : 1f;
                float scaleY = mChart.isScaleYEnabled() ? factor : 1f;
                mChart.zoom(scaleX, scaleY, detector.getFocusX(), detector.getFocusY());
                mLastGesture = ChartGesture.PINCH_ZOOM;
                OnChartGestureListener listener = mChart.getOnChartGestureListener();
                if (listener != null) {
                    listener.onChartScale(mCurrentEvent, scaleX, scaleY);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mCurrentEvent = event;
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        if (mTouchMode == MODE_NONE) {
            mGestureDetector.onTouchEvent(event);
        }
        if (mChart.isScaleXEnabled() || mChart.isScaleYEnabled()) {
            mScaleDetector.onTouchEvent(event);
        }
        OnChartGestureListener listener = mChart.getOnChartGestureListener();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onChartGestureStart(event, mLastGesture);
                }
                stopDeceleration();
                mDownX = mLastX = event.getX();
                mDownY = mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (mChart.isScaleXEnabled() || mChart.isScaleYEnabled()) {
                    mTouchMode = MODE_PINCH;
                    disallowParentIntercept(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchMode == MODE_DRAG) {
                    float dx = event.getX() - mLastX;
                    float dy = event.getY() - mLastY;
                    mChart.translate(dx, dy);
                    if (listener != null) {
                        listener.onChartTranslate(event, dx, dy);
                    }
                } else if (mTouchMode == MODE_HIGHLIGHT_DRAG) {
                    performHighlight(mChart.getHighlightByTouchPoint(event.getX(), event.getY()), false);
                } else if (mTouchMode == MODE_NONE && mChart.isDragEnabled()) {
                    float slop = ViewConfiguration.get(mChart.getContext()).getScaledTouchSlop();
                    if (Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > slop) {
                        mLastGesture = ChartGesture.DRAG;
                        // A fully zoomed-out chart always switches to highlighting here. The
                        // library still pans when the chart has a drag offset, and it highlights
                        // along the finger only when highlight-per-drag is enabled.
                        mTouchMode = mChart.isFullyZoomedOut() ? MODE_HIGHLIGHT_DRAG : MODE_DRAG;
                        disallowParentIntercept(true);
                    }
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (mTouchMode == MODE_DRAG && mChart.isDragDecelerationEnabled()) {
                    mVelocityTracker.computeCurrentVelocity(1000,
                            ViewConfiguration.get(mChart.getContext()).getScaledMaximumFlingVelocity());
                    float minimum = ViewConfiguration.get(mChart.getContext()).getScaledMinimumFlingVelocity();
                    float vx = mVelocityTracker.getXVelocity();
                    float vy = mVelocityTracker.getYVelocity();
                    if (Math.abs(vx) > minimum || Math.abs(vy) > minimum) {
                        mDecelerationVelocityX = vx;
                        mDecelerationVelocityY = vy;
                        mDecelerationLastTime = AnimationUtils.currentAnimationTimeMillis();
                        mChart.postInvalidateOnAnimation();
                    }
                }
                endTouch(event, listener);
                break;
            case MotionEvent.ACTION_CANCEL:
                endTouch(event, listener);
                break;
            default:
                break;
        }
        mCurrentEvent = null;
        return true;
    }

    private void endTouch(MotionEvent event, OnChartGestureListener listener) {
        mTouchMode = MODE_NONE;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        disallowParentIntercept(false);
        if (listener != null) {
            listener.onChartGestureEnd(event, mLastGesture);
        }
    }

    /** Keeps (or stops keeping) scrolling parents from taking over the gesture. */
    private void disallowParentIntercept(boolean disallow) {
        if (mChart.getParent() != null) {
            mChart.getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }

    /** Highlights h, or clears the highlight when h is null or already highlighted (for a tap). */
    private void performHighlight(Highlight h, boolean toggle) {
        if (h == null || (toggle && h.equalTo(mLastHighlighted))) {
            mChart.highlightValue(null, true);
            mLastHighlighted = null;
        } else if (!h.equalTo(mLastHighlighted) || !toggle) {
            if (!h.equalTo(mChart.getHighlighted())) {
                mChart.highlightValue(h, true);
            }
            mLastHighlighted = h;
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mLastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener listener = mChart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartSingleTapped(e);
        }
        // Always highlights here; the library skips the highlight and returns false when
        // highlight-per-tap is disabled on the chart.
        performHighlight(mChart.getHighlightByTouchPoint(e.getX(), e.getY()), true);
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        mLastGesture = ChartGesture.DOUBLE_TAP;
        OnChartGestureListener listener = mChart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartDoubleTapped(e);
        }
        // Zooms whenever scaling is on. The library also requires double-tap-to-zoom to be enabled
        // and the chart data to have entries.
        if (mChart.isScaleXEnabled() || mChart.isScaleYEnabled()) {
            mChart.zoom(mChart.isScaleXEnabled() ? 1.4f : 1f, mChart.isScaleYEnabled() ? 1.4f : 1f, e.getX(), e.getY());
        }
        return super.onDoubleTap(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        mLastGesture = ChartGesture.LONG_PRESS;
        OnChartGestureListener listener = mChart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartLongPressed(e);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        mLastGesture = ChartGesture.FLING;
        OnChartGestureListener listener = mChart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartFling(e1, e2, velocityX, velocityY);
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    private void stopDeceleration() {
        mDecelerationVelocityX = 0f;
        mDecelerationVelocityY = 0f;
    }

    /** One step of the slide after a drag; the chart calls it from computeScroll. */
    public void computeScroll() {
        if (mDecelerationVelocityX == 0f && mDecelerationVelocityY == 0f) {
            return;
        }
        long now = AnimationUtils.currentAnimationTimeMillis();
        float seconds = (now - mDecelerationLastTime) / 1000f;
        mDecelerationVelocityX *= DECELERATION_FRICTION;
        mDecelerationVelocityY *= DECELERATION_FRICTION;
        boolean moved = mChart.translate(mDecelerationVelocityX * seconds, mDecelerationVelocityY * seconds);
        mDecelerationLastTime = now;
        if (moved && (Math.abs(mDecelerationVelocityX) >= 0.01f || Math.abs(mDecelerationVelocityY) >= 0.01f)) {
            mChart.postInvalidateOnAnimation();
        } else {
            stopDeceleration();
        }
    }
}
