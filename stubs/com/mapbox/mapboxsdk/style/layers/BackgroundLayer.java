// Stand-in for the Mapbox Maps SDK for Android (native map, cannot load here): fills the whole map;
// the first layer of every style. The stand-in's base map is this plain fill.
package com.mapbox.mapboxsdk.style.layers;

public class BackgroundLayer extends Layer {

    public BackgroundLayer(String layerId) {
        super(layerId);
    }
}
