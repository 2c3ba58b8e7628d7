/*
 * Marker popup for the line chart that shows the highlighted point's Y value to one decimal just
 * above the point. Its text colour is the int passed at construction.
 */
package com.renrilio.trackscomponent.widget;

import android.content.Context;
import android.widget.TextView;

import com.common.component.basiclib.utils.CommonUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.renrilio.trackscomponent.R;

public class GsTracksMarkView extends MarkerView {
    private TextView contentText;
    public GsTracksMarkView(Context context, int layoutResource,int colorResId) {
        super(context, layoutResource);
        contentText = findViewById(R.id.tv_content);
        contentText.setTextColor(colorResId);
    }

    @Override
    public void refreshContent(Entry e, com.github.mikephil.charting.highlight.Highlight highlight) {
        // The text is set before super.refreshContent, which measures and lays out the marker, so
        // the marker is sized to the new text.
        contentText.setText(""+CommonUtils.formatFloatOneDecimal(e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public com.github.mikephil.charting.utils.MPPointF getOffset() {
        // The marker is centred horizontally on the point and raised by its full height, so it
        // sits directly above it.
        return new com.github.mikephil.charting.utils.MPPointF(-(getWidth() / 2), -getHeight());
    }
}
