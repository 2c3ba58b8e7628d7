/*
 * Draws one summary entry with an icon, a title and a data value. It chooses icons and text colors
 * from the item's selected flag, the showData flag and bit value 2 of the item's size model.
 * setShowData only stores the flag, so it must be called before setSummaryData for the colors to
 * reflect it.
 */
package com.renrilio.trackscomponent.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.model.TracksSummaryItemData;

public class TracksSummaryItemView extends FrameLayout {

    private ImageView iconView;
    private TextView titleView;
    private TextView dataView;
    private LinearLayout summaryLayout;
    /**
     * When true, the selected styling is skipped and the data text is white.
     */
    private boolean showData;

    public TracksSummaryItemView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public TracksSummaryItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.tracks_layout_tracks_summary_item,this);
        iconView = findViewById(R.id.summary_icon);
        titleView = findViewById(R.id.summary_title);
        dataView = findViewById(R.id.summary_data);
        summaryLayout = findViewById(R.id.summary_layout);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.bebasneue);
        dataView.setTypeface(typeface);
    }

    public void setShowData(boolean showData) {
        this.showData = showData;
    }

    public void setSummaryData(TracksSummaryItemData itemData) {
        // A null item leaves the view as it was.
        if(itemData == null) {
            return;
        }
        Log.d("TracksSummaryItemView", "itemData.getSizeModel():" + itemData.getSizeModel());
        titleView.setText(itemData.getTitle());
        dataView.setText(itemData.getData());
        // Selected items use the selected icon and white text unless showData is set. Otherwise
        // the normal icon is shown, the title uses common_transletw40, and the data is white only
        // when showData is set.
        if(itemData.isSelected() && !showData) {
            iconView.setImageResource(itemData.getSelectedResId());
            titleView.setTextColor(getResources().getColor(R.color.common_colorWhite));
            dataView.setTextColor(getResources().getColor(R.color.common_colorWhite));
        } else {
            iconView.setImageResource(itemData.getResId());
            if(showData) {
                dataView.setTextColor(getResources().getColor(R.color.common_colorWhite));
            } else {
                dataView.setTextColor(getResources().getColor(R.color.common_transletw40));
            }
            titleView.setTextColor(getResources().getColor(R.color.common_transletw40));
        }
        // Bit value 2 of the size model overrides the colors chosen above: the data turns white
        // and the title takes common_color_inact. For example, size model 3 or 6 sets the bit,
        // while 1 or 4 does not.
        if(((itemData.getSizeModel() & 2)
        ) > 0) {
            dataView.setTextColor(getResources().getColor(R.color.common_colorWhite));
            titleView.setTextColor(getResources().getColor(R.color.common_color_inact));
        } else {
            itemData.getSizeModel();
        }
    }
}
