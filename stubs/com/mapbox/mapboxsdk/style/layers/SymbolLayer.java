// Stand-in for the Mapbox Maps SDK for Android (native map, cannot load here): draws an icon at
// each point of a source. Icons are not tested for collisions: every icon is drawn, as with
// icon-allow-overlap and icon-ignore-placement on.
package com.mapbox.mapboxsdk.style.layers;

public class SymbolLayer extends Layer {

    private final String sourceId;

    public SymbolLayer(String layerId, String sourceId) {
        super(layerId);
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public PropertyValue<String> getIconImage() {
        return property("icon-image", "");
    }

    public PropertyValue<String> getIconAnchor() {
        return property("icon-anchor", "center");
    }
}
