/*
 * Draws a ski replay on the Mapbox style of the inherited mapView, using fixed-id GeoJSON sources
 * and layers that are created on first use and only get new data after that. Callers set the route
 * and place name and add the start and end markers. They then call prepareRouteAnimation,
 * startRouteAnimation, drawTrackPoint once per point and finishRouteAnimation, in that order. The
 * travelled points build up in two lists of stretches, which are snapshotted and pushed to two
 * line layers on every change.
 */
package com.renrilio.trackscomponent.locationimp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.MultiLineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.model.TracksMarkBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Map controller of the ski-video screen: shows the whole route with start and end markers, then
 * replays it point by point, a moving marker in front and the travelled part coloured by whether
 * each stretch was skied (skiType 1) or not.
 */
public class MapboxTracksMapController extends TracksMapController {
    /**
     * Each id is a prefix: "-source", "-layer" and, for markers, "-image" are appended to it, so
     * one id names all the map objects of one marker or line.
     */
    private static final String START_ID = "video-start";
    private static final String END_ID = "video-end";
    private static final String MOVING_ID = "video-moving";
    private static final String SKI_LINE_ID = "video-ski-line";
    private static final String OTHER_LINE_ID = "video-other-line";

    /**
     * The full route of the replay, in order.
     */
    private final List<LatLng> routePoints = new ArrayList<>();
    /**
     * Travelled stretches: each list is one run of equal skiType; skied ones and the others are
     * drawn as two multi-lines.
     */
    private final List<List<Point>> skiSegments = new ArrayList<>();
    private final List<List<Point>> otherSegments = new ArrayList<>();
    /**
     * The stretch that new points go into. It is always the last list of skiSegments or
     * otherSegments, and it is null until the first point of a replay.
     */
    private List<Point> currentSegment;
    /**
     * Reset value for the skiType of currentSegment; while currentSegment is null, the first point
     * opens a stretch whatever its type.
     */
    private int currentSkiType = Integer.MIN_VALUE;
    /**
     * Place name of the track, carried on the end marker's feature as "name".
     */
    private String locationInfo;
    /**
     * True only between startRouteAnimation and finishRouteAnimation or the next
     * prepareRouteAnimation; outside that window drawTrackPoint drops its points.
     */
    private boolean animating;

    public void setRoutePoints(List<LatLng> points) {
        // A null list just leaves the route empty, and the points are copied in, so later changes
        // to the caller's list are not seen here.
        routePoints.clear();
        if (points != null) {
            routePoints.addAll(points);
        }
    }

    public void setLocationInfo(String locationInfo) {
        this.locationInfo = locationInfo;
    }

    public void addStartMarker(TracksMarkBean mark) {
        putMarker(START_ID, mark.getLat(), mark.getLng(), R.mipmap.tracks_start_location_mark, null);
    }

    public void addEndMarker(TracksMarkBean mark) {
        // The end marker's name comes from locationInfo, so setLocationInfo has to run before this
        // for the name to be carried.
        putMarker(END_ID, mark.getLat(), mark.getLng(), R.mipmap.tracks_end_location_mark, locationInfo);
    }

    /**
     * Clears what a previous replay drew and puts the moving marker on the first route point.
     */
    public void prepareRouteAnimation() {
        skiSegments.clear();
        otherSegments.clear();
        currentSegment = null;
        currentSkiType = Integer.MIN_VALUE;
        animating = false;
        // With both lists emptied, this pushes empty multi-lines and so wipes the line layers
        // drawn by an earlier replay.
        drawSegments();
        if (!routePoints.isEmpty()) {
            LatLng head = routePoints.get(0);
            moveMarker(head.getLatitude(), head.getLongitude());
        }
    }

    /**
     * Hides the full route and the end marker so the replay draws the track afresh.
     */
    public void startRouteAnimation() {
        animating = true;
        clearRoute();
        removeLayerAndSource(END_ID);
    }

    public void moveMarker(double latitude, double longitude) {
        putMarker(MOVING_ID, latitude, longitude, R.mipmap.tracks_video_moving_mark, null);
    }

