/*
 * Shows a season's four best records side by side: longest distance, fastest speed, longest
 * effective time and steepest angle, each with its location name, value and date. bindBestItems
 * fills all twelve text views at once from four BestItem objects.
 */
package com.renrilio.trackscomponent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.basebean.tracks.SkiSeasonBean;
import com.renrilio.trackscomponent.R;

public class TracksShowStatisticsView extends FrameLayout {

   /**
    * Location names of the four records, in the order distance, speed, time, angle.
    */
   private TextView skiFileNameView;
   private TextView skiFileName1View;
   private TextView skiFileName2View;
   private TextView skiFileName3View;
   /**
    * Dates of the same four records, in the same order.
    */
   private TextView recordDateView;
   private TextView fastSpeedDateView;
   private TextView maxRecordTimeDateView;
   private TextView recordMaxSlopeDateView;
    /**
     * Values of the same four records, in the same order.
     */
    private TextView recordDistanceView;
    private TextView fastSpeedDataView;
    private TextView maxRecordTimeDataView;
    private TextView recordMaxSlopeDataView;

    public TracksShowStatisticsView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public TracksShowStatisticsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.tracks_layout_show_statistics_view, this);
        skiFileNameView = findViewById(R.id.ski_file_name);
        skiFileName1View = findViewById(R.id.ski_file_name1);
        skiFileName2View = findViewById(R.id.ski_file_name2);
        skiFileName3View = findViewById(R.id.ski_file_name3);

        recordDateView = findViewById(R.id.ski_record_date);
        fastSpeedDateView = findViewById(R.id.fast_speed_date);
        maxRecordTimeDateView = findViewById(R.id.max_record_time_date);
        recordMaxSlopeDateView = findViewById(R.id.record_max_slope_date);

        recordDistanceView = findViewById(R.id.record_distance);
        fastSpeedDataView = findViewById(R.id.fast_speed_data);
        maxRecordTimeDataView = findViewById(R.id.max_record_time_data);
        recordMaxSlopeDataView = findViewById(R.id.record_max_slope_data);

    }

    /**
     * None of the four items may be null, their numeric fields must parse as numbers, and each
     * skiDate must have at least ten characters; otherwise this throws before all the views are
     * filled.
     */
    public void bindBestItems(SkiSeasonBean.BestItem maxDistance, SkiSeasonBean.BestItem maxSpeed, SkiSeasonBean.BestItem maxTime,SkiSeasonBean.BestItem maxAngle) {
        skiFileNameView.setText(maxDistance.locationName);
        skiFileName1View.setText(maxSpeed.locationName);
        skiFileName2View.setText(maxTime.locationName);
        skiFileName3View.setText(maxAngle.locationName);

        // Distance is divided by 1000 before one-decimal formatting, so 2500 shows as 2.5; speed
        // and angle are formatted as given, and time goes through formatDuration.
        recordDistanceView.setText(CommonUtils.formatFloatOneDecimal(Float.parseFloat(maxDistance.distance)/1000));
        fastSpeedDataView.setText(CommonUtils.formatFloatOneDecimal(Float.parseFloat(maxSpeed.maxSpeed)));
        maxRecordTimeDataView.setText(CommonUtils.formatDuration(Double.parseDouble(maxTime.effectiveTime)));
        recordMaxSlopeDataView.setText(CommonUtils.formatFloatOneDecimal(Float.parseFloat(maxAngle.maxAngle)));

        // substring(0, 10) keeps only the first ten characters, such as the day part of a longer
        // timestamp string.
        recordDateView.setText(maxDistance.skiDate.substring(0,10));
        fastSpeedDateView.setText(maxSpeed.skiDate.substring(0,10));
        maxRecordTimeDateView.setText(maxTime.skiDate.substring(0,10));
        recordMaxSlopeDateView.setText(maxAngle.skiDate.substring(0,10));
    }
}
