// Stand-in for the Mapbox Maps SDK for Android (native map, cannot load here): builds the camera
// changes given to MapboxMap.moveCamera/easeCamera/animateCamera. Whatever a change leaves out
// stays as the map's camera has it.
package com.mapbox.mapboxsdk.camera;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Mapbox's factory also has zoomTo, zoomBy, bearingTo and newLatLngZoom, among others; this stub
 * offers only these four.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /** Moves to the given position; its unset values (null target, zoom or tilt -1) stay as they are. */
    public static CameraUpdate newCameraPosition(@NonNull final CameraPosition position) {
        return map -> merge(map.getCameraPosition(), position.target, position.zoom, position.tilt);
    }

    /** Centres on latLng, keeping zoom and tilt. */
    public static CameraUpdate newLatLng(@NonNull final LatLng latLng) {
        return map -> merge(map.getCameraPosition(), latLng, -1, -1);
    }

    /** Centres and zooms so that bounds fit inside the view less padding pixels on every side. */
    public static CameraUpdate newLatLngBounds(@NonNull final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(@NonNull MapboxMap map) {
                CameraPosition fitted = map.getCameraForLatLngBounds(bounds, new int[]{padding, padding, padding, padding});
                return fitted == null ? null : merge(map.getCameraPosition(), fitted.target, fitted.zoom, -1);
            }
        };
    }

    /** Tilts to the given degrees (0 looks straight down), keeping target and zoom. */
    public static CameraUpdate tiltTo(final double tilt) {
        return map -> merge(map.getCameraPosition(), null, -1, Math.max(0, Math.min(60, tilt)));
    }

    private static CameraPosition merge(CameraPosition current, LatLng target, double zoom, double tilt) {
        return new CameraPosition(target != null ? target : current.target,
                zoom >= 0 ? zoom : current.zoom,
                tilt >= 0 ? tilt : current.tilt);
    }
}
