// Stand-in for MPAndroidChart (not served by the registry): a line chart. It draws each data set as
// straight segments or a smooth cubic curve through its entries (scaled into the content area, grown
// by the animation phases), with optional fill below, circles, values and highlight lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Line chart of this stub. drawData, drawValues and drawHighlighted all turn entries into pixels
 * through points, which keeps only the first ceil(count × mPhaseX) entries and scales each y by
 * mPhaseY, so all three agree on what is shown mid-animation.
 */
public class LineChart extends BarLineChartBase {

    /** How far the control points of the cubic curve reach towards the neighbours. */
    private static final float CUBIC_INTENSITY = 0.2f;
    private static final int FILL_ALPHA = 85;
    private static final int CIRCLE_COLOR = Color.rgb(140, 234, 255);

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat mValueFormat = new DecimalFormat("###,###,###,##0.0");

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Pixel positions of the entries shown at the current animation phases. */
    private List<PointF> points(LineDataSet set) {
        List<Entry> entries = set.getEntries();
        int count = (int) Math.ceil(entries.size() * mPhaseX);
        List<PointF> points = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            Entry e = entries.get(i);
            points.add(new PointF(valueToPixelX(e.getX()), valueToPixelY(e.getY() * mPhaseY)));
        }
        return points;
    }

    private Path linePath(LineDataSet set, List<PointF> pts) {
        Path path = new Path();
        path.moveTo(pts.get(0).x, pts.get(0).y);
        for (int j = 1; j < pts.size(); j++) {
            PointF cur = pts.get(j);
            // Only CUBIC_BEZIER is curved here and every other mode is drawn as straight segments,
            // whereas the library draws stepped and horizontal-bezier lines in their own shapes.
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                PointF prevPrev = pts.get(Math.max(j - 2, 0));
                PointF prev = pts.get(j - 1);
                PointF next = pts.get(Math.min(j + 1, pts.size() - 1));
                float prevDx = (cur.x - prevPrev.x) * CUBIC_INTENSITY;
                float prevDy = (cur.y - prevPrev.y) * CUBIC_INTENSITY;
                float curDx = (next.x - prev.x) * CUBIC_INTENSITY;
                float curDy = (next.y - prev.y) * CUBIC_INTENSITY;
                path.cubicTo(prev.x + prevDx, prev.y + prevDy, cur.x - curDx, cur.y - curDy, cur.x, cur.y);
            } else {
                path.lineTo(cur.x, cur.y);
            }
        }
        return path;
    }

    /** Fill goes down to zero when the data crosses it, else to the axis edge away from the data. */
    private float fillLine() {
        float dataMin = Float.MAX_VALUE;
        float dataMax = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                dataMin = Math.min(dataMin, set.getYMin());
                dataMax = Math.max(dataMax, set.getYMax());
            }
        }
        // Pools the minimum and maximum of all sets, whereas the library's default fill formatter
        // tests each set's own range for crossing zero.
        if (dataMax > 0 && dataMin < 0) {
            return valueToPixelY(0f);
        }
        return dataMin >= 0 ? mContentRect.bottom : mContentRect.top;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            List<PointF> pts = points(set);
            if (pts.isEmpty()) {
                continue;
            }
            Path path = linePath(set, pts);
            if (set.isDrawFilledEnabled()) {
                float fillY = fillLine();
                Path fill = new Path(path);
                fill.lineTo(pts.get(pts.size() - 1).x, fillY);
                fill.lineTo(pts.get(0).x, fillY);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int save = canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) mContentRect.left, (int) mContentRect.top,
                            (int) mContentRect.right, (int) mContentRect.bottom);
                    drawable.draw(canvas);
                    canvas.restoreToCount(save);
                } else {
                    mFillPaint.setStyle(Paint.Style.FILL);
                    mFillPaint.setColor(set.getColor());
                    mFillPaint.setAlpha(FILL_ALPHA);
                    canvas.drawPath(fill, mFillPaint);
                }
            }
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, mLinePaint);
            if (set.isDrawCirclesEnabled() && set.getCircleRadius() > 0f) {
                mFillPaint.setStyle(Paint.Style.FILL);
                mFillPaint.setColor(CIRCLE_COLOR);
                for (PointF p : pts) {
                    // Draws solid circles with no hole, whereas the library by default cuts a hole
                    // in each circle.
                    canvas.drawCircle(p.x, p.y, dp(set.getCircleRadius()), mFillPaint);
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            mValuePaint.setTextSize(dp(set.getValueTextSize()));
            mValuePaint.setColor(set.getColor());
            mValuePaint.setTextAlign(Paint.Align.CENTER);
            float lift = (set.isDrawCirclesEnabled() ? dp(set.getCircleRadius()) : 0f) + dp(4f);
            List<PointF> pts = points(set);
            for (int i = 0; i < pts.size(); i++) {
                PointF p = pts.get(i);
                if (mContentRect.contains(p.x, p.y)) {
                    float value = set.getEntries().get(i).getY();
                    canvas.drawText(mValueFormat.format(value), p.x, p.y - lift, mValuePaint);
                }
            }
        }
    }

    @Override
    protected void drawHighlighted(Canvas canvas, Highlight highlight, Entry entry) {
        LineDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null || !set.isHighlightEnabled()) {
            return;
        }
        float x = valueToPixelX(entry.getX());
        float y = valueToPixelY(entry.getY() * mPhaseY);
        if (!mContentRect.contains(x, y)) {
            return;
        }
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(set.getHighLightColor());
        mLinePaint.setStrokeWidth(dp(0.5f));
        if (set.isVerticalHighlightIndicatorEnabled()) {
            canvas.drawLine(x, mContentRect.top, x, mContentRect.bottom, mLinePaint);
        }
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mLinePaint);
        }
    }
}
