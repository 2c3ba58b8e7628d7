// Stand-in for XPopup (com.lxj:xpopup, not served by the registry): the base of every popup. A popup
// is a window-sized overlay laid over the activity's decor view; it dims what is behind it, animates
// its content in and out, closes on a touch outside or the back key, and reports to its
// XPopupCallback.
package com.lxj.xpopup.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.util.XPopupUtils;

public abstract class BasePopupView extends FrameLayout {

    private static final int SHADOW_COLOR = Color.argb(127, 0, 0, 0);

    private enum Status { DISMISS, SHOWING, SHOW, DISMISSING }

    /** Set by XPopup.Builder.asCustom; a popup shown without a builder gets the defaults. */
    public PopupInfo popupInfo;

    private View popupContentView;
    private View popupImplView;
    private Status status = Status.DISMISS;
    private boolean created;
    private boolean touchStartedOutside;
    private int shadowColor = Color.TRANSPARENT;
    private ValueAnimator shadowAnimator;
    private ValueAnimator clipAnimator;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher;
    private int keyboardBaseline;
    private int keyboardHeight;

    private final Runnable afterShowTask = new Runnable() {
        @Override
        public void run() {
            doAfterShow();
        }
    };

    private final Runnable afterDismissTask = new Runnable() {
        @Override
        public void run() {
            doAfterDismiss();
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    /** The layout placed inside the popup's container; 0 leaves the container empty. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** A layout that replaces the whole popup content, container included; 0 uses the container. */
    protected int getPopupLayoutId() {
        return 0;
    }

    /** Runs once, on the first show, before initPopupContent. */
    protected void onCreate() {
        // a hook for subclasses; the base has nothing to build
    }

    /** Runs once, on the first show, after onCreate: fits the content within the size limits. */
    protected void initPopupContent() {
        View content = getPopupContentView();
        if (content instanceof ViewGroup) {
            XPopupUtils.applyPopupSize((ViewGroup) content, getMaxWidth(), getMaxHeight(), null);
        }
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    /** The view that is positioned and animated: the container, or the getPopupLayoutId layout. */
    public View getPopupContentView() {
        return popupContentView;
    }

    /** The view inflated from getImplLayoutId (the content itself when there is no such layout). */
    public View getPopupImplView() {
        if (popupImplView != null) {
            return popupImplView;
        }
        if (popupContentView instanceof ViewGroup && ((ViewGroup) popupContentView).getChildCount() > 0) {
            return ((ViewGroup) popupContentView).getChildAt(0);
        }
        return popupContentView;
    }

    /** True once the show animation has finished, until dismiss() is called. */
    public boolean isShow() {
        return status == Status.SHOW;
    }

    /**
     * Adds the given container to the overlay and fills it from getImplLayoutId, or adds the
     * getPopupLayoutId layout instead of it. Called from the constructors of the popup kinds.
     */
    void installContent(FrameLayout container, FrameLayout.LayoutParams params) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int ownLayout = getPopupLayoutId();
        if (ownLayout != 0) {
            View own = inflater.inflate(ownLayout, this, false);
            FrameLayout.LayoutParams ownParams = (FrameLayout.LayoutParams) own.getLayoutParams();
            if (ownParams.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                ownParams.gravity = params.gravity;
            }
            addView(own, ownParams);
            popupContentView = own;
            popupImplView = own;
            return;
        }
        addView(container, params);
        popupContentView = container;
        int implLayout = getImplLayoutId();
        if (implLayout != 0) {
            popupImplView = inflater.inflate(implLayout, container, false);
            container.addView(popupImplView);
        }
    }

    /** The animation used when the builder set none. */
    PopupAnimation defaultAnimation() {
        return PopupAnimation.ScaleAlphaFromCenter;
    }

    /** Where the content rests vertically once shown; only attached popups are placed by it. */
    float restingTranslationY(View content) {
        return 0f;
    }

    /** Called instead of onCreate/initPopupContent when an already built popup is shown again. */
    void onShowAgain() {
        // the base keeps its layout between shows
    }

    public BasePopupView show() {
        if (status == Status.SHOWING || status == Status.SHOW) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("A popup needs an Activity context to be shown");
        }
        if (activity.isFinishing()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        removeCallbacks(afterDismissTask);
        cancelAnimations();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        status = Status.SHOWING;
        popupContentView.setVisibility(INVISIBLE);
        if (!created) {
            created = true;
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated();
            }
            initPopupContent();
        } else {
            onShowAgain();
        }
        requestFocus();
        startKeyboardWatch();
        whenLaidOut(this, new Runnable() {
            @Override
            public void run() {
                doShowAnimation();
            }
        });
        return this;
    }

    /**
     * Only the plain dismiss exists in this stub. XPopup's BasePopupView also offers dismissWith,
     * which runs a task once the popup has closed, and delayDismiss.
     */
    public void dismiss() {
        if (status != Status.SHOWING && status != Status.SHOW) {
            return;
        }
        status = Status.DISMISSING;
        removeCallbacks(afterShowTask);
        stopKeyboardWatch();
        View focused = findFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
        doDismissAnimation();
    }

    /** Dims the window and brings the content in; the popup counts as shown when this ends. */
    protected void doShowAnimation() {
        if (status != Status.SHOWING) {
            return;
        }
        View content = getPopupContentView();
        content.setVisibility(VISIBLE);
        animateShadow(true);
        animateContent(content, chosenAnimation(), true);
        removeCallbacks(afterShowTask);
        postDelayed(afterShowTask, XPopup.getAnimationDuration());
    }

    /** Undims the window and takes the content out; the popup leaves the window when this ends. */
    protected void doDismissAnimation() {
        animateShadow(false);
        animateContent(getPopupContentView(), chosenAnimation(), false);
        removeCallbacks(afterDismissTask);
        postDelayed(afterDismissTask, XPopup.getAnimationDuration());
    }

    private void doAfterShow() {
        if (status != Status.SHOWING) {
            return;
        }
        status = Status.SHOW;
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow();
        }
    }

