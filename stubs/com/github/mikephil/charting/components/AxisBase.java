// Stand-in for MPAndroidChart (not served by the registry): what the x and y axes share: grid
// lines, axis line, label count and formatter, and extra space beside the data.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * The stub keeps the widths and sizes below in dp, while the library stores them converted to
 * pixels.
 */
public abstract class AxisBase extends ComponentBase {

    protected IAxisValueFormatter mAxisValueFormatter;
    protected int mGridColor = Color.GRAY;
    protected float mGridLineWidth = 1f;
    protected int mAxisLineColor = Color.GRAY;
    protected float mAxisLineWidth = 1f;
    protected boolean mDrawGridLines = true;
    protected DashPathEffect mGridDashPathEffect;
    protected int mLabelCount = 6;
    protected boolean mForceLabels;
    protected float mSpaceMin;

    /** The values labelled by the last layout of the chart; the formatter sees them through the axis. */
    public float[] mEntries = new float[0];
    /** Decimals the default formatter uses for the current label spacing. */
    public int mDecimals;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    /** Width of the axis line in dp. */
    public void setAxisLineWidth(float width) {
        // Kept in dp here; the library converts the width to pixels, so its getAxisLineWidth
        // returns pixels.
        mAxisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    /**
     * How many labels to show (2 to 25). Forced labels are spread evenly from the lowest to the
     * highest visible value; otherwise about that many round values are labelled.
     */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    /** Grid lines drawn dashed: lineLength px drawn, spaceLength px left out, starting at phase. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    /** Extra room, in axis units, before the lowest value. */
    public void setSpaceMin(float space) {
        mSpaceMin = space;
    }

    public float getSpaceMin() {
        return mSpaceMin;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    /** The formatter set, or one that prints the value with as many decimals as the label spacing needs. */
    public IAxisValueFormatter getValueFormatter() {
        if (mAxisValueFormatter != null) {
            return mAxisValueFormatter;
        }
        // A new formatter is built on every call here; the library stores its default formatter in
        // the field and replaces it only when the decimals change.
        return (value, axis) -> {
            StringBuilder pattern = new StringBuilder("###,###,###,##0");
            for (int i = 0; i < axis.mDecimals; i++) {
                pattern.append(i == 0 ? ".0" : "0");
            }
            return new DecimalFormat(pattern.toString()).format(value);
        };
    }
}
