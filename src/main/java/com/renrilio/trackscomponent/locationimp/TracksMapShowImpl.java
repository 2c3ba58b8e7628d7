/*
 * Extends the shared map controller with the overlays of the live tracks home. Ski roads and the
 * search line each live in one fixed-id GeoJSON source with a line layer, created on first use and
 * afterwards only given new data. readyMap is captured once the map is ready and feeds the
 * visible-corner getters. inCoverage, set by the caller, decides whether each new fix is shifted
 * from WGS-84 to GCJ-02 before addPoint extends the recorded line. SOS and rescue marks go through
 * the inherited showMark.
 */
package com.renrilio.trackscomponent.locationimp;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.renrilio.goskibase.utils.provider.CoordinateTransform;
import com.renrilio.trackscomponent.model.TracksMarkBean;

import java.util.ArrayList;

/**
 * The live map of the tracks home: the shared Mapbox controller plus the resort's ski roads, the
 * visible-area corners used to ask the server for nearby users, search results and SOS markers.
 */
public class TracksMapShowImpl extends TracksMapController {
    private static final String SKI_ROAD_SOURCE_ID = "skiroad-source-id";
    private static final String SKI_ROAD_LAYER_ID = "skiroad-layer-id";
    private static final String SEARCH_SOURCE_ID = "search-source-id";
    private static final String SEARCH_LAYER_ID = "search-layer-id";

    /**
     * Set once the map is ready; the corner getters answer null before then.
     */
    private MapboxMap readyMap;
    /**
     * Whether the user stands where the map's own data (GCJ-02 in China) is available; track
     * points from GPS (WGS-84) are shifted onto that grid before they are drawn.
     */
    private boolean inCoverage;

    @Override
    public void initialize(Context context) {
        super.initialize(context);
        // The callback runs when the map is ready, which may be after initialize returns; until
        // then readyMap stays null.
        mapView.getMapAsync(map -> readyMap = map);
    }

    /**
     * Draws the resort's pistes from the GeoJSON text the server sends with the resort; text that
     * is not GeoJSON is logged and left out.
     */
    public void drawSkiRoads(String skiRoadGeoJson) {
        // Null or empty text leaves any roads already drawn unchanged.
        if (TextUtils.isEmpty(skiRoadGeoJson)) {
            return;
        }
        final FeatureCollection roads;
        // Parsing happens here on the caller's thread, so a malformed string is caught before any
        // map work is queued.
        try {
            roads = FeatureCollection.fromJson(skiRoadGeoJson);
        } catch (RuntimeException e) {
            Log.w("TracksMapShowImpl", "ski roads are not GeoJSON", e);
            return;
        }
        mapView.getMapAsync(map -> map.getStyle(style -> {
            GeoJsonSource source = (GeoJsonSource) style.getSource(SKI_ROAD_SOURCE_ID);
            // The first call adds the source and layer; a later call only replaces the source
            // data, keeping the layer and its place in the stack.
            if (source == null) {
                style.addSource(new GeoJsonSource(SKI_ROAD_SOURCE_ID, roads));
                LineLayer layer = new LineLayer(SKI_ROAD_LAYER_ID, SKI_ROAD_SOURCE_ID);
                layer.setProperties(
                        PropertyFactory.lineColor(Color.parseColor("#FF8A00")),
                        PropertyFactory.lineCap("round"),
                        PropertyFactory.lineJoin("round"),
                        PropertyFactory.lineWidth(3f));
                // Below the recorded track so the user's own line stays on top.
                style.addLayerBelow(layer, "tracks-line-layer-id");
            } else {
                source.setGeoJson(roads);
            }
        }));
    }

    /**
     * South-west corner of the visible area.
     */
    public Location getLeftBottomLocation() {
        if (readyMap == null) {
            return null;
        }
        // The corner comes from the bounds of the visible region and is returned in the map's own
        // coordinates, with no coordinate shift applied.
        LatLngBounds bounds = readyMap.getProjection().getVisibleRegion().latLngBounds;
        return toLocation(bounds.getSouthWest());
    }

    /**
     * North-east corner of the visible area.
     */
    public Location getRightTopLocation() {
        if (readyMap == null) {
            return null;
        }
        LatLngBounds bounds = readyMap.getProjection().getVisibleRegion().latLngBounds;
        return toLocation(bounds.getNorthEast());
    }

    private Location toLocation(LatLng latLng) {
        // Only latitude and longitude are set; the provider is a fixed label, and time, accuracy
        // and the other fields keep their defaults.
        Location location = new Location("GPS");
        location.setLatitude(latLng.getLatitude());
        location.setLongitude(latLng.getLongitude());
        return location;
    }

    /**
     * Draws the line from the user to a searched place and frames both ends.
     */
    public void showSearchResult(ArrayList<LatLng> points) {
        // Null or empty input leaves any earlier search line as it is.
        if (points == null || points.isEmpty()) {
            return;
        }
        final ArrayList<Point> linePoints = new ArrayList<>();
        for (LatLng latLng : points) {
            // GeoJSON points take longitude first, the reverse of LatLng.
            linePoints.add(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
        }
        mapView.getMapAsync(map -> map.getStyle(style -> {
            Feature line = Feature.fromGeometry(LineString.fromLngLats(linePoints));
            GeoJsonSource source = (GeoJsonSource) style.getSource(SEARCH_SOURCE_ID);
            if (source == null) {
                style.addSource(new GeoJsonSource(SEARCH_SOURCE_ID, FeatureCollection.fromFeatures(new Feature[]{line})));
                LineLayer layer = new LineLayer(SEARCH_LAYER_ID, SEARCH_SOURCE_ID);
                layer.setProperties(
                        PropertyFactory.lineColor(Color.parseColor("#2EC06B")),
                        PropertyFactory.lineCap("round"),
                        PropertyFactory.lineJoin("round"),
                        PropertyFactory.lineWidth(4f));
                style.addLayer(layer);
            } else {
                source.setGeoJson(line);
            }
        }));
        // Framing uses the original LatLng list, not the converted points.
        fitRouteBounds(points);
    }

    public void setInCoverage(boolean inCoverage) {
        this.inCoverage = inCoverage;
    }

    /**
     * Extends the recorded line with the user's newest fix.
     */
    public void updateTrackLocation(double latitude, double longitude) {
        if (trackSource == null) {
            // The style has not loaded yet; the line is redrawn from the service's points later.
            return;
        }
        if (inCoverage) {
            // The transform takes longitude first and returns {longitude, latitude}, hence index 1
            // and then index 0 for addPoint's latitude and longitude.
            double[] shifted = CoordinateTransform.wgs84ToGcj02(longitude, latitude);
            addPoint(shifted[1], shifted[0]);
        } else {
            // Outside coverage, the raw GPS coordinates are drawn as they come.
            addPoint(latitude, longitude);
        }
    }

    /**
     * A user who raised an alarm: drawn like any user marker (its view is the SOS avatar) and
     * brought into view.
     */
    public void showSosMark(TracksMarkBean mark) {
        // A null mark is ignored, so nothing is drawn and the camera stays where it is.
        if (mark == null) {
            return;
        }
        showMark(mark);
        // Unlike showRescueMark, this also moves the camera to the alarm's position.
        moveCamera(mark.getLat(), mark.getLng());
    }

    /**
     * The current user while their own alarm is on: shown so the rescuer's view and theirs agree.
     */
    public void showRescueMark(TracksMarkBean mark) {
        if (mark == null) {
            return;
        }
        showMark(mark);
    }
}
