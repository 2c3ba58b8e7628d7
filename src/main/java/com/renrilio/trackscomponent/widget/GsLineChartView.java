/*
 * Wraps an MPAndroidChart LineChart in a FrameLayout and shows one filled, smoothed series of
 * floats, with 1-based point numbers on the X axis. Every constructor builds and styles the chart
 * first. Only the colour constructor then stores the line, fill and highlight colours and attaches
 * the value marker. setChartValues turns an array into entries, resets and zooms the viewport, and
 * passes the entries to setLineData, which reads the colour fields at that moment. Gesture
 * callbacks clear the highlight after any gesture that is not a single tap.
 */
package com.renrilio.trackscomponent.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.renrilio.trackscomponent.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class GsLineChartView extends FrameLayout implements com.github.mikephil.charting.listener.OnChartGestureListener,
        com.github.mikephil.charting.listener.OnChartValueSelectedListener {
    LineChart chart;
    /**
     * Y labels use grouping and one or two decimals, for example 1234.5 gives "1,234.5", 3.456
     * gives "3.46" and 2 gives "2.0".
     */
    private DecimalFormat valueFormat = new DecimalFormat("##,##0.0#");
    /**
     * Colours are ARGB ints, and 0 is fully transparent. Line, fill and highlight stay transparent
     * unless the four-argument constructor sets them.
     */
    private int lineColor = 0;
    private int fillColor = 0;
    private int circleColor = 0;

    public GsLineChartView(Context context) {
        super(context);
        initChart();
    }

    public GsLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChart();
    }
    public GsLineChartView(Context context, int lineColor, int fillColor, int circleColor) {
        // Delegating runs initChart while the colour fields are still 0. The marker is built only
        // after lineColor is assigned, because it copies that colour into its text and into the
        // no-data text.
        this(context);
        this.lineColor = lineColor;
        this.fillColor = fillColor;
        this.circleColor = circleColor;
        initMarkerView();
    }

    private void initMarkerView(){
        GsTracksMarkView markView = new GsTracksMarkView(getContext(),R.layout.tracks_layout_tracks_mark_view,lineColor);
        markView.setChartView(chart);
        chart.setNoDataText(getResources().getString(R.string.tracks_ski_tracks_no_data));
        chart.setNoDataTextColor(lineColor);
        chart.setMarker(markView);
    }

    private void initChart(){

        chart = new LineChart(getContext());
        chart.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        addView(chart);
        chart.getLegend().setEnabled(false);
        //不显示数据描述
        chart.getDescription().setEnabled(false);
        // 没有缩放
        chart.setScaleEnabled(false);
        chart.setBorderColor(Color.BLUE);
        //可触摸
        chart.setTouchEnabled(true);
        //可拖拽
        chart.setDragEnabled(true);

        // The library converts these extra offsets from dp, and they add margin around the
        // plotting area on the right, bottom and top.
        chart.setExtraRightOffset(25.0f);
        chart.setExtraBottomOffset(10);
        chart.setExtraTopOffset(10);
        //设置chart 的监听事件
        chart.setOnChartGestureListener(this);
        chart.setOnChartValueSelectedListener(this);
        chart.setDragDecelerationEnabled(false);
        //设置Y轴
        setYAxis(chart);
        //设置下X轴
        setXAxis(chart);
    }

    /**
     * 设置Y轴
     */
    private void setYAxis(LineChart chart) {
        //不显示右侧的Y轴。
        chart.getAxisRight().setEnabled(false);
        // 设置左侧的Y轴
        YAxis yAxisLeft = chart.getAxisLeft();
        // 只显示4个分段
        yAxisLeft.setLabelCount(4, true);
        yAxisLeft.setZeroLineColor(getResources().getColor(R.color.common_translet));
        // 设置Y轴字体颜色
        yAxisLeft.setTextColor(getResources().getColor(R.color.common_colorGreyHint));
        yAxisLeft.setTextSize(9f);
        yAxisLeft.enableGridDashedLine(10f, 10f, 0f);
        yAxisLeft.setGridColor(getResources().getColor(R.color.common_colorGreyHint));
        yAxisLeft.setAxisLineWidth(1f);
        //Y轴的label显示在外侧
        yAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxisLeft.setYOffset(-8);
        // 自定义一个格式化类，需要什么格式显示就行了
        yAxisLeft.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return valueFormat.format(value);
            }
        });
    }

    /**
     * 设置X轴
     */
    private void setXAxis(LineChart chart) {
        XAxis xAxis = chart.getXAxis();
        // 设置X轴的显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 设置X轴字体颜色
        xAxis.setTextColor(getResources().getColor(R.color.common_colorWhite));
        // 设置X轴字体大小
        xAxis.setTextSize(15.0f);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(0f);
        // Adds one x unit of space before the first entry, so point 1 is not drawn against the
        // left axis.
        xAxis.setSpaceMin(1f);
        xAxis.setAvoidFirstLastClipping(false);
    }

    /**
     * 设置具体显示数据内容
     *
     * @param floats
     */
    public void setChartValues(float[] floats) {
        if (chart == null) {
            return;
        }
        // An entry's x is its array index, running from 0 to length-1. AxisLabelFormatter later
        // turns index i into the label i+1.
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < floats.length; i++) {
            values.add(new Entry(i, floats[i], null));
        }
        // The scale aims for about ten visible points: 25 values give 2.5, so the series spans two
        // and a half widths. fitScreen resets any earlier zoom so the factor is not multiplied
        // onto it. The pivot at pixel (0,0) keeps the start of the series in view.
        float scale = floats.length / 10f;
        chart.fitScreen();
        chart.zoom(scale, 1f, 0f, 0f);
        chart.animateXY(500, 500);
        setLineData(values);
    }

    /**
     * 设置具体数据内容
     *
     * @param values
     */
    private void setLineData(ArrayList<Entry> values) {
        // Null or empty input returns before setData, so the chart keeps whatever data it already
        // had.
        if (values == null || values.size() == 0) {
            return;
        }
        LineDataSet set1 = new LineDataSet(values, null);
        set1.setDrawHighlightIndicators(true);
        set1.setColor(lineColor);
        set1.setDrawCircles(false);
        set1.setCircleRadius(0f);
        set1.setValueTextSize(9.0f);
        set1.setHighlightEnabled(true);
        set1.setHighLightColor(circleColor);
        set1.setDrawFilled(true);
        // The fill fades vertically from fillColor at the line down to the common_translet colour.
        Drawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{fillColor, getResources().getColor(R.color.common_translet)});
        set1.setFillDrawable(drawable);
        set1.setLineWidth(2f);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setDrawValues(false);
        LineData data = new LineData(set1);
        // Labels run from "1" to "n"; three values give {"1","2","3"}.
        final int numberOfLabels = values.size();
        String[] labels = new String[numberOfLabels];
        for (int i = 0; i < values.size(); i++) {
            labels[i] = String.valueOf(i + 1);
        }
        // At most ten X labels, forced to exactly that count so they spread evenly over the axis:
        // 4 values give 4 labels, 30 values give 10.
        chart.getXAxis().setLabelCount(numberOfLabels > 10 ? 10 : numberOfLabels, true);
        chart.getXAxis().setValueFormatter(new AxisLabelFormatter(labels));
        chart.setData(data);

    }

    /**
     * Evenly forced labels and the extra axis space can fall at fractional or out-of-range x. This
     * formatter therefore clamps the value and truncates it to an index. With 5 labels, 2.7 gives
     * "3", 7.3 gives "5" and -0.5 gives "1". labels is never empty here, because setLineData
     * returns early on empty input.
     */
    public class AxisLabelFormatter implements com.github.mikephil.charting.formatter.IAxisValueFormatter {

        private String[] labels;

        public AxisLabelFormatter(String[] labels) {
            this.labels = labels;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            if (value >= labels.length) value = labels.length - 1;
            if (value < 0) value = 0;
            return labels[(int) value];
        }
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float x, float y) {

    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        // A drag, fling or other gesture clears the highlight and hides the marker. A single tap
        // keeps the selected value and its marker on screen.
        if (lastPerformedGesture != ChartTouchListener.ChartGesture.SINGLE_TAP)
            chart.highlightValue(null);
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onValueSelected(Entry e, com.github.mikephil.charting.highlight.Highlight h) {

    }
}
