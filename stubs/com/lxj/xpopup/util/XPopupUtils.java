// Stand-in for XPopup (com.lxj:xpopup, not served by the registry): sizing helpers for popups.
package com.lxj.xpopup.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * XPopup's own XPopupUtils also has helpers such as getWindowWidth and getStatusBarHeight; this
 * stub keeps only dp2px, applyPopupSize and moveUpToKeyboard.
 */
public class XPopupUtils {

    /** How many times moveUpToKeyboard waits for a popup that is still animating in. */
    private static final int MOVE_UP_ATTEMPTS = 10;

    private XPopupUtils() {
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Once the content has been laid out, caps its width and height at the given limits (0 means
     * no limit), then runs afterApplySize (may be null) after the content has been laid out again.
     */
    public static void applyPopupSize(final ViewGroup content, final int maxWidth, final int maxHeight,
                                      final Runnable afterApplySize) {
        runAfterLayout(content, new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = content.getLayoutParams();
                boolean changed = false;
                if (maxWidth > 0 && content.getMeasuredWidth() > maxWidth) {
                    params.width = maxWidth;
                    changed = true;
                }
                if (maxHeight > 0 && content.getMeasuredHeight() > maxHeight) {
                    params.height = maxHeight;
                    changed = true;
                }
                if (changed) {
                    content.setLayoutParams(params);
                }
                if (afterApplySize != null) {
                    if (changed) {
                        runAfterLayout(content, afterApplySize);
                    } else {
                        afterApplySize.run();
                    }
                }
            }
        });
    }

    /**
     * Lifts a shown popup's content by the given height (a keyboard, a bar along the bottom): a
     * bottom sheet by the whole height, any other popup just enough for its bottom edge to clear
     * it. 0 puts it back. A popup still animating in is lifted once it is shown; attached popups
     * stay by their anchor.
     */
    public static void moveUpToKeyboard(int keyboardHeight, BasePopupView pv) {
        moveUp(keyboardHeight, pv, MOVE_UP_ATTEMPTS);
    }

    private static void moveUp(final int height, final BasePopupView pv, final int attemptsLeft) {
        if (pv instanceof AttachPopupView) {
            return;
        }
        if (!pv.isShow()) {
            if (pv.getParent() != null && attemptsLeft > 0) {
                pv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        moveUp(height, pv, attemptsLeft - 1);
                    }
                }, XPopup.getAnimationDuration());
            }
            return;
        }
        View content = pv.getPopupContentView();
        float target;
        if (pv instanceof BottomPopupView) {
            target = -height;
        } else {
            int overflow = content.getBottom() - (pv.getHeight() - height);
            target = overflow > 0 ? -overflow : 0;
        }
        content.animate().translationY(target).setDuration(XPopup.getAnimationDuration()).start();
    }

    private static void runAfterLayout(final View view, final Runnable task) {
        if (view.isAttachedToWindow() && view.isLaidOut() && !view.isLayoutRequested()) {
            task.run();
            return;
        }
        final ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (view.isAttachedToWindow() && view.isLayoutRequested()) {
                    return;
                }
                if (observer.isAlive()) {
                    observer.removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                if (view.isAttachedToWindow()) {
                    task.run();
                }
            }
        });
    }
}
