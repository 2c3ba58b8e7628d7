// Stand-in for the Mapbox Maps SDK for Android (native map, cannot load here): the four corners of
// the map view in geographic coordinates, far = top of the view, near = bottom.
package com.mapbox.mapboxsdk.geometry;

public class VisibleRegion {

    public final LatLng farLeft;
    public final LatLng farRight;
    public final LatLng nearLeft;
    public final LatLng nearRight;
    /** The smallest bounds that hold all four corners. */
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLng farLeft, LatLng farRight, LatLng nearLeft, LatLng nearRight,
                         LatLngBounds latLngBounds) {
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.latLngBounds = latLngBounds;
    }

    @Override
    public String toString() {
        return "[farLeft [" + farLeft + "], farRight [" + farRight + "], nearLeft [" + nearLeft
                + "], nearRight [" + nearRight + "], latLngBounds [" + latLngBounds + "]]";
    }
}
