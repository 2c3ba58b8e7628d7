/*
 * Wraps ViewPager touch handling so that a bad pointer index only drops that event instead of
 * crashing.
 */
package com.renrilio.goskibase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for pages with pinch-zoomable photos. A pinch that ends with another finger can hand
 * the pager a pointer index it no longer tracks, which ViewPager answers with an
 * IllegalArgumentException; such events are dropped here instead of crashing.
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Returning false on the exception means the pager does not take over the gesture, so
            // the child photo view keeps receiving it.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // The failing event is reported as not handled and skipped; later events are processed
            // normally.
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
