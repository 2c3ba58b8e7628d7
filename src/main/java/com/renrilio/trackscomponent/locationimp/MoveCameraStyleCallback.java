/*
 * Runs once the map's style has loaded and animates the camera to the coordinates held by its
 * MoveCameraCallback, changing only the target so zoom, tilt and bearing stay as they are.
 */
package com.renrilio.trackscomponent.locationimp;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

class MoveCameraStyleCallback implements Style.OnStyleLoaded {
    final MapboxMap map;
    final MoveCameraCallback callback;

    MoveCameraStyleCallback(MoveCameraCallback callback, MapboxMap map) {
        this.callback = callback;
        this.map = map;
    }

    @Override
    public void onStyleLoaded(@NonNull Style style) {
        // LatLng takes latitude first, unlike the Point.fromLngLat calls elsewhere in this
        // package.
        this.map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(this.callback.lat, this.callback.lng)));
    }
}
