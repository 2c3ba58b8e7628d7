/*
 * Extends ViewPager with a switch that turns off all paging and with a tap callback. While
 * scrollable, each touch it handles asks the parent not to intercept, and an up event near the
 * down point is reported to the OnSingleTouchListener before normal handling. While not
 * scrollable, it neither intercepts nor consumes touches.
 */
package com.renrilio.goskibase.widget.cycleviewplayer;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class BaseViewPager extends ViewPager {
    private OnSingleTouchListener singleTouchListener;

    /**
     * Down position and latest touch position, compared on ACTION_UP to tell a tap from a drag.
     */
    private PointF downPoint = new PointF();
    private PointF currentPoint = new PointF();
    private boolean scrollable = true;

    private void notifySingleTouch() {
        if (singleTouchListener != null) {
            singleTouchListener.onSingleTouch(this);
        }
    }

    public BaseViewPager(Context context) {
        super(context);
    }

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off, returning false leaves every touch to the child pages.
        return scrollable ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollable) {
            currentPoint.x = ev.getX();
            currentPoint.y = ev.getY();
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downPoint.x = ev.getX();
                downPoint.y = ev.getY();
                // Asked on down so that an enclosing scroller does not take over the gesture
                // before the pager starts dragging.
                super.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                //一旦viewpager接收事件就不允许父容器拦截
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                // An up event within 10px of the down point on both axes counts as a tap. It is
                // still passed on to ViewPager's own handling so any caught scroll is finished.
                if (downPoint.x < currentPoint.x + 10 && downPoint.x > currentPoint.x - 10 && downPoint.y < currentPoint.y + 10 && downPoint.y > currentPoint.y - 10) {
                    // For example, a down at (100,50) and an up at (108,45) differ by 8 and 5, so
                    // this fires; an up at (110,50) differs by exactly 10 and does not.
                    notifySingleTouch();
                    return super.onTouchEvent(ev);
                }
                //一旦viewpager接收事件就不允许父容器拦截
                getParent().requestDisallowInterceptTouchEvent(true);
            }

            return super.onTouchEvent(ev);
        }
        // Not consumed, so with scrolling off the touch goes back to the parent.
        return false;
    }

    public interface OnSingleTouchListener {
        public void onSingleTouch(View view);
    }

    public void setOnSingleTouchListener(OnSingleTouchListener listener) {
        this.singleTouchListener = listener;
    }

    /**
     * Read on every touch, so a change applies from the next event.
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
