/*
 * Holds a target latitude and longitude until the map is ready, then waits for its style and
 * passes them to MoveCameraStyleCallback to animate the camera there.
 */
package com.renrilio.trackscomponent.locationimp;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

class MoveCameraCallback implements OnMapReadyCallback {
    final double lat;
    final double lng;

    MoveCameraCallback(TracksMapController owner, double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public void onMapReady(@NonNull MapboxMap map) {
        map.getStyle(new MoveCameraStyleCallback(this, map));
    }
}
