/*
 * Extends the AndroidX drawer so that, once setDrawLayoutCanTouche(false) is called, a rightward,
 * mostly horizontal drag is taken over by this layout and reported through SideEdgeCallback. Down
 * positions recorded in onInterceptTouchEvent are compared with each move. Other events go to the
 * superclass, and an IllegalArgumentException from the superclass touch handling is treated as
 * "not handled".
 */
package com.renrilio.goskibase.widget.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrilio.goskibase.callback.SideEdgeCallback;

public class DrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {

    /**
     * While true, the default, every move event returns false before reaching the superclass, so
     * moves are never intercepted.
     */
    private boolean canTouch = true;
    private int touchSlop;
    private float downY;
    private float downX;
    private SideEdgeCallback showSideListener;

    public DrawerLayout(@NonNull Context context) {
        this(context, null);
    }

    public DrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent event) {
        try {
            float eventX = event.getX();
            float eventY = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = eventX;
                    downY = eventY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (canTouch) {
                        return false;
                    }
                    // Signed, so only rightward drags can pass the check below; moveY is absolute.
                    int moveX = (int) (eventX - downX);
                    int moveY = (int) Math.abs(eventY - downY);
                    boolean isParent = false;
                    if (moveX > touchSlop && (moveX * moveX + moveY * moveY) > (touchSlop * touchSlop)) {
                        isParent = true;
                    }
                    if (isParent) {
                        // With touchSlop 16, a drag of 100 right and 20 down is intercepted (100 >
                        // 80); with 30 down it is not (100 < 120) and false is returned.
                        if (Math.abs(moveX) > 4 * moveY) {
                            if (showSideListener != null) {
                                showSideListener.showSideEdge();
                            }
                            return true;
                        }
                        return false;
                    }
                // A move that has not passed the slop falls through here and reaches the
                // superclass.
                default:
                    break;
            }
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException exception) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException exception) {
            return false;
        }
    }

    public void setDrawLayoutCanTouche(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public void setShowSideListener(SideEdgeCallback sideListener) {
        this.showSideListener = sideListener;
    }
}