    /**
     * Appends one replayed point; a change of skiType starts a new stretch that begins where the
     * last one ended, so the line has no gaps.
     */
    public void drawTrackPoint(int skiType, double longitude, double latitude) {
        if (!animating) {
            return;
        }
        Point point = Point.fromLngLat(longitude, latitude);
        // Example: points A, B, C with types 1, 1, 0 give a skied stretch [A, B] followed by an
        // other stretch [B, C] that starts on B.
        if (currentSegment == null || skiType != currentSkiType) {
            List<Point> segment = new ArrayList<>();
            if (currentSegment != null && !currentSegment.isEmpty()) {
                segment.add(currentSegment.get(currentSegment.size() - 1));
            }
            (skiType == 1 ? skiSegments : otherSegments).add(segment);
            currentSegment = segment;
            currentSkiType = skiType;
        }
        currentSegment.add(point);
        drawSegments();
    }

    /**
     * Ends the replay: the moving marker goes and the whole route is drawn again.
     */
    public void finishRouteAnimation() {
        animating = false;
        removeLayerAndSource(MOVING_ID);
        if (!routePoints.isEmpty()) {
            // drawRoute gets a copy, so routePoints stays owned by this class.
            drawRoute(new ArrayList<>(routePoints));
        }
    }

    private void drawSegments() {
        // The lists are snapshotted here because the map callback runs later, while drawTrackPoint
        // keeps appending to the live lists.
        final List<List<Point>> ski = copyOf(skiSegments);
        final List<List<Point>> other = copyOf(otherSegments);
        mapView.getMapAsync(map -> map.getStyle(style -> {
            setLine(style, SKI_LINE_ID, ski, Color.parseColor("#3C7EE4"));
            setLine(style, OTHER_LINE_ID, other, Color.parseColor("#9B9B9B"));
        }));
    }

    private static List<List<Point>> copyOf(List<List<Point>> segments) {
        List<List<Point>> copy = new ArrayList<>();
        for (List<Point> segment : segments) {
            // A stretch with one point is not yet a line and is left out. The first stretch of a
            // replay therefore shows from its second point; later ones show at once because they
            // begin with the carried-over point.
            if (segment.size() > 1) {
                copy.add(new ArrayList<>(segment));
            }
        }
        return copy;
    }

    private void setLine(Style style, String id, List<List<Point>> segments, int color) {
        Feature feature = Feature.fromGeometry(MultiLineString.fromLngLats(segments));
        GeoJsonSource source = (GeoJsonSource) style.getSource(id + "-source");
        // The first call for an id creates the source and a line layer of width 5 with round caps
        // and joins; later calls only replace the feature.
        if (source == null) {
            style.addSource(new GeoJsonSource(id + "-source", FeatureCollection.fromFeatures(new Feature[]{feature})));
            LineLayer layer = new LineLayer(id + "-layer", id + "-source");
            layer.setProperties(
                    PropertyFactory.lineColor(color),
                    PropertyFactory.lineCap("round"),
                    PropertyFactory.lineJoin("round"),
                    PropertyFactory.lineWidth(5f));
            style.addLayer(layer);
        } else {
            source.setGeoJson(feature);
        }
    }

    private void putMarker(String id, double latitude, double longitude, int iconRes, String name) {
        mapView.getMapAsync(map -> map.getStyle(style -> {
            Feature feature = Feature.fromGeometry(Point.fromLngLat(longitude, latitude));
            if (name != null) {
                feature.addStringProperty("name", name);
            }
            GeoJsonSource source = (GeoJsonSource) style.getSource(id + "-source");
            if (source == null) {
                style.addSource(new GeoJsonSource(id + "-source", FeatureCollection.fromFeatures(new Feature[]{feature})));
                // The icon is decoded and registered only when the marker is first created, so a
                // different iconRes for an existing id has no effect.
                Bitmap icon = BitmapFactory.decodeResource(context.getResources(), iconRes);
                if (icon != null) {
                    style.addImage(id + "-image", icon);
                }
                // Overlap and placement checks are switched off so the marker is drawn even where
                // it collides with other symbols; its bottom edge sits on the point.
                SymbolLayer layer = new SymbolLayer(id + "-layer", id + "-source");
                layer.setProperties(
                        PropertyFactory.iconImage(id + "-image"),
                        PropertyFactory.iconAnchor("bottom"),
                        PropertyFactory.iconAllowOverlap(true),
                        PropertyFactory.iconIgnorePlacement(true));
                style.addLayer(layer);
            } else {
                source.setGeoJson(feature);
            }
        }));
    }

    private void removeLayerAndSource(String id) {
        mapView.getMapAsync(map -> map.getStyle(style -> {
            // The layer is removed first because Mapbox does not remove a source that a layer
            // still uses. A later putMarker with the same id then builds both afresh.
            style.removeLayer(id + "-layer");
            style.removeSource(id + "-source");
        }));
    }
}
