/*
 * Swipeable card stack built on FrameLayout: an adapter supplies shares and their views, initCards
 * and setAddCount add up to three cards as children with the top card last, and layoutStack scales
 * and shifts the lower ones. Touch handling drags the last child and either snaps it back or calls
 * flyOut, which the button methods also use; when the fly-out ends, onCardGone removes the card,
 * advances topIndex, tops the stack up from below and reports to the listener. The animating flag
 * blocks touches and further fly-outs while a card leaves, and loadingMore keeps loadMoreData to
 * one request until setAddCount arrives.
 */
package com.renrilio.sharecomponent.widget.andtinder.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.renrilio.goskibase.basebean.share.ShareDat;

/**
 * A stack of swipeable share cards. The top card follows the finger; let go past a third of the
 * width and it flies off: to the right it counts as a like (priseListener), to the left as a pass
 * (loserListener). performAddAction and performOtherAction do the same from buttons. The stack
 * asks for more cards through loadMoreData when few are left, and reports noneData when the last
 * card is gone.
 */
public class CardContainer extends FrameLayout {

    /**
     * Cards shown at once; the ones under the top card are drawn a little smaller and lower.
     */
    private static final int VISIBLE_CARDS = 3;
    /**
     * When this many cards or fewer remain after a swipe, more are requested.
     */
    private static final int PRELOAD_THRESHOLD = 2;
    /**
     * Length in milliseconds of both the fly-out and the snap-back animation.
     */
    private static final long FLY_DURATION = 250;

    private ShareCardBaseProvider adapter;
    private CardContainerListener listener;
    /**
     * Index in the adapter of the card on top of the stack.
     */
    private int topIndex = 0;
    /**
     * Set when loadMoreData is requested and cleared only by setAddCount, so one page is asked for
     * at a time.
     */
    private boolean loadingMore = false;
    /**
     * True from the start of a fly-out until onCardGone; touches and further flyOut calls are
     * ignored meanwhile.
     */
    private boolean animating = false;

    private float downX;
    private float downY;
    private boolean dragging = false;
    /**
     * Distance in pixels a finger must move before a drag starts, scaled for the screen density.
     */
    private final int touchSlop;

    public CardContainer(Context context) {
        this(context, null);
    }

    public CardContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnCardContainerListener(CardContainerListener listener) {
        this.listener = listener;
    }

    public ShareCardBaseProvider getAdapter() {
        return adapter;
    }

    public void setAdapter(ShareCardBaseProvider adapter) {
        this.adapter = adapter;
        // Restarts at the first share; the views are rebuilt only when initCards is called.
        topIndex = 0;
    }

