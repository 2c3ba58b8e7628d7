// Stand-in for the Mapbox Maps SDK for Android (native map, cannot load here).
package com.mapbox.mapboxsdk.maps;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {

    void onMapReady(@NonNull MapboxMap mapboxMap);
}
