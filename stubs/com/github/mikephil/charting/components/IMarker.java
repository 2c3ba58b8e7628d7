// Stand-in for MPAndroidChart (not served by the registry): what the chart draws at a
// highlighted value.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {

    /** Where the marker's top-left corner goes, relative to the highlighted point. */
    MPPointF getOffset();

    /** getOffset(), corrected so the marker stays inside the chart when drawn at (posX, posY). */
    MPPointF getOffsetForDrawingAtPoint(float posX, float posY);

    /** Fills the marker for the entry before it is drawn. */
    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
