/*
 * Shows one ski-record summary: inflation attaches the summary layout into this frame and keeps
 * references to its six text fields, and setTracksData copies a SkiRecordSummaryBean into them.
 * Both constructors inflate, so the fields are ready before any data arrives.
 */
package com.renrilio.goskibase.widget.tracks;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DateUtils;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;

/**
 * 雪迹数据显示View，包括里程滑行时间等等
 */

public class TracksDataView extends FrameLayout {
    private TextView distanceText;
    private TextView countText;
    private TextView timeText;
    private TextView maxSpeedText;
    private TextView locationText;
    private TextView dateText;

    public TracksDataView(Context context) {
        super(context);
        initViews();
    }

    public TracksDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // attachToRoot true adds the inflated layout as a child of this FrameLayout, so the
        // findViewById calls below search it.
        LayoutInflater.from(getContext())
                .inflate(R.layout.common_layout_tracks_data, this ,true);

        distanceText = (TextView) findViewById(R.id.distances);
        countText = (TextView) findViewById(R.id.total_count);
        timeText = (TextView) findViewById(R.id.tracks_time);
        maxSpeedText = (TextView) findViewById(R.id.max_speed);
        locationText = (TextView) findViewById(R.id.location_name);
        dateText = (TextView)findViewById(R.id.ski_date);
    }

    public void setTracksData(SkiRecordSummaryBean trackStats) {
        // A null summary hides the whole view; any non-null one makes it visible again before the
        // fields are filled.
        if (trackStats == null) {
            this.setVisibility(GONE);
            return;
        } else
            this.setVisibility(VISIBLE);

        // The distance is divided by 1000 before formatting, so 12345 is passed on as 12.345.
        distanceText.setText(CommonUtils.formatFloatOneDecimal(trackStats.getDistance() / 1000.0F));
        timeText.setText(CommonUtils.formatDuration(trackStats.getTotalTime()));
        maxSpeedText.setText(CommonUtils.formatFloatOneDecimal(trackStats.getMaxSpeed()));
        countText.setText(String.valueOf(trackStats.getSkiCount()));
        // An empty or null location name falls back to the unknown-area string resource.
        String location =  TextUtils.isEmpty(trackStats.getLocationName()) ?
                getContext().getString(R.string.common_unkown_snow_area) : trackStats.getLocationName();
        locationText.setText(location);
        // With no ski date the date field is left untouched and keeps whatever it showed before.
        if (!TextUtils.isEmpty(trackStats.getSkiDate())){
            dateText.setText(DateUtils.convertToDotDate(trackStats.getSkiDate()));
        }

    }
}
