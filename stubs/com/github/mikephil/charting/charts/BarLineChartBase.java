// Stand-in for MPAndroidChart (not served by the registry): a chart with an x axis and left/right
// y axes. It works out the axis ranges and labels, the content area inside the labels and offsets,
// the zoom and drag viewport, and draws grid, axes, labels, highlight, marker, description and
// legend around the data its subclass draws.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;

public abstract class BarLineChartBase extends Chart {

    /** Smallest room kept around the content, in dp. */
    private static final float MIN_OFFSET_DP = 15f;
    /** Farthest a touch may be from a value and still highlight it, in dp. */
    private static final float MAX_HIGHLIGHT_DISTANCE_DP = 500f;

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mDragEnabled = true;
    protected boolean mDrawBorders;
    protected int mBorderColor = Color.BLACK;

    /** Content area (inside labels and offsets) of the last layout, in pixels. */
    protected final RectF mContentRect = new RectF();
    /** Axis ranges of the last layout. */
    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;
    /** Viewport: zoom factors (1 shows everything) and pixel translations (0 to -(size*(scale-1))). */
    protected float mScaleX = 1f;
    protected float mScaleY = 1f;
    protected float mTransX;
    protected float mTransY;

    private final ChartTouchListener mChartTouchListener;
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
        mChartTouchListener = new ChartTouchListener(this);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mChartTouchListener = new ChartTouchListener(this);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mChartTouchListener = new ChartTouchListener(this);
    }

    /** Draws the data sets (clipped to the content area). */
    protected abstract void drawData(Canvas canvas);

    /** Draws the lines through the highlighted value. */
    protected abstract void drawHighlighted(Canvas canvas, Highlight highlight, Entry entry);

    /** Writes the values next to their points. */
    protected abstract void drawValues(Canvas canvas);

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Pinch and double-tap zoom on both axes. */
    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    /** Dragging moves a zoomed chart (and highlights along the finger when not zoomed). */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    /** A frame around the content area. */
    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
        invalidate();
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        invalidate();
    }

    /**
     * Zooms by the factors (1 keeps the zoom) keeping the point (x, y) of the view where it is.
     * Zoom never goes below showing everything.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        float newScaleX = Math.max(1f, mScaleX * scaleX);
        float newScaleY = Math.max(1f, mScaleY * scaleY);
        float pivotX = Math.max(0f, x - mContentRect.left);
        float pivotY = Math.max(0f, y - mContentRect.top);
        mTransX = pivotX - (pivotX - mTransX) * (newScaleX / mScaleX);
        mTransY = pivotY - (pivotY - mTransY) * (newScaleY / mScaleY);
        mScaleX = newScaleX;
        mScaleY = newScaleY;
        limitTransAndScale();
        invalidate();
    }

    /** Resets all zooming and dragging, so everything is shown. */
    public void fitScreen() {
        mScaleX = 1f;
        mScaleY = 1f;
        mTransX = 0f;
        mTransY = 0f;
        invalidate();
    }

    public boolean isFullyZoomedOut() {
        return mScaleX <= 1f && mScaleY <= 1f;
    }

    /** Moves the zoomed viewport by pixels; false when it could not move. */
    public boolean translate(float dx, float dy) {
        float oldX = mTransX;
        float oldY = mTransY;
        mTransX += dx;
        mTransY += dy;
        limitTransAndScale();
        invalidate();
        return oldX != mTransX || oldY != mTransY;
    }

    private void limitTransAndScale() {
        float width = mContentRect.width();
        float height = mContentRect.height();
        mTransX = Math.min(0f, Math.max(-width * (mScaleX - 1f), mTransX));
        mTransY = Math.min(0f, Math.max(-height * (mScaleY - 1f), mTransY));
    }

    public float valueToPixelX(float x) {
        float range = mXMax - mXMin;
        return mContentRect.left + (x - mXMin) / range * mContentRect.width() * mScaleX + mTransX;
    }

    public float valueToPixelY(float y) {
        float range = mYMax - mYMin;
        return mContentRect.top + (1f - (y - mYMin) / range) * mContentRect.height() * mScaleY + mTransY;
    }

    public float pixelToValueX(float px) {
        return mXMin + (px - mContentRect.left - mTransX) / (mContentRect.width() * mScaleX) * (mXMax - mXMin);
    }

    public float pixelToValueY(float py) {
        return mYMin + (1f - (py - mContentRect.top - mTransY) / (mContentRect.height() * mScaleY)) * (mYMax - mYMin);
    }

    /** The value nearest to a touch (by pixels), or null when none is close enough. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (isEmpty()) {
            return null;
        }
        float xValue = pixelToValueX(x);
        Highlight best = null;
        float bestDistance = dp(MAX_HIGHLIGHT_DISTANCE_DP);
        for (int i = 0; i < mData.getDataSets().size(); i++) {
            LineDataSet set = mData.getDataSets().get(i);
            if (!set.isHighlightEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            Entry closest = null;
            for (Entry e : set.getEntries()) {
                if (closest == null || Math.abs(e.getX() - xValue) < Math.abs(closest.getX() - xValue)) {
                    closest = e;
                }
            }
            float px = valueToPixelX(closest.getX());
            float py = valueToPixelY(closest.getY());
            float distance = (float) Math.hypot(px - x, py - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(closest.getX(), closest.getY(), i);
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (!mTouchEnabled || isEmpty()) {
            return false;
        }
        return mChartTouchListener.onTouch(this, event);
    }

    @Override
    public void computeScroll() {
        mChartTouchListener.computeScroll();
    }

    private void calcMinMax() {
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            yMin = Math.min(yMin, set.getYMin());
            yMax = Math.max(yMax, set.getYMax());
        }
        // Only the x axis' space below its minimum is added; MPAndroidChart also adds the axis'
        // space above the maximum.
        mXMin = xMin - mXAxis.getSpaceMin();
        mXMax = xMax;
        if (mXMax - mXMin == 0f) {
            mXMax += 1f;
            mXMin -= 1f;
        }
        // Both y axes share one range taken from all data sets, padded at both ends by the left
        // axis' percent, and an equal min and max gets no padding; in MPAndroidChart each y axis
        // has its own range from the sets that depend on it, with separate top and bottom space
        // applied after the range is widened.
        float yRange = yMax - yMin;
        if (yRange == 0f) {
            mYMax = yMax + 1f;
            mYMin = yMin - 1f;
        } else {
            mYMin = yMin - yRange * mAxisLeft.getSpacePercent();
            mYMax = yMax + yRange * mAxisLeft.getSpacePercent();
        }
    }

    /** Fills axis.mEntries with the labelled values between min and max. */
    private static void computeAxisValues(AxisBase axis, float min, float max) {
        int labelCount = axis.getLabelCount();
        double range = Math.abs(max - min);
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            axis.mEntries = new float[0];
            axis.mDecimals = 0;
            return;
        }
        double interval;
        if (axis.isForceLabelsEnabled()) {
            interval = range / (labelCount - 1);
            axis.mEntries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                axis.mEntries[i] = (float) (min + i * interval);
            }
        } else {
            // a "nice" step: 1, 2 or 5 times a power of ten, about range / labelCount
            double raw = range / labelCount;
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double digit = raw / magnitude;
            // This always snaps the step to 1, 2 or 5 times a power of ten; MPAndroidChart keeps
            // the raw step rounded to one significant digit and lifts it only when that digit is
            // above 5, so its labels can fall on other values.
            interval = (digit > 5 ? 10 : digit > 2 ? 5 : digit > 1 ? 2 : 1) * magnitude;
            double first = Math.ceil(min / interval) * interval;
            double last = Math.floor(max / interval) * interval;
            int count = (int) Math.round((last - first) / interval) + 1;
            axis.mEntries = new float[Math.max(0, count)];
            for (int i = 0; i < count; i++) {
                axis.mEntries[i] = (float) (first + i * interval);
            }
        }
        axis.mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }

    private float maxLabelWidth(YAxis axis) {
        mAxisLabelPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        for (float value : axis.mEntries) {
            String label = axis.getValueFormatter().getFormattedValue(value, axis);
            width = Math.max(width, mAxisLabelPaint.measureText(label == null ? "" : label));
        }
        return width;
    }

    private boolean hasLegendEntries() {
        for (LineDataSet set : mData.getDataSets()) {
            if (!TextUtils.isEmpty(set.getLabel())) {
                return true;
            }
        }
        return false;
    }

    private void calculateOffsets() {
        float minOffset = dp(MIN_OFFSET_DP);
        float left = minOffset;
        float right = minOffset + dp(mExtraRightOffset);
        float top = minOffset + dp(mExtraTopOffset);
        float bottom = minOffset + dp(mExtraBottomOffset);
        if (mAxisLeft.isEnabled() && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left += maxLabelWidth(mAxisLeft) + dp(mAxisLeft.getXOffset()) * 2f;
        }
        if (mAxisRight.isEnabled() && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            right += maxLabelWidth(mAxisRight) + dp(mAxisRight.getXOffset()) * 2f;
        }
        if (mXAxis.isEnabled()) {
            mAxisLabelPaint.setTextSize(dp(mXAxis.getTextSize()));
            float labelHeight = -mAxisLabelPaint.ascent() + mAxisLabelPaint.descent() + dp(mXAxis.getYOffset());
            // Any position other than BOTTOM is laid out as TOP here, while MPAndroidChart also
            // has both-sided and inside positions.
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += labelHeight;
            } else {
                top += labelHeight;
            }
        }
        if (mLegend.isEnabled() && hasLegendEntries()) {
            mTextPaint.setTextSize(dp(mLegend.getTextSize()));
            bottom += -mTextPaint.ascent() + mTextPaint.descent() + dp(mLegend.getYOffset()) * 2f;
        }
        mContentRect.set(left, top, Math.max(left, getWidth() - right), Math.max(top, getHeight() - bottom));
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calcMinMax();
        computeAxisValues(mAxisLeft, mYMin, mYMax);
        computeAxisValues(mAxisRight, mYMin, mYMax);
        calculateOffsets();
        limitTransAndScale();
        // x labels follow what is visible of a zoomed chart
        computeAxisValues(mXAxis, pixelToValueX(mContentRect.left), pixelToValueX(mContentRect.right));
        // y labels and grid follow the visible y range too
        float visibleYMin = pixelToValueY(mContentRect.bottom);
        float visibleYMax = pixelToValueY(mContentRect.top);
        computeAxisValues(mAxisLeft, visibleYMin, visibleYMax);
        computeAxisValues(mAxisRight, visibleYMin, visibleYMax);

        drawGridLines(canvas);
        drawAxisLines(canvas);

        int clip = canvas.save();
        canvas.clipRect(mContentRect);
        drawData(canvas);
        canvas.restoreToCount(clip);

        // The highlight is drawn after the clip is restored, so it can reach past the content
        // area; MPAndroidChart draws it inside the same clip as the data.
        Entry highlighted = mHighlight == null ? null : getEntryForHighlight(mHighlight);
        if (highlighted != null) {
            drawHighlighted(canvas, mHighlight, highlighted);
        }
        drawXLabels(canvas);
        drawYLabels(canvas, mAxisLeft);
        drawYLabels(canvas, mAxisRight);
        drawValues(canvas);
        if (highlighted != null && mMarker != null) {
            float px = valueToPixelX(highlighted.getX());
            float py = valueToPixelY(highlighted.getY() * mPhaseY);
            if (mContentRect.contains(px, py)) {
                mMarker.refreshContent(highlighted, mHighlight);
                mMarker.draw(canvas, px, py);
            }
        }
        drawDescription(canvas);
        drawLegend(canvas);
        if (mDrawBorders) {
            mGridPaint.setPathEffect(null);
            mGridPaint.setStyle(Paint.Style.STROKE);
            mGridPaint.setColor(mBorderColor);
            mGridPaint.setStrokeWidth(dp(1f));
            canvas.drawRect(mContentRect, mGridPaint);
        }
    }

    private void drawGridLines(Canvas canvas) {
        mGridPaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mGridPaint.setColor(mXAxis.getGridColor());
            mGridPaint.setStrokeWidth(dp(mXAxis.getGridLineWidth()));
            mGridPaint.setPathEffect(mXAxis.getGridDashPathEffect());
            for (float value : mXAxis.mEntries) {
                float x = valueToPixelX(value);
                Path path = new Path();
                path.moveTo(x, mContentRect.top);
                path.lineTo(x, mContentRect.bottom);
                canvas.drawPath(path, mGridPaint);
            }
        }
        YAxis[] axes = {mAxisLeft, mAxisRight};
        for (YAxis axis : axes) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) {
                continue;
            }
            mGridPaint.setColor(axis.getGridColor());
            mGridPaint.setStrokeWidth(dp(axis.getGridLineWidth()));
            mGridPaint.setPathEffect(axis.getGridDashPathEffect());
            for (float value : axis.mEntries) {
                float y = valueToPixelY(value);
                Path path = new Path();
                path.moveTo(mContentRect.left, y);
                path.lineTo(mContentRect.right, y);
                canvas.drawPath(path, mGridPaint);
            }
        }
        mGridPaint.setPathEffect(null);
        // The left axis' zero line is drawn whenever its range spans zero; MPAndroidChart draws a
        // zero line only when the axis has it turned on, which it is not by default.
        if (mAxisLeft.isEnabled() && mYMin < 0f && mYMax > 0f) {
            float y = valueToPixelY(0f);
            if (y >= mContentRect.top && y <= mContentRect.bottom) {
                mGridPaint.setColor(mAxisLeft.getZeroLineColor());
                mGridPaint.setStrokeWidth(dp(1f));
                canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mGridPaint);
            }
        }
    }

    private void drawAxisLines(Canvas canvas) {
        mGridPaint.setPathEffect(null);
        mGridPaint.setStyle(Paint.Style.STROKE);
        // Axis lines are drawn for every enabled axis here; MPAndroidChart skips an axis whose
        // axis line is turned off.
        if (mXAxis.isEnabled()) {
            mGridPaint.setColor(mXAxis.getAxisLineColor());
            mGridPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? mContentRect.bottom : mContentRect.top;
            canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mGridPaint);
        }
        if (mAxisLeft.isEnabled()) {
            mGridPaint.setColor(mAxisLeft.getAxisLineColor());
            mGridPaint.setStrokeWidth(dp(mAxisLeft.getAxisLineWidth()));
            canvas.drawLine(mContentRect.left, mContentRect.top, mContentRect.left, mContentRect.bottom, mGridPaint);
        }
        if (mAxisRight.isEnabled()) {
            mGridPaint.setColor(mAxisRight.getAxisLineColor());
            mGridPaint.setStrokeWidth(dp(mAxisRight.getAxisLineWidth()));
            canvas.drawLine(mContentRect.right, mContentRect.top, mContentRect.right, mContentRect.bottom, mGridPaint);
        }
    }

    private void drawXLabels(Canvas canvas) {
        // Here and in drawYLabels, labels are drawn for every enabled axis; MPAndroidChart also
        // skips an axis whose labels are turned off.
        if (!mXAxis.isEnabled()) {
            return;
        }
        mAxisLabelPaint.setTextSize(dp(mXAxis.getTextSize()));
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
        float baseline = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? mContentRect.bottom + dp(mXAxis.getYOffset()) - mAxisLabelPaint.ascent()
                : mContentRect.top - dp(mXAxis.getYOffset()) - mAxisLabelPaint.descent();
        float[] entries = mXAxis.mEntries;
        for (int i = 0; i < entries.length; i++) {
            String label = mXAxis.getValueFormatter().getFormattedValue(entries[i], mXAxis);
            if (label == null) {
                continue;
            }
            float width = mAxisLabelPaint.measureText(label);
            float x = valueToPixelX(entries[i]) - width / 2f;
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                if (i == 0) {
                    x = Math.max(x, mContentRect.left);
                } else if (i == entries.length - 1) {
                    x = Math.min(x, mContentRect.right - width);
                }
            }
            canvas.drawText(label, x, baseline, mAxisLabelPaint);
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        mAxisLabelPaint.setTextSize(dp(axis.getTextSize()));
        mAxisLabelPaint.setColor(axis.getTextColor());
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float xOffset = dp(axis.getXOffset());
        float x;
        if (left) {
            mAxisLabelPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = outside ? mContentRect.left - xOffset : mContentRect.left + xOffset;
        } else {
            mAxisLabelPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = outside ? mContentRect.right + xOffset : mContentRect.right - xOffset;
        }
        // labels sit centred on their grid line, moved by the axis' y offset
        float textHeight = -mAxisLabelPaint.ascent();
        float yOffset = textHeight / 2.5f + dp(axis.getYOffset());
        for (float value : axis.mEntries) {
            String label = axis.getValueFormatter().getFormattedValue(value, axis);
            if (label != null) {
                canvas.drawText(label, x, valueToPixelY(value) + yOffset, mAxisLabelPaint);
            }
        }
    }

    private void drawDescription(Canvas canvas) {
        if (!mDescription.isEnabled() || TextUtils.isEmpty(mDescription.getText())) {
            return;
        }
        mTextPaint.setTextSize(dp(mDescription.getTextSize()));
        mTextPaint.setColor(mDescription.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mDescription.getText(), mContentRect.right - dp(mDescription.getXOffset()),
                mContentRect.bottom - dp(mDescription.getYOffset()), mTextPaint);
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled() || !hasLegendEntries()) {
            return;
        }
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float formSize = dp(mLegend.getFormSize());
        float baseline = getHeight() - dp(mLegend.getYOffset()) - mTextPaint.descent();
        float x = mContentRect.left + dp(mLegend.getXOffset());
        Paint form = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (LineDataSet set : mData.getDataSets()) {
            if (TextUtils.isEmpty(set.getLabel())) {
                continue;
            }
            form.setColor(set.getColor());
            float formTop = baseline + mTextPaint.ascent() / 2f - formSize / 2f;
            canvas.drawRect(x, formTop, x + formSize, formTop + formSize, form);
            x += formSize + dp(3f);
            canvas.drawText(set.getLabel(), x, baseline, mTextPaint);
            x += mTextPaint.measureText(set.getLabel()) + dp(10f);
        }
    }
}
