/*
 * Renders a shareable ski track card: a background image the user can replace, a large headline
 * number with its label and unit, and, for one share type, three extra statistics. bindShareData
 * uses the share type to pick which statistic fills the headline, taking the values from the speed
 * statistics object. setImagePath swaps the background, and taps on the change-image control are
 * passed to an OnImageChoiceClickListener that the caller sets.
 */
package com.renrilio.trackscomponent.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.common.component.basiclib.listener.PlaceholderCallback;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.model.TracksShareData;
import com.hyphenate.easeui.utils.OnImageChoiceClickListener;

public class TracksShareContentLayout extends FrameLayout implements View.OnClickListener {

    /**
     * distanceView holds the headline number in every share type, not only distance.
     */
    private TextView distanceView;
    private TextView distanceUnitView;
    private TextView totalTimeView;
    private TextView maxSpeedView;
    private TextView runCountView;
    private ImageView leftFlagView;
    private TextView flagTextView;
    private TextView totalTimeTipsView;
    private TextView maxSpeedTipsView;
    private TextView runCountTipsView;

    private ImageView defaultBgView;
    private TextView changeImageView;
    /**
     * Optional; clicks on the change-image control are dropped while it is null.
     */
    private OnImageChoiceClickListener imageChoiceListener;

    public TracksShareContentLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    public TracksShareContentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflates the card layout and attaches it to this FrameLayout, so every findViewById call
        // below searches the inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.tracks_layout_show_share_map,this, true);
        leftFlagView = findViewById(R.id.iv_left_flag);
        flagTextView = findViewById(R.id.tv_flag);
        defaultBgView = findViewById(R.id.iv_default_bg);
        flagTextView = findViewById(R.id.tv_flag);
        changeImageView = findViewById(R.id.change_image);
        changeImageView.setOnClickListener(this);
        // One font is loaded once and applied to the four numeric views; the tip and unit labels
        // keep the font set by the layout.
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.bebasneue);
        totalTimeView = findViewById(R.id.ski_record_total_time);
        totalTimeView.setTypeface(typeface);
        maxSpeedView = findViewById(R.id.ski_record_max_speed);
        maxSpeedView.setTypeface(typeface);
        runCountView = findViewById(R.id.ski_record_record_run_count);
        runCountView.setTypeface(typeface);
        distanceView = findViewById(R.id.record_tracks_distance);
        distanceView.setTypeface(typeface);
        distanceUnitView = findViewById(R.id.tracks_unit_km);
        totalTimeTipsView = findViewById(R.id.ski_record_total_time_tips);
        maxSpeedTipsView = findViewById(R.id.ski_record_max_speed_tips);
        runCountTipsView = findViewById(R.id.ski_record_record_run_count_tips);
    }

    /**
     * Each case parses numeric strings from getSpeedStatis, so a null field throws
     * NullPointerException and a non-numeric one throws NumberFormatException, while a null
     * statistics object shows 0 instead. Share types other than 2, 4, 5, 6 and 7 leave the views
     * unchanged, and no case makes a hidden view visible again.
     */
    public void bindShareData(TracksShareData shareData) {
        int shareType = shareData.getShareType();
        switch (shareType) {
            // Type 2 hides the label and flag icon and fills all four numbers; distance is divided
            // by 1000, so 12345 becomes 12.345 before one-decimal formatting.
            case 2: {
                flagTextView.setVisibility(View.GONE);
                leftFlagView.setVisibility(View.GONE);
                distanceView.setText(shareData.getSpeedStatis() == null?"0": CommonUtils.formatFloatOneDecimal(Float.parseFloat(shareData.getSpeedStatis().distance)/1000));
                totalTimeView.setText(shareData.getSpeedStatis() == null?"0":
                        CommonUtils.formatDuration(Double.parseDouble(shareData.getSpeedStatis().effectiveTime)));
                maxSpeedView.setText(shareData.getSpeedStatis() == null?"0": CommonUtils.formatFloatOneDecimal(Float.parseFloat(shareData.getSpeedStatis().maxSpeed)));
                // The run count is parsed as a float and truncated, so 3.0 shows as 3 and 3.9 also
                // shows as 3.
                runCountView.setText(shareData.getSpeedStatis() == null?"0": (int)Float.parseFloat(shareData.getSpeedStatis().skiCount) + "");
                break;
            }
            // Types 4, 5, 6 and 7 reuse distanceView as a single headline value with its own
            // label, icon and unit, and hide the three secondary numbers and their tips.
            case 4: {
                flagTextView.setText(getResources().getString(R.string.tracks_signle_record_distance));
                leftFlagView.setImageResource(R.mipmap.tracks_total_distance);
                distanceView.setText(shareData.getSpeedStatis() == null?"0": CommonUtils.formatFloatOneDecimal(Float.parseFloat(shareData.getSpeedStatis().distance)/1000));
                distanceUnitView.setText(getResources().getString(R.string.tracks_unit_km));
                totalTimeView.setVisibility(View.GONE);
                maxSpeedView.setVisibility(View.GONE);
                runCountView.setVisibility(View.GONE);
                totalTimeTipsView.setVisibility(View.GONE);
                maxSpeedTipsView.setVisibility(View.GONE);
                runCountTipsView.setVisibility(View.GONE);
                break;
            }
            case 6: {
                flagTextView.setText(getResources().getString(R.string.tracks_share_max_speed));
                leftFlagView.setImageResource(R.mipmap.tracks_last_speed);
                // Max speed is shown as given, formatted to one decimal, with the per-hour unit
                // string.
                distanceView.setText(shareData.getSpeedStatis() == null?"0": CommonUtils.formatFloatOneDecimal(Float.parseFloat(shareData.getSpeedStatis().maxSpeed)));
                distanceUnitView.setText(getResources().getString(R.string.tracks_unit_km_pre_hour));
                totalTimeView.setVisibility(View.GONE);
                maxSpeedView.setVisibility(View.GONE);
                runCountView.setVisibility(View.GONE);
                totalTimeTipsView.setVisibility(View.GONE);
                maxSpeedTipsView.setVisibility(View.GONE);
                runCountTipsView.setVisibility(View.GONE);
                break;
            }
            case 5: {
                flagTextView.setText(getResources().getString(R.string.tracks_share_ski_total_time));
                leftFlagView.setImageResource(R.mipmap.tracks_total_time);
                // Effective time is divided by 3600 for the hour unit, so 5400 becomes 1.5.
                distanceView.setText(shareData.getSpeedStatis() == null?"0": CommonUtils.formatFloatOneDecimal(Float.parseFloat(shareData.getSpeedStatis().effectiveTime)/3600));
                distanceUnitView.setText(getResources().getString(R.string.tracks_unit_hour));
                totalTimeView.setVisibility(View.GONE);
                maxSpeedView.setVisibility(View.GONE);
                runCountView.setVisibility(View.GONE);
                totalTimeTipsView.setVisibility(View.GONE);
                maxSpeedTipsView.setVisibility(View.GONE);
                runCountTipsView.setVisibility(View.GONE);
                break;
            }
            case 7: {
                flagTextView.setText(getResources().getString(R.string.tracks_unit_cal));
                leftFlagView.setImageResource(R.mipmap.tracks_speed_cast_cal);
                String calories =  "0";
                if(shareData.getSpeedStatis() != null){
                    // Dividing effective time by 60 gives minutes: 5400 gives 90 minutes and 765
                    // calories, while 100 gives about 1.67 minutes and 14 calories after the int
                    // cast drops the fraction.
                    float effectTimeMinute = Float.parseFloat(shareData.getSpeedStatis().effectiveTime)/60;
                    // 8.5 calories per minute of effective skiing time
                    calories = (int) (effectTimeMinute * 8.5F) + "";
                }
                distanceView.setText(calories);
                distanceUnitView.setText(getResources().getString(R.string.tracks_unit_cal));
                totalTimeView.setVisibility(View.GONE);
                maxSpeedView.setVisibility(View.GONE);
                runCountView.setVisibility(View.GONE);
                totalTimeTipsView.setVisibility(View.GONE);
                maxSpeedTipsView.setVisibility(View.GONE);
                runCountTipsView.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the change-image control is wired to this listener in initViews.
        if(view.getId() == R.id.change_image) {
            if(imageChoiceListener != null) {
                imageChoiceListener.imageClick();
            }
        }
    }

   public void setImageChoiceClickListener(OnImageChoiceClickListener listener) {
        imageChoiceListener = listener;
   }

    /**
     * A non-empty path is loaded through GlideUtils, and the drawable handed to the callback is
     * placed in the background view; an empty or null path restores the bundled default
     * background.
     */
    public void setImagePath(String path) {
        if(!TextUtils.isEmpty(path)) {
            GlideUtils.loadDrawableWithoutCircle(getContext(),path, new PlaceholderCallback() {
                @Override
                public void setPlaceholder(Drawable placeholderDrawable) {
                    defaultBgView.setImageDrawable(placeholderDrawable);
                }
            });
        } else {
            defaultBgView.setImageResource(R.mipmap.tracks_share_default_bg);
        }
    }
}
