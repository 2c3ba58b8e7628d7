/*
 * Composite view that inflates a two-column bar chart layout into itself and connects its parts
 * once, at construction. Both constructors run initView. It finds the left and right lists and the
 * speed and slope panels with their labels and counts. It then gives each list its own vertical
 * layout manager and an adapter backed by an empty list.
 */
package com.renrilio.trackscomponent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.ui.adapter.TracksBarAdapter;

import java.util.ArrayList;

public class GsBarChartView extends FrameLayout {
    RecyclerView leftDataView;
    RecyclerView rightDataView;
    FrameLayout speedLayout;
    FrameLayout slopeLayout;
    TextView speedText;
    TextView slopeText;
    TextView speedCount;
    TextView slopeCount;
    TracksBarAdapter leftAdapter;
    TracksBarAdapter rightAdapter;
    public GsBarChartView(Context context) {
        super(context);
        initView();
    }

    public GsBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView(){

        LayoutInflater.from(getContext()).inflate(R.layout.tracks_layout_bar_chart_view,this);
        leftDataView = findViewById(R.id.left_data);
        rightDataView = findViewById(R.id.right_data);
        // A LinearLayoutManager can be attached to only one RecyclerView at a time, so the right
        // column gets a second manager instead of sharing this one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        leftDataView.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        rightDataView.setLayoutManager(layoutManager1);

        speedLayout = findViewById(R.id.speed_layout);
        slopeLayout = findViewById(R.id.slope_layout);
        speedText = findViewById(R.id.speed_text);
        slopeText = findViewById(R.id.slope_text);
        speedCount = findViewById(R.id.speed_count);
        slopeCount = findViewById(R.id.slope_count);

        // Both adapters start over empty lists, so neither column shows bars until its adapter
        // receives data.
        leftAdapter = new TracksBarAdapter(new ArrayList<>());
        leftDataView.setAdapter(leftAdapter);

        rightAdapter = new TracksBarAdapter(new ArrayList<>());
        rightDataView.setAdapter(rightAdapter);
    }
}
