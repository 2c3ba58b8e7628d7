package com.renrilio.trackscomponent.locationimp;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;

/**
 * Appends the route to the owner's track, fits the camera to it, and keeps the line layer topmost.
 */
class DrawTrackLineStyleCallback implements Style.OnStyleLoaded {
    final MapboxMap map;
    final DrawTrackLineCallback callback;

    DrawTrackLineStyleCallback(DrawTrackLineCallback callback, MapboxMap map) {
        this.callback = callback;
        this.map = map;
    }

    @Override
    public void onStyleLoaded(@NonNull Style style) {
        map.k();
        if (callback.points != null && !callback.points.isEmpty()) {
            // The camera is fitted only to this route's points, not to earlier points already in
            // trackPoints.
            callback.owner.fitRouteBounds(callback.points);
        }

        // Points are appended to any existing track, so calling this twice without clearRoute
        // joins the two routes.
        for (LatLng latLng : (ArrayList<LatLng>) callback.points) {
            callback.owner.trackPoints.add(Point.fromLngLat(latLng.d(), latLng.c()));
        }

        GeoJsonSource trackSource = (GeoJsonSource) style.l("tracksline-source-id");
        if (trackSource != null) {
            trackSource.b(FeatureCollection.fromFeatures(new Feature[]{Feature.fromGeometry(
                    LineString.fromLngLats(callback.owner.trackPoints))}));
        } else {
            // Rebuilds the source when the style has lost it, for example after a style reload.
            callback.owner.trackSource = new GeoJsonSource("tracksline-source-id");
            callback.owner.trackSource.b(FeatureCollection.fromFeatures(new Feature[]{Feature.fromGeometry(
                    LineString.fromLngLats(callback.owner.trackPoints))}));
            style.g(callback.owner.trackSource);
        }

        Layer layer = style.i("tracks-line-layer-id");
        if (layer == null) {
            LineLayer lineLayer = new LineLayer("tracks-line-layer-id", "tracksline-source-id");
            lineLayer.g(
                    PropertyFactory.h(5f),
                    PropertyFactory.f(Color.parseColor("#3C7EE4")),
                    PropertyFactory.e("round"),
                    PropertyFactory.g("round")
            );
            style.e(lineLayer, style.k().size() - 1);
        } else {
            int index = style.k().indexOf(layer);
            // the line layer is recreated when it is not the topmost layer
            if (index != style.k().size() - 1) {
                style.r("tracks-line-layer-id");
                LineLayer lineLayer = new LineLayer("tracks-line-layer-id", "tracksline-source-id");
                lineLayer.g(
                        PropertyFactory.h(5f),
                        PropertyFactory.f(Color.parseColor("#3C7EE4")),
                        PropertyFactory.e("round"),
                        PropertyFactory.g("round")
                );
                style.e(lineLayer, style.k().size() - 1);
            }
        }

    }
}
