// Stand-in for MPAndroidChart (not served by the registry): what every chart part (axes, legend,
// description) shares: on/off, text colour and size, and offsets. Sizes are in dp.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    /** Text size in dp, kept between 6 and 24. */
    public void setTextSize(float size) {
        // Kept in dp here; the library clamps the size the same way but stores it converted to
        // pixels.
        mTextSize = Math.max(6f, Math.min(24f, size));
    }

    public float getTextSize() {
        return mTextSize;
    }

    public float getXOffset() {
        return mXOffset;
    }

    /** Moves the labels vertically by this many dp (negative is up). */
    public void setYOffset(float yOffset) {
        // Stored in dp; the library converts the offset to pixels.
        mYOffset = yOffset;
    }

    public float getYOffset() {
        return mYOffset;
    }
}