    /**
     * Builds the stack from the current position: the top card last, so it is drawn above.
     */
    public void initCards() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // Example: 5 shares and topIndex 0 give end 3, so indices 2, 1 and 0 are appended in that
        // order and index 0 ends up last, on top.
        int end = Math.min(adapter.getCount(), topIndex + VISIBLE_CARDS);
        for (int index = end - 1; index >= topIndex; index--) {
            addCardView(index, getChildCount());
        }
        layoutStack();
        // With an empty adapter, or a position already past the end, noneData is reported at once.
        if (adapter.getCount() <= topIndex && listener != null) {
            listener.noneData();
        }
    }

    /**
     * Tells the stack that count new shares were appended to the adapter: paging may continue and
     * the missing cards under the top are added.
     */
    public void setAddCount(int count) {
        // Cleared even when nothing arrived, so the next swipe near the end can ask again.
        loadingMore = false;
        if (adapter == null || count <= 0) {
            return;
        }
        // Cards currently in the stack cover topIndex .. topIndex + childCount - 1.
        int shown = getChildCount();
        int end = Math.min(adapter.getCount(), topIndex + VISIBLE_CARDS);
        // Example: topIndex 4, one card shown and 10 shares give end 7; index 5 is inserted at the
        // bottom, then index 6 below it.
        for (int index = topIndex + shown; index < end; index++) {
            // Lower cards go under the existing ones, at the bottom of the child list.
            addCardView(index, 0);
        }
        layoutStack();
    }

    /**
     * Likes the top card as a right swipe would.
     */
    public void performAddAction() {
        flyOut(true);
    }

    /**
     * Passes on the top card as a left swipe would.
     */
    public void performOtherAction() {
        flyOut(false);
    }

    private View getTopCard() {
        int count = getChildCount();
        return count > 0 ? getChildAt(count - 1) : null;
    }

    private void addCardView(int index, int childPosition) {
        // A null convertView means every card is a new view from the adapter.
        View card = adapter.getView(index, adapter.getItem(index), null, this);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = android.view.Gravity.CENTER;
        addView(card, childPosition, params);
    }

    /**
     * Scales and shifts the cards under the top one, so the stack shows its depth.
     */
    private void layoutStack() {
        int count = getChildCount();
        float step = getResources().getDisplayMetrics().density * 8;
        for (int i = 0; i < count; i++) {
            View card = getChildAt(i);
            // The last child has depth 0; with three cards the depths are 2, 1, 0, giving scales
            // 0.90, 0.95, 1.0 and downward offsets of 16 dp, 8 dp and 0.
            int depth = count - 1 - i;
            card.setScaleX(1f - depth * 0.05f);
            card.setScaleY(1f - depth * 0.05f);
            card.setTranslationY(depth * step);
            // Translation X and rotation are reset so no card keeps an offset from an earlier drag
            // or animation.
            card.setTranslationX(0);
            card.setRotation(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no card, or a card in flight, touches go to the children as usual.
        if (getTopCard() == null || animating) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                // Only a mainly horizontal move takes the gesture from the card's own clicks.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View top = getTopCard();
        if (top == null || animating) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                if (Math.abs(dx) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    top.setTranslationX(dx);
                    top.setTranslationY(event.getRawY() - downY);
                    // Tilt grows with the drag: at a width of 900 px a 450 px drag gives 10
                    // degrees; max(1, width) avoids dividing by zero before layout.
                    top.setRotation(dx / Math.max(1, getWidth()) * 20f);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moved = event.getRawX() - downX;
                // Example: at a width of 900 px the card flies only if it moved more than 300 px;
                // otherwise it animates back to the centre.
                if (dragging && Math.abs(moved) > getWidth() / 3f) {
                    flyOut(moved > 0);
                } else {
                    // The listener is cleared so that no listener left from an earlier animation
                    // on this view runs when the snap-back ends.
                    top.animate().translationX(0).translationY(0).rotation(0).setDuration(FLY_DURATION).setListener(null).start();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void flyOut(boolean toRight) {
        View top = getTopCard();
        if (top == null || animating || adapter == null) {
            return;
        }
        animating = true;
        // Before layout the width is 0, so the screen width is used instead; 1.5 times it sends
        // the card well past the edge.
        float distance = (getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels) * 1.5f;
        top.animate()
                .translationX(toRight ? distance : -distance)
                .rotation(toRight ? 20f : -20f)
                .setDuration(FLY_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        top.animate().setListener(null);
                        onCardGone(top, toRight);
                    }
                })
                .start();
    }

    private void onCardGone(View card, boolean liked) {
        // Read before topIndex advances, since the card that left is the one at the old topIndex.
        ShareDat dat = adapter.getItem(topIndex);
        removeView(card);
        topIndex++;
        animating = false;
        // The next card not yet in the stack goes in at the bottom.
        int nextIndex = topIndex + getChildCount();
        if (nextIndex < adapter.getCount() && getChildCount() < VISIBLE_CARDS) {
            addCardView(nextIndex, 0);
        }
        layoutStack();
        if (listener == null) {
            return;
        }
        if (dat != null) {
            if (liked) {
                listener.priseListener(dat);
            } else {
                listener.loserListener(dat);
            }
        }
        // getItem returns null past the end, so no newUserData is sent after the last card.
        ShareDat next = adapter.getItem(topIndex);
        if (next != null) {
            listener.newUserData(next.getShareId());
        }
        // Example: 10 shares and topIndex 8 leave 2, which reaches the threshold and asks for more
        // once.
        int remaining = adapter.getCount() - topIndex;
        if (remaining <= PRELOAD_THRESHOLD && !loadingMore) {
            loadingMore = true;
            listener.loadMoreData();
        }
        if (remaining <= 0) {
            listener.noneData();
        }
    }

    /**
     * What happens to the cards of a CardContainer.
     */
    public interface CardContainerListener {
        /**
         * The card was swiped right (liked).
         */
        void priseListener(ShareDat shareDat);

        /**
         * The card was swiped left (passed on).
         */
        void loserListener(ShareDat shareDat);

        /**
         * A new card is on top; lastId is its share id.
         */
        void newUserData(String lastId);

        /**
         * Few cards are left: fetch the next page and report it with setAddCount.
         */
        void loadMoreData();

        /**
         * The last card is gone.
         */
        void noneData();
    }
}
