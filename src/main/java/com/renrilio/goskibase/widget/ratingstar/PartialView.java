package com.renrilio.goskibase.widget.ratingstar;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * One rating star made of two stacked, clipped images. Levels run from 0 to 10000, and at every
 * level the filled and empty parts add up to 10000.
 */
public class PartialView extends RelativeLayout {
    public PartialView(Context context) {
        super(context);
        initViews();
    }

    public PartialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PartialView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    //---------------------------------------------------------------------------
    // Private Fields
    //---------------------------------------------------------------------------

    private ImageView emptyView;
    private ImageView filledView;

    //----------------------------------------------------------------------------
    // Initialization and Setup
    //----------------------------------------------------------------------------

    /**
     * Creates the filled and the empty image layers.
     */
    private void initViews() {
        filledView = new ImageView(getContext());
        filledView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        emptyView = new ImageView(getContext());
        emptyView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        addView(filledView);
        // The empty layer is added last, so it draws on top of the filled layer.
        addView(emptyView);
    }

    //----------------------------------------------------------------------------
    // Public Methods
    //----------------------------------------------------------------------------

    /**
     * Marks the view being completely empty.
     */
    public void showEmpty() {
        filledView.setImageLevel(0);
        emptyView.setImageLevel(10000);
    }

    /**
     * Marks the view being completely filled.
     */
    public void showFull() {
        filledView.setImageLevel(10000);
        emptyView.setImageLevel(0);
    }

    /**
     * Set the empty drawable.
     *
     * @param drawable The drawable to be used for the empty view.
     */
    public void setEmptyDrawable(Drawable drawable) {
        // Drawables without a constant state are ignored and the previous image is kept.
        if (drawable.getConstantState() == null) return;

        // Be sure to reinitialize the drawable's state
        Drawable emptyDrawable = drawable.getConstantState().newDrawable();
        // Clipped from the end, so the empty part covers the right side while the filled part
        // grows from the start.
        ClipDrawable clipEmpty = new ClipDrawable(
                emptyDrawable,
                Gravity.END,
                ClipDrawable.HORIZONTAL
        );

        emptyView.setImageDrawable(clipEmpty);
    }

    /**
     * Set the filled drawable.
     *
     * @param drawable The drawable to be used for the filled view.
     */
    public void setFilledDrawable(Drawable drawable) {
        if (drawable.getConstantState() == null) return;

        // Be sure to reinitialize the drawable's state
        Drawable filledDrawable = drawable.getConstantState().newDrawable();
        ClipDrawable clipFilled = new ClipDrawable(
                filledDrawable,
                Gravity.START,
                ClipDrawable.HORIZONTAL
        );

        filledView.setImageDrawable(clipFilled);
    }

    /**
     * Marks the view as partially filled, with a percentage
     * value configured with this method.
     *
     * @param percentage The percentage of the view to be marked
     *                   as filled.
     */
    public void setPartialFilled(float percentage) {
        // Uses only the fractional part: 2.35 gives 3500, so 35% is filled and 65% is empty.
        int percent = (int) (percentage % 1 * 10000);
        // A whole number like 3.0 has a fraction of 0 and is shown fully filled instead of empty.
        if (percent == 0) percent = 10000;

        filledView.setImageLevel(percent);
        emptyView.setImageLevel(10000 - percent);
    }

}
