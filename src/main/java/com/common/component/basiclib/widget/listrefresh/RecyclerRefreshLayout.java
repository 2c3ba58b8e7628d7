/*
 * Lays out one content child over the padded area and a refresh view parked just above its top,
 * then moves both with translationY instead of relayout. One value, currentOffset, drives
 * everything: applyOffset sets it and derives the content's shift, the refresh view's position,
 * fade and visibility, and whether the wheel spins. Touches and nested scrolls both become an
 * offset through moveSpinner while the finger is down and finishSpinner on release.
 * animateOffsetTo eases the offset to rest at refreshTargetOffset or back to zero. setRefreshing
 * uses the same animation, and only a release by the user calls the listener, once the opening
 * animation ends.
 */
package com.common.component.basiclib.widget.listrefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.component.basiclib.widget.ProgressWheel;

/**
 * Pull-to-refresh container used like SwipeRefreshLayout: its content (the one child from the
 * layout) slides down as the user pulls past the top of it, revealing a refresh view above it.
 * Released far enough, the layout stays open and refreshing and calls the OnRefreshListener until
 * setRefreshing(false). The refresh view is a spinning {@link ProgressWheel} unless
 * setRefreshView gives another; it is visible only while the content is pulled down or
 * refreshing. Pulls reach the layout either as touches on a content that cannot scroll further up
 * or as nested scrolls from a nested-scrolling content such as a RecyclerView.
 */
public class RecyclerRefreshLayout extends ViewGroup {

    /**
     * The content moves half as far as the finger; the same factor turns finger distance into
     * offset and back.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final int INVALID_POINTER = -1;
    private static final long ANIMATE_DURATION_MS = 300;

    private View target;
    private View refreshView;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;

    private boolean refreshing;
    /**
     * How far the content is pulled down at the moment, in pixels.
     */
    private float currentOffset;
    /**
     * Pull distance at which a release starts a refresh, and where the content rests meanwhile.
     */
    private final float refreshTargetOffset;
    /**
     * Upper limit of the pull, twice the refresh distance; dragging further leaves the content
     * where it is.
     */
    private final float maxDragOffset;
    /**
     * Only one offset animation runs at a time; a new animation or a drag cancels the running one.
     */
    private ValueAnimator offsetAnimator;

    private final int touchSlop;
    /**
     * The finger being followed, whether it has passed the slop, where it went down, and the
     * finger position that counts as zero pull.
     */
    private int activePointerId = INVALID_POINTER;
    private boolean beingDragged;
    private float initialDownY;
    private float initialMotionY;

