/*
 * Builds a fixed row of five PartialView children at construction and keeps the current clamped
 * score in star. setStar tells each child whether to show full, partial or empty. Touch stays off
 * until a listener is set. After that, onTouchEvent maps each down, move and up position to a star
 * number through scoreAt, which reads the children's laid-out right edges, and passes each changed
 * score through setStar to the listener. Every constructor runs initStars, so the stars array is
 * filled before any call can reach setStar.
 */
package com.renrilio.goskibase.widget.ratingstar;

import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A row of five stars showing a score from 0 to 5, fractions filled part-way (PartialView). With a
 * rating listener set, the row also takes touches: the star under the finger becomes the score (in
 * whole stars, at least one) and the listener hears each change.
 */
public class RatingStarView extends LinearLayout {

    private static final int NUM_STARS = 5;
    private static final int STAR_SIZE_DP = 16;
    private static final int STAR_SPACING_DP = 2;
    private static final int FILLED_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFE0E0E0;

    /**
     * Index i holds the i-th child added, so stars[i] is also the i-th star from the left, which
     * scoreAt relies on.
     */
    private final PartialView[] stars = new PartialView[NUM_STARS];
    /**
     * The last score shown, already clamped. onTouchEvent compares new scores against it so that
     * only changes are reported.
     */
    private float star;
    private OnRatingChangeListener listener;

    public RatingStarView(Context context) {
        super(context);
        initStars();
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStars();
    }

    public RatingStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStars();
    }

    private void initStars() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are rounded to whole pixels: at density 2 each star is 32 pixels wide with 4
        // pixels between stars.
        int size = Math.round(STAR_SIZE_DP * density);
        int spacing = Math.round(STAR_SPACING_DP * density);
        for (int i = 0; i < NUM_STARS; i++) {
            PartialView partial = new PartialView(getContext());
            partial.setFilledDrawable(starDrawable(FILLED_COLOR, size));
            partial.setEmptyDrawable(starDrawable(EMPTY_COLOR, size));
            LayoutParams params = new LayoutParams(size, size);
            // Only the gaps between stars get spacing, so the row is five stars plus four gaps
            // wide, which is 176 pixels at density 2.
            params.rightMargin = i < NUM_STARS - 1 ? spacing : 0;
            addView(partial, params);
            stars[i] = partial;
        }
        // The row starts with every star empty.
        setStar(0);
    }

    /**
     * A five-pointed star of the given colour, drawn on a size x size square.
     */
    private static Drawable starDrawable(int color, int size) {
        Path path = new Path();
        float center = size / 2f;
        float outer = size / 2f;
        // Inner corners sit at 0.4 of the outer radius, which sets how deep the star's notches
        // are.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // The ten vertices are 36 degrees apart, starting at -90 degrees. Even ones lie on the
            // outer radius and are the five tips, the first at the top centre (size/2, 0). Odd
            // ones are the inner corners between them.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? outer : inner;
            float x = center + (float) (radius * Math.cos(angle));
            float y = center + (float) (radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        // The path is laid out on a size by size standard, so PathShape scales it to whatever
        // bounds the star's view gives the drawable.
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, size, size));
        drawable.getPaint().setColor(color);
        drawable.setIntrinsicWidth(size);
        drawable.setIntrinsicHeight(size);
        return drawable;
    }

    /**
     * Shows the score: whole stars filled, the star of the fraction filled part-way, the rest
     * empty. Scores are kept between 0 and 5.
     */
    public void setStar(float score) {
        star = Math.max(0f, Math.min(NUM_STARS, score));
        // Example: a score of 3.5 fills stars 0 to 2, passes star 3 to setPartialFilled and
        // empties star 4. A score of 5 fills all five, because i never equals whole.
        int whole = (int) star;
        for (int i = 0; i < NUM_STARS; i++) {
            if (i < whole) {
                stars[i].showFull();
            } else if (i == whole && star - whole > 0f) {
                stars[i].setPartialFilled(star);
            } else {
                stars[i].showEmpty();
            }
        }
    }

    /**
     * Makes the row take touches and report the scores they pick.
     */
    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, or while the view is disabled, the row behaves as a plain layout and
        // does not take the gesture.
        if (listener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            // Returning true on the down event is what makes the view receive the following moves
            // and the up. A cancel goes to the default handling and leaves the last score in
            // place.
            case MotionEvent.ACTION_UP:
                float score = scoreAt(event.getX());
                // Dragging within one star fires nothing, since the listener hears a score only
                // once per change. Because scoreAt never returns 0, a touch can never clear the
                // rating.
                if (score != star) {
                    setStar(score);
                    listener.onRatingChange(score);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Calling performClick on release lets click listeners and accessibility
                    // services see the tap.
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The number of the star at x (1 to 5): a touch left of the first star counts as one, right of
     * the last as five.
     */
    private float scoreAt(float x) {
        for (int i = 0; i < NUM_STARS; i++) {
            // x is in this view's coordinates, and getRight gives each child's right edge in the
            // same coordinates. With 32-pixel stars and 4-pixel gaps the edges are 32, 68, 104,
            // 140 and 176, so x = 50 gives 2, and x = 34, in the gap after the first star, also
            // gives 2.
            if (x < stars[i].getRight()) {
                return i + 1;
            }
        }
        // A touch past the last edge, such as on right padding, scores five.
        return NUM_STARS;
    }

    /**
     * Hears the scores the user picks by touch.
     */
    public interface OnRatingChangeListener {
        void onRatingChange(float score);
    }
}
