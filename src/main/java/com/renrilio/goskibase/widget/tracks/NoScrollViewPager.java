/*
 * ViewPager that, while on the first page, keeps drag moves away from its own paging unless the
 * drag began within 30 dp of the right screen edge; on other pages and for other actions it
 * intercepts as usual.
 */
package com.renrilio.goskibase.widget.tracks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DeviceUtils;

/**
 * ViewPager that, on the first page, only intercepts drags that started near the right screen edge.
 */
public class NoScrollViewPager extends ViewPager {

    private float startX;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            // 0 is MotionEvent.ACTION_DOWN; the start position is saved for the later move checks.
            case 0:
                startX = ev.getX();
                break;
            // 2 is ACTION_MOVE; with a screen width of 1080 px and 30 dp equal to 90 px, a drag
            // starting at any x below 990 returns false and stays with the children.
            case 2:
                ev.getX();
                if (getCurrentItem() == 0 && startX < DeviceUtils.getScreenWidth(getContext()) - CommonUtils.dp2px(getContext(), 30.0F)){
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }
}