    /**
     * totalUnconsumed is the downward nested scroll the content could not take, in pixels before
     * DRAG_RATE; the arrays are reused for calls to this layout's own nested-scrolling parent.
     */
    private boolean nestedScrollInProgress;
    private float totalUnconsumed;
    private final int[] parentScrollConsumed = new int[2];
    private final int[] parentOffsetInWindow = new int[2];

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshTargetOffset = dp(64);
        // With 64dp, a release at 64dp of offset or more, which takes 128dp of finger travel,
        // starts a refresh, and the pull stops at 128dp of offset.
        maxDragOffset = refreshTargetOffset * 2;
        // Without this flag getChildDrawingOrder is never consulted.
        setChildrenDrawingOrderEnabled(true);
        int wheelSize = (int) dp(36);
        // The default refresh view is an ordinary child, so ensureTarget skips it when it looks
        // for the content.
        setRefreshView(new ProgressWheel(context), new LayoutParams(wheelSize, wheelSize));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Replaces the view shown above the content while it is pulled down or refreshing.
     */
    public void setRefreshView(View view, ViewGroup.LayoutParams params) {
        // Passing null or the current view changes nothing.
        if (view == null || view == refreshView) {
            return;
        }
        if (refreshView != null) {
            // The old wheel is stopped before removal so its frame loop ends.
            stopIndicator();
            removeView(refreshView);
        }
        refreshView = view;
        addView(view, params);
        // The new view takes the current pull at once; its height stays 0 until layout, which
        // applies the offset again.
        applyOffset(currentOffset);
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Opens the layout and shows the refresh view spinning, or closes it. Unlike a pull by the
     * user, this does not call the OnRefreshListener.
     */
    public void setRefreshing(boolean refreshing) {
        setRefreshing(refreshing, false);
    }

    private void setRefreshing(boolean refreshing, boolean notify) {
        // A call with the state already set does nothing, so a running animation is not restarted.
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        if (refreshing) {
            // The listener runs only after the content reaches its rest position; an animation
            // cancelled on the way never calls it.
            animateOffsetTo(refreshTargetOffset, () -> {
                if (notify && onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
            });
        } else {
            animateOffsetTo(0f, null);
        }
    }

    private void startIndicator() {
        // Only a ProgressWheel is animated; any other refresh view just moves and fades.
        if (refreshView instanceof ProgressWheel) {
            ((ProgressWheel) refreshView).spin();
        }
    }

    private void stopIndicator() {
        if (refreshView instanceof ProgressWheel) {
            ((ProgressWheel) refreshView).stopSpinning();
        }
    }

    /**
     * Takes the first child that is not the refresh view as the content, searching again once the
     * kept one has been removed; target stays null when no such child exists.
     */
    private void ensureTarget() {
        if (target != null && target.getParent() == this) {
            return;
        }
        target = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != refreshView) {
                target = child;
                return;
            }
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        // The refresh view is drawn last, so it stays on top of the content it slides out of.
        int refreshIndex = indexOfChild(refreshView);
        if (refreshIndex < 0) {
            return drawingPosition;
        }
        if (drawingPosition == childCount - 1) {
            return refreshIndex;
        }
        return drawingPosition >= refreshIndex ? drawingPosition + 1 : drawingPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        ensureTarget();
        if (target != null) {
            // The cast holds because checkLayoutParams accepts only MarginLayoutParams, so every
            // added child is given them.
            MarginLayoutParams lp = (MarginLayoutParams) target.getLayoutParams();
            int contentWidth = width - getPaddingLeft() - getPaddingRight() - lp.leftMargin - lp.rightMargin;
            int contentHeight = height - getPaddingTop() - getPaddingBottom() - lp.topMargin - lp.bottomMargin;
            // The content gets exactly the padded area minus its margins, with negative space
            // clamped to 0.
            target.measure(MeasureSpec.makeMeasureSpec(Math.max(contentWidth, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(contentHeight, 0), MeasureSpec.EXACTLY));
        }
        if (refreshView != null) {
            // measureChild honours the refresh view's own size, 36dp square for the default wheel.
            measureChild(refreshView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensureTarget();
        if (target != null) {
            MarginLayoutParams lp = (MarginLayoutParams) target.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            target.layout(left, top, left + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        }
        if (refreshView != null) {
            // The refresh view rests just above the top edge, hidden, and slides in with the pull.
            int width = refreshView.getMeasuredWidth();
            int height = refreshView.getMeasuredHeight();
            int left = (getWidth() - width) / 2;
            // Its bottom edge sits on the padded top, so at offset 0 it lies wholly above the
            // content.
            int top = getPaddingTop() - height;
            refreshView.layout(left, top, left + width, top + height);
        }
        // The offset is applied again now that layout has given the refresh view its height.
        applyOffset(currentOffset);
    }

    /**
     * Slides the content down by offset and brings the refresh view in: it follows the content's
     * top edge until it is fully shown, then stays centred in the gap above the content.
     */
    private void applyOffset(float offset) {
        currentOffset = offset;
        ensureTarget();
        if (target != null) {
            target.setTranslationY(offset);
        }
        if (refreshView != null) {
            float height = refreshView.getHeight();
            // For a 36px view, an offset of 20 moves it down 20; an offset of 100 moves it 36 + 32
            // = 68, putting its centre at 50, midway in the gap.
            float shown = offset <= height ? offset : height + (offset - height) / 2f;
            refreshView.setTranslationY(shown);
            // It fades in over the first refreshTargetOffset of pull and is opaque beyond that.
            refreshView.setAlpha(Math.min(1f, offset / refreshTargetOffset));
            // While refreshing it stays visible even when the offset starts from zero.
            refreshView.setVisibility(offset > 0f || refreshing ? VISIBLE : INVISIBLE);
        }
        if (offset > 0f || refreshing) {
            startIndicator();
        } else {
            stopIndicator();
        }
    }

    private void animateOffsetTo(float offset, Runnable onEnd) {
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        // Starting from the current offset lets the new animation continue from wherever a drag or
        // a cancelled animation left the content.
        offsetAnimator = ValueAnimator.ofFloat(currentOffset, offset);
        offsetAnimator.setDuration(ANIMATE_DURATION_MS);
        offsetAnimator.setInterpolator(new DecelerateInterpolator(2f));
        offsetAnimator.addUpdateListener(animation -> applyOffset((float) animation.getAnimatedValue()));
        offsetAnimator.addListener(new AnimatorListenerAdapter() {
            // cancel() also calls onAnimationEnd, so this flag keeps a cancelled animation from
            // running onEnd.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        offsetAnimator.start();
    }

    /**
     * Follows the user's pull: the content moves down by the pulled distance, up to a limit.
     */
    private void moveSpinner(float overscroll) {
        // A finger takes over from any running animation, so the two do not both change the
        // offset.
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
        }
        // Clamped to [0, maxDragOffset]: with a 64px target, an overscroll of 200 gives 128.
        applyOffset(Math.max(0f, Math.min(overscroll, maxDragOffset)));
    }

    /**
     * Ends a pull: far enough starts a refresh, anything less slides the content back.
     */
    private void finishSpinner(float overscroll) {
        // At or past the target the layout opens and notifies the listener; anything less closes
        // it again.
        if (overscroll >= refreshTargetOffset) {
            setRefreshing(true, true);
        } else {
            animateOffsetTo(0f, null);
        }
    }

    private boolean canChildScrollUp() {
        // True while the content can still scroll towards its top; the gesture is then left to the
        // content.
        return target != null && target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureTarget();
        // Touch pulls are ignored while refreshing, while a nested scroll owns the gesture, or
        // while the content can still scroll up.
        if (!isEnabled() || refreshing || nestedScrollInProgress || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                beingDragged = false;
                initialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                // The followed finger may be missing from this event; nothing is done then.
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }
                startDragging(ev.getY(index));
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                activePointerId = INVALID_POINTER;
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the content once the finger has moved
        // down past the slop.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ensureTarget();
        if (!isEnabled() || refreshing || nestedScrollInProgress || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                beingDragged = false;
                initialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }
                float y = ev.getY(index);
                startDragging(y);
                if (beingDragged) {
                    // A finger 100px below initialMotionY gives an offset of 50.
                    float overscroll = (y - initialMotionY) * DRAG_RATE;
                    // Moving back above the starting point closes the pull and releases the event.
                    if (overscroll <= 0f) {
                        moveSpinner(0f);
                        return false;
                    }
                    moveSpinner(overscroll);
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                int index = ev.getActionIndex();
                activePointerId = ev.getPointerId(index);
                // The new finger takes over from where the pull is now.
                initialMotionY = ev.getY(index) - currentOffset / DRAG_RATE;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_UP: {
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }
                if (beingDragged) {
                    beingDragged = false;
                    // The release position decides between refreshing and closing.
                    finishSpinner((ev.getY(index) - initialMotionY) * DRAG_RATE);
                }
                activePointerId = INVALID_POINTER;
                return false;
            }
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    // A cancelled gesture has no release point, so the current offset decides.
                    finishSpinner(currentOffset);
                }
                activePointerId = INVALID_POINTER;
                return false;
            default:
                break;
        }
        // Consuming the event keeps the rest of the gesture coming here.
        return true;
    }

    private void startDragging(float y) {
        if (!beingDragged && y - initialDownY > touchSlop) {
            // Zero is placed at the slop edge, not the down point, so the pull starts at 0 instead
            // of jumping by the slop.
            initialMotionY = initialDownY + touchSlop;
            beingDragged = true;
        }
    }

    private void onSecondaryPointerUp(MotionEvent ev) {
        int index = ev.getActionIndex();
        if (ev.getPointerId(index) == activePointerId) {
            // The remaining finger, at index 1 or 0, is rebased to the current offset, just as on
            // pointer down.
            int newIndex = index == 0 ? 1 : 0;
            activePointerId = ev.getPointerId(newIndex);
            initialMotionY = ev.getY(newIndex) - currentOffset / DRAG_RATE;
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // A content without nested scrolling would otherwise block every pull once it starts
        // scrolling; such requests are ignored, as SwipeRefreshLayout does.
        if (target != null && !target.isNestedScrollingEnabled()) {
            return;
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    // Nested scrolling: the layout is a parent of a nested-scrolling content, and passes the
    // scroll on to its own nested-scrolling parent when setNestedScrollingEnabled(true).

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Only vertical nested scrolls are accepted, and none while refreshing.
        return isEnabled() && !refreshing && (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        super.onNestedScrollAccepted(child, target, axes);
        // This layout joins its own parent's nested scroll so the parent can share the scroll;
        // each gesture starts from zero unconsumed.
        startNestedScroll(axes & SCROLL_AXIS_VERTICAL);
        totalUnconsumed = 0f;
        nestedScrollInProgress = true;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // While the content is pulled down, scrolling up first closes the pull.
        if (dy > 0 && totalUnconsumed > 0f) {
            if (dy > totalUnconsumed) {
                consumed[1] = (int) totalUnconsumed;
                totalUnconsumed = 0f;
            } else {
                consumed[1] = dy;
                totalUnconsumed -= dy;
            }
            moveSpinner(totalUnconsumed * DRAG_RATE);
        }
        int[] parentConsumed = parentScrollConsumed;
        // What is left is offered to the outer parent first, and what it takes is added to
        // consumed.
        if (dispatchNestedPreScroll(dx - consumed[0], dy - consumed[1], parentConsumed, null)) {
            consumed[0] += parentConsumed[0];
            consumed[1] += parentConsumed[1];
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, parentOffsetInWindow);
        // What neither the content nor the outer parent took, pulling down at the top, becomes
        // the pull.
        int dy = dyUnconsumed + parentOffsetInWindow[1];
        // A negative dy is a downward pull, and it counts only while the content is at its top.
        if (dy < 0 && !canChildScrollUp()) {
            totalUnconsumed += Math.abs(dy);
            moveSpinner(totalUnconsumed * DRAG_RATE);
        }
    }

    @Override
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);
        nestedScrollInProgress = false;
        // Releasing a nested pull uses the same finishSpinner threshold as a touch release.
        if (totalUnconsumed > 0f) {
            finishSpinner(totalUnconsumed * DRAG_RATE);
            totalUnconsumed = 0f;
        }
        stopNestedScroll();
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Flings pass on unchanged to the outer parent.
        return dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (offsetAnimator != null) {
            // end() jumps to the final offset and runs the end callback, so a refresh started by a
            // pull still notifies even when the view leaves the window mid-animation.
            offsetAnimator.end();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children without layout parameters fill the layout.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Other parameters, such as the wheel's, are converted so every child carries margins for
        // onMeasure and onLayout.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
