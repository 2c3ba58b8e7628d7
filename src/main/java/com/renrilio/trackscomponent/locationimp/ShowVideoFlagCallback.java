/*
 * Carries a flag position and a state code until the map is ready, then waits for the style and
 * hands them, with the controller for its context, to ShowVideoFlagStyleCallback.
 */
package com.renrilio.trackscomponent.locationimp;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

class ShowVideoFlagCallback implements OnMapReadyCallback {
    final TracksMapController owner;
    final double lat;
    final double lng;
    final int state;

    ShowVideoFlagCallback(TracksMapController owner, double lat, double lng, int state) {
        this.owner = owner;
        this.lat = lat;
        this.lng = lng;
        this.state = state;
    }

    @Override
    public void onMapReady(@NonNull MapboxMap map) {
        map.getStyle(new ShowVideoFlagStyleCallback(this));
    }
}
