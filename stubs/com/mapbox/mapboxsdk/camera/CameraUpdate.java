// Stand-in for the Mapbox Maps SDK for Android (native map, cannot load here): a camera change,
// resolved against the map it is applied to.
package com.mapbox.mapboxsdk.camera;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {

    /** The complete position the camera should end at, or null if the change cannot apply. */
    CameraPosition getCameraPosition(@NonNull MapboxMap mapboxMap);
}
