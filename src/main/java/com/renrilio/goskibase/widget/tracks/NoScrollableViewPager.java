package com.renrilio.goskibase.widget.tracks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that never pages on touch; touches are only consumed while the sliding flag is set.
 *
 */
public class NoScrollableViewPager extends ViewPager {

    private boolean slidingEnabled = false;

    public NoScrollableViewPager(Context context) {
        super(context);
    }

    public NoScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When sliding is enabled, every touch is intercepted and swallowed without reaching
     * ViewPager's own handling, so pages never move by touch in either state.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (slidingEnabled) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (slidingEnabled) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Sets whether this view pager intercepts and consumes touch events.
     *
     * @param slidingEnabled whether touch events are consumed
     */
    public void setSlidingEnable(boolean slidingEnabled) {
        this.slidingEnabled = slidingEnabled;
    }
}
