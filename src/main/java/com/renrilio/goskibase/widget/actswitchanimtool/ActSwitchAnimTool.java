/*
 * Configure the tool with the setters, then call start(). The cover view is the only state shared
 * between the expand and reverse animations, so reverse works only on the instance whose expand
 * added that cover. Expand ends with launch, and optionally with a delayed removal of the cover;
 * reverse always ends with removeCover.
 */
package com.renrilio.goskibase.widget.actswitchanimtool;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

/**
 * Screen switch with a circle: animation type 0 grows a coloured circle from the middle of the
 * target view until it covers the activity, then starts the target intent; type 1 (when coming
 * back) takes the cover away again, shrinking it back onto the target view (shrinkBack) or fading
 * it out; type -1 does nothing. The colour goes from the start to the end colour while growing.
 * With autoReverse the cover is taken away by itself once the next screen has started;
 * waitingResume is a flag the host sets to remember that the reverse animation is still due.
 */
public class ActSwitchAnimTool {

    /**
     * Length in milliseconds of each animation, and also the delay before autoReverse removes the
     * cover.
     */
    private static final long DURATION = 350;

    private final Activity activity;
    private View targetView;
    private Intent intent;
    private boolean finishAfterStart;
    /**
     * Starts at -1, so start() does nothing until a type is set.
     */
    private int animType = -1;
    private int startColor = Color.BLACK;
    private int endColor = Color.BLACK;
    private boolean autoReverse;
    private boolean shrinkBack = true;
    private boolean waitingResume;
    /**
     * The circle layer currently added to the content view; null when none is shown.
     */
    private CoverView cover;

    public ActSwitchAnimTool(Activity activity) {
        this.activity = activity;
    }

    public void setAnimType(int animType) {
        this.animType = animType;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    /**
     * The screen started when the cover is complete; finishAfterStart closes the current one.
     */
    public void setTargetIntent(Intent intent, boolean finishAfterStart) {
        this.intent = intent;
        this.finishAfterStart = finishAfterStart;
    }

    /**
     * Same as setTargetIntent.
     */
    public void setStartIntent(Intent intent, boolean finishAfterStart) {
        setTargetIntent(intent, finishAfterStart);
    }

    public void setAutoReverse(boolean autoReverse) {
        this.autoReverse = autoReverse;
    }

    public void setShrinkBack(boolean shrinkBack) {
        this.shrinkBack = shrinkBack;
    }

    public boolean isWaitingResume() {
        return waitingResume;
    }

    public void setWaitingResume(boolean waitingResume) {
        this.waitingResume = waitingResume;
    }

    public void start() {
        if (animType == 0) {
            expand();
        } else if (animType == 1) {
            reverse();
        }
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    private float[] targetCenter(ViewGroup content) {
        // Returns the target's centre in the content view's coordinates by subtracting the
        // content's window position, or the content's middle when there is no target. Example: a
        // target at window x 100 and 200 wide, with content at window x 0, gives cx 200.
        int[] target = new int[2];
        int[] origin = new int[2];
        content.getLocationInWindow(origin);
        if (targetView == null) {
            return new float[]{content.getWidth() / 2f, content.getHeight() / 2f};
        }
        targetView.getLocationInWindow(target);
        return new float[]{target[0] - origin[0] + targetView.getWidth() / 2f,
                target[1] - origin[1] + targetView.getHeight() / 2f};
    }

    private void expand() {
        ViewGroup content = content();
        // With no content view, or while the activity is finishing, the animation is skipped and
        // the next screen starts at once.
        if (content == null || activity.isFinishing()) {
            launch();
            return;
        }
        // Removes any cover left from an earlier run, so repeated starts never stack layers.
        removeCover();
        float[] center = targetCenter(content);
        // Radius that reaches the farthest corner. Example: 1080×1920 content with the centre at
        // (540, 1700) gives hypot(540, 1700) ≈ 1783.7.
        float maxRadius = (float) Math.hypot(Math.max(center[0], content.getWidth() - center[0]),
                Math.max(center[1], content.getHeight() - center[1]));
        cover = new CoverView(activity, center[0], center[1]);
        content.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        // Each frame scales the radius and the colour by the same fraction f, going from 0 to 1.
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            cover.radius = maxRadius * f;
            cover.color = blend(startColor, endColor, f);
            cover.invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                launch();
                if (autoReverse && cover != null) {
                    // Posted on the cover's own handler one DURATION later, so the next screen has
                    // time to appear before the cover is taken away.
                    cover.postDelayed(ActSwitchAnimTool.this::removeCover, DURATION);
                }
            }
        });
        animator.start();
    }

    private void launch() {
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
        // Turns off the system transition so the circle is the only visible animation.
        activity.overridePendingTransition(0, 0);
        if (finishAfterStart) {
            activity.finish();
        }
    }

    private void reverse() {
        // Kept in a local so the animator keeps working on this view even if the field is cleared
        // or replaced while it runs.
        final CoverView view = cover;
        if (view == null) {
            // With no cover there is nothing to reverse, for example after autoReverse has already
            // removed it.
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(DURATION);
        // Shrinks from the radius the cover has now, which after a finished expand is the full
        // radius.
        final float fullRadius = view.radius;
        if (shrinkBack) {
            ViewGroup content = content();
            if (content != null) {
                // The centre is computed again because the target view may have moved since the
                // expand.
                float[] center = targetCenter(content);
                view.cx = center[0];
                view.cy = center[1];
            }
        }
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            if (shrinkBack) {
                view.radius = fullRadius * f;
            } else {
                // Without shrinkBack the circle keeps its size and only fades out.
                view.setAlpha(f);
            }
            view.invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeCover();
            }
        });
        animator.start();
    }

    private void removeCover() {
        // Detaches the cover from whatever parent holds it; clearing the field afterwards lets the
        // next expand start fresh.
        if (cover != null && cover.getParent() instanceof ViewGroup) {
            ((ViewGroup) cover.getParent()).removeView(cover);
        }
        cover = null;
    }

    private static int blend(int from, int to, float f) {
        // Linear blend per channel, truncated to int. Example: black to white at f 0.5 gives 127
        // for red, green and blue, with alpha 255.
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.argb(a, r, g, b);
    }

    /** Full-screen layer that draws the circle and swallows touches while shown. */
    private static class CoverView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float cx;
        float cy;
        float radius;
        int color;

        CoverView(Context context, float cx, float cy) {
            super(context);
            this.cx = cx;
            this.cy = cy;
            // Clickable, so taps during the animation land on the cover and not on the screen
            // below.
            setClickable(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Colour, centre and radius are set by the animators before each invalidate.
            paint.setColor(color);
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
