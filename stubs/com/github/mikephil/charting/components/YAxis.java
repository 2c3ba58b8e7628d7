// Stand-in for MPAndroidChart (not served by the registry): a y axis (left or right) with its
// labels outside or inside the chart and the line at zero.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private int mZeroLineColor = Color.GRAY;
    /** Space above and below the data, as a share of the data's range. */
    private static final float SPACE_PERCENT = 0.1f;

    public YAxis(AxisDependency axisDependency) {
        mAxisDependency = axisDependency;
        mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    /** Colour of the line drawn at y = 0 when zero lies inside the axis range. */
    public void setZeroLineColor(int color) {
        mZeroLineColor = color;
    }

    public int getZeroLineColor() {
        return mZeroLineColor;
    }

    /**
     * Fixed at 0.1, as a fraction, and shared by top and bottom. The library keeps separate,
     * settable top and bottom spaces in percent, 10 by default.
     */
    public float getSpacePercent() {
        return SPACE_PERCENT;
    }
}
