/*
 * Carries a route's points and its controller into the map-ready step, then waits for the style
 * and hands both to DrawTrackLineStyleCallback, which draws the line.
 */
package com.renrilio.trackscomponent.locationimp;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

import java.util.ArrayList;

class DrawTrackLineCallback implements OnMapReadyCallback {
    final ArrayList points;
    final TracksMapController owner;

    DrawTrackLineCallback(TracksMapController owner, ArrayList points) {
        this.owner = owner;
        this.points = points;
    }

    @Override
    public void onMapReady(@NonNull MapboxMap map) {
        map.getStyle(new DrawTrackLineStyleCallback(this, map));
    }
}
