// Stand-in for the Mapbox Maps SDK for Android (native map, cannot load here): draws a source's
// lines (and polygon outlines) as strokes.
package com.mapbox.mapboxsdk.style.layers;

import android.graphics.Color;

public class LineLayer extends Layer {

    private final String sourceId;

    public LineLayer(String layerId, String sourceId) {
        super(layerId);
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public PropertyValue<Float> getLineWidth() {
        return property("line-width", 1f);
    }

    public int getLineColorAsInt() {
        return property("line-color", Color.BLACK).value;
    }

    public PropertyValue<String> getLineCap() {
        return property("line-cap", "butt");
    }

    public PropertyValue<String> getLineJoin() {
        return property("line-join", "miter");
    }
}
