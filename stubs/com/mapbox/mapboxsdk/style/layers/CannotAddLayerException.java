// Stand-in for the Mapbox Maps SDK for Android (native map, cannot load here): thrown when a layer
// id is taken or an index is out of range.
package com.mapbox.mapboxsdk.style.layers;

public class CannotAddLayerException extends RuntimeException {

    public CannotAddLayerException(String message) {
        super(message);
    }
}
