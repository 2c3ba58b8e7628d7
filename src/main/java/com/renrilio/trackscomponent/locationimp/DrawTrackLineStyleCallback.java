/*
 * Draws a route once the map style has loaded. It fits the camera to the route's points, appends
 * them to the controller's shared trackPoints, and writes the whole accumulated list into the
 * track source as one LineString. Points are appended, not replaced, so two drawRoute calls with
 * no clearRoute between them join into one line. If the style lacks the track source or the line
 * layer, each is created with the same ids and look that TracksMapController.addTrackLineLayer
 * uses.
 */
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

class DrawTrackLineStyleCallback implements Style.OnStyleLoaded {
    final MapboxMap map;
    final DrawTrackLineCallback callback;

    DrawTrackLineStyleCallback(DrawTrackLineCallback callback, MapboxMap map) {
        this.callback = callback;
        this.map = map;
    }

    @Override
    public void onStyleLoaded(@NonNull Style style) {
        map.getCameraPosition();
        if (callback.points != null && !callback.points.isEmpty()) {
            callback.owner.fitRouteBounds(callback.points);
        }

        // Each LatLng becomes a Point with longitude first, the order GeoJSON uses.
        for (LatLng latLng : (ArrayList<LatLng>) callback.points) {
            callback.owner.trackPoints.add(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
        }

        // When the style already holds the source, that instance is updated. Only when it is
        // missing is a new one made and stored in owner.trackSource, so later addPoint calls write
        // to it.
        GeoJsonSource trackSource = (GeoJsonSource) style.getSource("tracksline-source-id");
        if (trackSource != null) {
            trackSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{Feature.fromGeometry(
                    LineString.fromLngLats(callback.owner.trackPoints))}));
        } else {
            callback.owner.trackSource = new GeoJsonSource("tracksline-source-id");
            callback.owner.trackSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{Feature.fromGeometry(
                    LineString.fromLngLats(callback.owner.trackPoints))}));
            style.addSource(callback.owner.trackSource);
        }

        Layer layer = style.getLayer("tracks-line-layer-id");
        if (layer == null) {
            LineLayer lineLayer = new LineLayer("tracks-line-layer-id", "tracksline-source-id");
            // Same look as addTrackLineLayer: 5 px wide, one fixed blue, round caps and joins.
            lineLayer.setProperties(
                    PropertyFactory.lineWidth(5f),
                    PropertyFactory.lineColor(Color.parseColor("#3C7EE4")),
                    PropertyFactory.lineCap("round"),
                    PropertyFactory.lineJoin("round")
            );
            // addLayerAt with size - 1 inserts just below the current top layer. With 40 layers
            // the line lands at index 39, and the old top layer moves to index 40.
            style.addLayerAt(lineLayer, style.getLayers().size() - 1);
        } else {
            int index = style.getLayers().indexOf(layer);
            // the line layer is recreated when it is not the topmost layer
            if (index != style.getLayers().size() - 1) {
                style.removeLayer("tracks-line-layer-id");
                LineLayer lineLayer = new LineLayer("tracks-line-layer-id", "tracksline-source-id");
                lineLayer.setProperties(
                        PropertyFactory.lineWidth(5f),
                        PropertyFactory.lineColor(Color.parseColor("#3C7EE4")),
                        PropertyFactory.lineCap("round"),
                        PropertyFactory.lineJoin("round")
                );
                style.addLayerAt(lineLayer, style.getLayers().size() - 1);
            }
        }

    }
}