    private void doAfterDismiss() {
        if (status != Status.DISMISSING) {
            return;
        }
        status = Status.DISMISS;
        cancelAnimations();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss();
        }
    }

    private PopupAnimation chosenAnimation() {
        return popupInfo.popupAnimation != null ? popupInfo.popupAnimation : defaultAnimation();
    }

    private void animateShadow(boolean show) {
        if (shadowAnimator != null) {
            shadowAnimator.cancel();
        }
        int target = show && Boolean.TRUE.equals(popupInfo.hasShadowBg) ? SHADOW_COLOR : Color.TRANSPARENT;
        shadowAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), shadowColor, target);
        shadowAnimator.setDuration(XPopup.getAnimationDuration());
        shadowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shadowColor = (Integer) animation.getAnimatedValue();
                setBackgroundColor(shadowColor);
            }
        });
        shadowAnimator.start();
    }

    private void animateContent(final View content, PopupAnimation animation, final boolean show) {
        content.animate().cancel();
        if (clipAnimator != null) {
            clipAnimator.cancel();
            clipAnimator = null;
        }
        long duration = XPopup.getAnimationDuration();
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        float restY = restingTranslationY(content);
        if (show) {
            content.setTranslationY(restY);
            content.setScaleX(1f);
            content.setScaleY(1f);
            content.setAlpha(1f);
            content.setClipBounds(null);
        }
        switch (animation) {
            case TranslateFromBottom:
            case TranslateFromTop: {
                float hiddenY = animation == PopupAnimation.TranslateFromBottom
                        ? getHeight() - content.getTop()
                        : -(content.getTop() + content.getHeight());
                if (show) {
                    content.setTranslationY(hiddenY);
                }
                content.animate().translationY(show ? restY : hiddenY).setDuration(duration)
                        .setInterpolator(interpolator).start();
                break;
            }
            case ScrollAlphaFromTop:
            case ScrollAlphaFromBottom: {
                final boolean fromTop = animation == PopupAnimation.ScrollAlphaFromTop;
                clipAnimator = show ? ValueAnimator.ofFloat(0f, 1f) : ValueAnimator.ofFloat(1f, 0f);
                clipAnimator.setDuration(duration);
                clipAnimator.setInterpolator(interpolator);
                clipAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator a) {
                        applyReveal(content, (Float) a.getAnimatedValue(), fromTop);
                    }
                });
                clipAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator a) {
                        if (show) {
                            content.setClipBounds(null);
                        }
                    }
                });
                applyReveal(content, show ? 0f : 1f, fromTop);
                clipAnimator.start();
                break;
            }
            case ScaleAlphaFromCenter:
            default:
                if (show) {
                    content.setScaleX(0.85f);
                    content.setScaleY(0.85f);
                    content.setAlpha(0f);
                }
                float scale = show ? 1f : 0.85f;
                content.animate().scaleX(scale).scaleY(scale).alpha(show ? 1f : 0f).setDuration(duration)
                        .setInterpolator(interpolator).start();
                break;
        }
    }

    /** Shows the given fraction of the content's height, from its top or bottom edge. */
    private static void applyReveal(View content, float fraction, boolean fromTop) {
        int width = content.getWidth();
        int height = content.getHeight();
        int visible = Math.round(height * fraction);
        Rect clip = fromTop ? new Rect(0, 0, width, visible) : new Rect(0, height - visible, width, height);
        content.setClipBounds(clip);
        content.setAlpha(fraction);
    }

    private void cancelAnimations() {
        if (shadowAnimator != null) {
            shadowAnimator.cancel();
        }
        if (clipAnimator != null) {
            clipAnimator.cancel();
            clipAnimator = null;
        }
        if (popupContentView != null) {
            popupContentView.animate().cancel();
        }
        removeCallbacks(afterShowTask);
    }

    /** Follows the soft keyboard and, when allowed, keeps the popup above it. */
    private void startKeyboardWatch() {
        stopKeyboardWatch();
        keyboardBaseline = -1;
        keyboardHeight = 0;
        keyboardWatcher = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                getWindowVisibleDisplayFrame(visible);
                int covered = getRootView().getHeight() - visible.bottom;
                if (keyboardBaseline < 0) {
                    keyboardBaseline = covered;
                    return;
                }
                int height = Math.max(0, covered - keyboardBaseline);
                if (height != keyboardHeight) {
                    keyboardHeight = height;
                    if (Boolean.TRUE.equals(popupInfo.isMoveUpToKeyboard) && isShow()) {
                        XPopupUtils.moveUpToKeyboard(height, BasePopupView.this);
                    }
                }
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
    }

    private void stopKeyboardWatch() {
        if (keyboardWatcher != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
            keyboardWatcher = null;
        }
    }

    /**
     * Every touch stops at the overlay in this stub. XPopup can pass touches on to the views
     * behind a popup when the builder's isClickThrough is set.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean outside = popupContentView == null || !isInside(popupContentView, event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartedOutside = outside;
                break;
            case MotionEvent.ACTION_UP:
                if (touchStartedOutside && outside && popupInfo != null
                        && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
                    dismiss();
                }
                touchStartedOutside = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                touchStartedOutside = false;
                break;
            default:
                break;
        }
        // the overlay takes every touch, so nothing behind a popup reacts while it is up
        return true;
    }

    private static boolean isInside(View view, float x, float y) {
        float left = view.getLeft() + view.getTranslationX();
        float top = view.getTop() + view.getTranslationY();
        return x >= left && x < left + view.getWidth() && y >= top && y < top + view.getHeight();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && (status == Status.SHOWING || status == Status.SHOW)) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                XPopupCallback callback = popupInfo.xPopupCallback;
                boolean handled = callback != null && callback.onBackPressed();
                if (!handled && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
                    dismiss();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopKeyboardWatch();
        if (status != Status.DISMISS && status != Status.DISMISSING) {
            // the window went away under the popup (activity finished): start over on the next show
            cancelAnimations();
            removeCallbacks(afterDismissTask);
            status = Status.DISMISS;
        }
    }

    /** Runs the task once the view has been laid out with no layout pending. */
    static void whenLaidOut(final View view, final Runnable task) {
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

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
