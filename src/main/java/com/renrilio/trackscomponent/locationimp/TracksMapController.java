/*
 * Drives a Mapbox map view for a track screen: it sets up the map and style, draws a growing track
 * line, places self, end, user and flag markers, moves the camera and takes snapshots. Most
 * operations go through getMapAsync and getStyle, so their effect lands later, once the map and
 * its style are ready. setMapView must come before initialize. Methods guarded by map != null do
 * nothing until initialize's map callback has set that field. The track's points live in
 * trackPoints and are written into trackSource. layerToSourceIds records markers shown since the
 * last sweep, so showMyLocation can drop stale user markers. The package-private fields are shared
 * with the callback classes in this package.
 */
package com.renrilio.trackscomponent.locationimp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.utils.ExplicitIntentUtils;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.listeners.BitmapCallback;
import com.renrilio.trackscomponent.listeners.ITracksMapController;
import com.renrilio.trackscomponent.model.TracksMarkBean;
import com.renrilio.trackscomponent.utils.CompassSensorHelper;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.snapshotter.MapSnapshot;
import com.mapbox.mapboxsdk.snapshotter.MapSnapshotter;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TracksMapController implements ITracksMapController, MapboxMap.OnMapClickListener {
    /**
     * Assigned by setMapView only when the given view is a MapView. Every method that calls
     * getMapAsync on it expects it to be set.
     */
    public MapView mapView;
    /**
     * Set in initialize and used to size the compass margins, decode marker bitmaps, create the
     * compass helper and build snapshots. ShowVideoFlagStyleCallback reads it too.
     */
    Context context;
    /**
     * The GeoJSON source behind the track line, null until the style loads. addTrackSource and
     * DrawTrackLineStyleCallback assign it; addPoint and clearRoute write into it.
     */
    GeoJsonSource trackSource;
    private MarkClickListener markClickListener;
    private CameraChangeListener cameraChangeListener;
    /**
     * Zoom at the last camera-change notice. It starts at 15, so the first notice needs an idle
     * zoom below 14 or above 16.
     */
    double lastZoom = 15;
    /**
     * Created by the first initMap call and reused afterwards with a new size, region and camera.
     */
    private MapSnapshotter snapshotter;
    /**
     * Maps layer id to source id for markers placed since the last startTracking or
     * showMyLocation. showMyLocation keeps the user layers and sources listed here and removes the
     * other user ones.
     */
    private Map<String, String> layerToSourceIds;
    /**
     * Every point of the current track in longitude-latitude order. The whole list is written as
     * one LineString on each redraw, and only clearRoute empties it.
     */
    List<Point> trackPoints = new ArrayList<Point>();
    /**
     * Set when the getMapAsync callback in initialize delivers the map; null before that.
     */
    private MapboxMap map;
    /**
     * Created lazily by setLocationEnabled(true) and kept for later start and stop calls.
     */
    private CompassSensorHelper locationTracker;


    @SuppressLint("WrongConstant")
    @Override
    public void initialize(Context _context) {
        this.context = _context;
        layerToSourceIds = new HashMap<>();
        // Everything below runs when the map is ready, and the map field stays null until then.
        mapView.getMapAsync((@NonNull MapboxMap _map) -> {
            map = _map;
            // Zoom is clamped to levels 10 through 19, which also bounds the one-level steps in
            // onResume and centerOnUser.
            map.setMaxZoomPreference(19.0);
            map.setMinZoomPreference(10.0);
            map.addOnMapClickListener(this);
            map.addOnCameraIdleListener(new MapboxMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    // Notifies only when the idle zoom differs from the last notified zoom by more
                    // than one level. Starting from 15, stopping at 16.5 notifies and stores 16.5,
                    // then stopping at 17.2 does not (0.7). With no listener set, lastZoom never
                    // changes.
                    if (cameraChangeListener != null && Math.abs(map.getCameraPosition().zoom - lastZoom) > 1) {
                        lastZoom = map.getCameraPosition().zoom;
                        cameraChangeListener.onCarmeraChangeFinish();
                    }
                }
            });

            // Each time this style finishes loading, the track source and line layer are added to
            // it, which replaces trackSource with a fresh, empty source.
            map.setStyle("mapbox://styles/example-account/example-style-id", (@NonNull Style style) -> {
                final UiSettings uiSettings = map.getUiSettings();
                uiSettings.setDoubleTapGesturesEnabled(true);
                uiSettings.setLogoEnabled(false);
                uiSettings.setAttributionEnabled(false);
                uiSettings.setZoomGesturesEnabled(true);
                uiSettings.setRotateGesturesEnabled(true);
                uiSettings.setCompassEnabled(true);
                uiSettings.setCompassFadeFacingNorth(false);
                uiSettings.setCompassGravity(Gravity.TOP | Gravity.END);
                // Margins are left, top, right, bottom: 30 dp from the top and 5 dp from the right
                // edge, converted to pixels.
                uiSettings.setCompassMargins(0, CommonUtils.dp2px(context, 30),CommonUtils.dp2px(context, 5),0);
                addTrackLayers(style);

            });
        });
    }

    @Override
    public void onPause() {
        // Forwards the lifecycle pause to the MapView, and is skipped if no view has been set.
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        // Each run zooms in one level around the current centre over 200 ms. From zoom 12 the
        // camera goes to 13, and the maximum of 19 set in initialize bounds it.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(@NonNull MapboxMap _map) {
                if (mapView != null) {
                    CameraPosition position = _map.getCameraPosition();
                    CameraPosition.Builder builder = new CameraPosition.Builder();
                    builder.target(position.target);
                    builder.zoom(position.zoom + 1);
                    CameraPosition cameraPosition = builder.build();
                    _map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 200);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Removes every layer and source whose id starts with "self". That covers the selfLayoutId
        // marker from showMark and the selfend marker from updateMark.
        removeLayersWithPrefix("self");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle outState) {

    }


    @Override
    public void onStop() {
        // Drops the flag placed by animateCamera, so the next call to it rebuilds the source,
        // image and layer.
        removeLayersWithPrefix("video_user_flag");
    }

    /**
     * Deletes matching layers first and matching sources second, so no removed source is still
     * used by a layer of the same prefix. Does nothing before the map is ready.
     */
    private void removeLayersWithPrefix(String prefix) {
        if (map != null) {
            map.getStyle(new Style.OnStyleLoaded() {
                @Override
                public void onStyleLoaded(@NonNull Style style) {
                    for (Layer layer : style.getLayers()) {
                        if (!TextUtils.isEmpty(layer.getId()) && layer.getId().startsWith(prefix)) {
                            style.removeLayer(layer);
                        }
                    }

                    for (Source source : style.getSources()) {
                        if (!TextUtils.isEmpty(source.getId()) && source.getId().startsWith(prefix)) {
                            style.removeSource(source);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setMapView(View mapView) {
        // Any other view type is ignored, and the previously set MapView stays in place.
        if (mapView instanceof MapView) {
            this.mapView = (MapView) mapView;
        }
    }

    @Override
    public void fitRouteBounds(ArrayList<LatLng> routePoints) {
        // A single point has no extent to fit, so the camera centres on it at zoom 15 instead; an
        // empty list leaves the camera as it is.
        if (routePoints.isEmpty()) {
            return;
        }
        if (routePoints.size() == 1) {
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(@NonNull MapboxMap _map) {
                    _map.getCameraPosition();
                    CameraPosition.Builder builder = new CameraPosition.Builder();
                    builder.target(routePoints.get(0));
                    builder.zoom(15.0);
                    CameraPosition cameraPosition = builder.build();
                    _map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                }
            });
            return;
        }
        // LatLngBounds.Builder needs two or more points to build, which the early returns above
        // guarantee. The camera then fits the box with 10 px padding on each side.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : routePoints) {
            builder.include(point);
        }
        LatLngBounds routeBounds = builder.build();
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(@NonNull MapboxMap _map) {
                _map.animateCamera(CameraUpdateFactory.newLatLngBounds(routeBounds, 10));
            }
        });
    }

    @Override
    public void startTracking() {
        // Starts a fresh marker round: the next showMyLocation removes every user layer and source
        // not shown again since this call, except the current user's.
        layerToSourceIds.clear();
    }

    @Override
    public void showMyLocation() {
        if (map != null) {
            map.getStyle(new Style.OnStyleLoaded() {
                @Override
                public void onStyleLoaded(@NonNull Style style) {
                    List<Layer> layers = style.getLayers();
                    // These ids are built exactly as showMark builds the current user's ids, so
                    // the current user's marker survives every sweep.
                    String userAvatarLayoutId = "userlayer-" + Account.getCurrentAccount().getUserIdStr() + "-" + Account.getCurrentAccount().getUserName();
                    String userAvatarRefSoureId = "usersource-" + Account.getCurrentAccount().getUserIdStr() + "-" + Account.getCurrentAccount().getUserName();
                    for (Layer layer : layers) {
                        // A layer goes only if it is unregistered, is not the current user's, and
                        // its id starts with "user". For example, if showMark ran for user A but
                        // not for user B since the last sweep, B's layer and source are removed
                        // and A's stay.
                        if (!layerToSourceIds.containsKey(layer.getId()) && !userAvatarLayoutId.equals(layer.getId())) {
                            if (layer.getId().startsWith("user")) {
                                style.removeLayer(layer);
                            }
                        }
                    }
                    for (Source source : style.getSources()) {
                        if (!layerToSourceIds.containsValue(source.getId()) && !userAvatarRefSoureId.equals(source.getId())) {
                            if (source.getId().startsWith("user")) {
                                style.removeSource(source);
                            }
                        }
                    }
                    // Clearing here means each marker must be shown again before the next sweep to
                    // survive it.
                    layerToSourceIds.clear();
                }
            });
        }
    }
    @Override
    public void setLocationEnabled(boolean enabled) {
        if (enabled) {
            // The helper is built on the first enable, using the context from initialize.
            // Disabling before any enable does nothing.
            if (locationTracker == null) {
                locationTracker = new CompassSensorHelper(context);
            }
            if (locationTracker != null) {
                locationTracker.start();
            }
        } else {
            if (locationTracker != null) {
                locationTracker.stop();
            }
        }
    }

    @Override
    public Location getCurrentLocation() {
        Location location = null;
        // Returns the centre of the visible map region, not a device fix, tagged with provider
        // "GPS"; the result is null until the map is ready.
        if (map != null) {
            location = new Location("GPS");
            LatLng latLng = map.getProjection().getVisibleRegion().latLngBounds.getCenter();
            location.setLatitude(latLng.getLatitude());
            location.setLongitude(latLng.getLongitude());
        }
        return location;
    }

    @Override
    public Location getLastLocation() {
        Location location = null;
        // Same value as getCurrentLocation: the visible region's centre, or null before the map is
        // ready.
        if (map != null) {
            location = new Location("GPS");
            LatLng latLng = map.getProjection().getVisibleRegion().latLngBounds.getCenter();
            location.setLatitude(latLng.getLatitude());
            location.setLongitude(latLng.getLongitude());
        }
        return location;
    }

    @Override
    public void centerOnUser() {
        // Keeps the current centre and zooms out one level over 200 ms. From 12 the camera goes to
        // 11, and the minimum of 10 set in initialize bounds it.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(@NonNull MapboxMap _map) {
                if (mapView != null) {
                    CameraPosition position = _map.getCameraPosition();
                    CameraPosition.Builder builder = new CameraPosition.Builder();
                    builder.target(position.target);
                    builder.zoom(position.zoom - 1);
                    CameraPosition cameraPosition = builder.build();
                    _map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 200);
                }
            }
        });
    }

    @Override
    public void moveCamera(double lat, double lng) {
        // The move waits for both the map and its style, then animates to the point at the current
        // zoom through MoveCameraStyleCallback.
        mapView.getMapAsync(new MoveCameraCallback(this, lat, lng));
    }

    @Override
    public void drawRoute(ArrayList<LatLng> points) {
        // The points are appended to trackPoints, so a route drawn after clearRoute stands alone,
        // while one drawn without it continues the previous line.
        mapView.getMapAsync(new DrawTrackLineCallback(this, points));
    }

    @Override
    public boolean onMapClick(LatLng point) {
        if (map != null) {
            // The tap is converted to a screen pixel once, and that pixel is then queried against
            // each layer in turn.
            PointF pixel = map.getProjection().toScreenLocation(point);
            map.getStyle(new Style.OnStyleLoaded() {
                @Override
                public void onStyleLoaded(@NonNull Style style) {
                    List<Layer> layers = style.getLayers();
                    for (int i = layers.size() - 1; i >= 0; i--) {
                        Layer layer = layers.get(i);
                        Log.d("mapbox", "layer.getId():" + layer.getId());
                        // Layers are searched from the topmost down, as they are drawn, and the
                        // first layer with a hit wins; its feature's "userid" property carries the
                        // user name set in showMark.
                        List<Feature> features = map.queryRenderedFeatures(pixel, layer.getId());
                        if (features.isEmpty()) {
                            continue;
                        } else {
                            String userName = features.get(0).getStringProperty("userid");
                            Log.d("mapbox", "userName:" + userName);
                            if (markClickListener != null) {
                                markClickListener.onMarkClick(userName);
                            }
                            break;
                        }
                    }
                }
            });
        }
        // Returning true marks every tap as handled, whether or not a mark was hit.
        return true;
    }

    @Override
    public void animateCamera(int state, double lat, double lng) {
        // Places or moves the flag marker at the point, with its icon picked by state; the camera
        // itself is not moved here. onStop and clearRoute remove the flag.
        mapView.getMapAsync(new ShowVideoFlagCallback(this, lat, lng, state));
    }

    @Override
    public void clearRoute() {
        // Empties the shared point list and writes an empty line into the source, so later
        // addPoint calls start a new track.
        trackPoints.clear();
        if (trackSource != null) {
            trackSource.setGeoJson(Feature.fromGeometry(LineString.fromLngLats(trackPoints)));
        }
        // Also removes the flag marker through onStop's prefix sweep.
        onStop();
    }

    @Override
    public void initMap(Context context, BitmapCallback bitmapCallback, LatLngBounds latLngBounds, int height, int width) {

        // The map field must already be set by initialize. The snapshot renders the given region
        // in this style at the current camera and arrives later, asynchronously, in
        // bitmapCallback.
        map.getStyle(new Style.OnStyleLoaded() {
            @Override
            public void onStyleLoaded(@NonNull Style style) {
                if (snapshotter == null) {
                    MapSnapshotter.Options options = new MapSnapshotter.Options(width, height);
                    options.withRegion(latLngBounds);
                    options.withCameraPosition(map.getCameraPosition());
                    options.withStyle(style.getUri());
                    snapshotter = new MapSnapshotter(context, options);
                } else {
                    // Later calls reuse the snapshotter, giving it the size, region and camera of
                    // the new request.
                    snapshotter.setSize(width, height);
                    snapshotter.setRegion(latLngBounds);
                    snapshotter.setCameraPosition(map.getCameraPosition());
                }

                snapshotter.start(new MapSnapshotter.SnapshotReadyCallback() {
                    @Override
                    public void onSnapshotReady(@NonNull MapSnapshot snapshot) {
                        Bitmap bitmap = snapshot.getBitmap();
                        if (bitmapCallback != null) {
                            bitmapCallback.onBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void addPoint(double lat, double lng) {
        Point point = Point.fromLngLat(lng, lat);
        trackPoints.add(point);

        // Redraws the whole line from all points on every call; before the style has loaded
        // trackSource is null and the point waits in trackPoints for the next call.
        if (trackSource != null) {
            trackSource.setGeoJson(Feature.fromGeometry(
                    LineString.fromLngLats(trackPoints)));
        }
    }

    @Override
    public void drawPolyline(List<LatLng> points) {
        // Only fills trackPoints, appending each LatLng in longitude-latitude order; a null list
        // leaves it unchanged. Nothing is drawn until addPoint or drawRoute next writes the list
        // into the source.
        if (trackPoints == null) {
            trackPoints = new ArrayList<Point>();
        }
        if (points != null) {
            for (LatLng latLng : points) {
                trackPoints.add(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
            }
        }
    }

    @Override
    public void stopTracking() {

    }

    @Override
    public void clearTracks() {

    }

    @Override
    @Deprecated
    public void showMessage(String msg) {

    }

    @Override
    @Deprecated
    public void setTrackingEnabled(boolean enabled) {

    }

    @Override
    public void setCarmeraChangeListener(CameraChangeListener listener) {
        // Only one listener is kept: a later call replaces it, and null turns the zoom notice off.
        cameraChangeListener = listener;
    }

    @Override
    public void setMarkClickListener(MarkClickListener listener) {
        // Only one listener is kept; onMapClick reports the tapped mark's user name to it.
        markClickListener = listener;
    }

    @Override
    public void addMark(TracksMarkBean tracksMarkBean) {

    }

    @Override
    public void removeMark(TracksMarkBean tracksMarkBean) {

    }

    @Override
    public void showMark(TracksMarkBean mark) {
        if (mark == null) {
            return;
        }
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(@NonNull MapboxMap _map) {
                _map.getStyle(new Style.OnStyleLoaded() {
                    @Override
                    public void onStyleLoaded(@NonNull Style style) {
                        // A mark with no user name is drawn as the single self marker with the
                        // start-location image, and later such marks only move its point.
                        if (TextUtils.isEmpty(mark.getUserName())) {
                            SymbolLayer symbolLayer = (SymbolLayer) style.getLayerAs("selfLayoutId");
                            if (symbolLayer == null) {
                                Feature feature = Feature.fromGeometry(Point.fromLngLat(mark.getLng(), mark.getLat()));
                                GeoJsonSource geoJsonSource = new GeoJsonSource("selfSourceId", FeatureCollection.fromFeatures(new Feature[]{feature}));
                                style.addSource(geoJsonSource);
                                Bitmap avatarBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.tracks_start_location_mark);
                                style.addImage("selfImageId", avatarBitmap);
                                symbolLayer = new SymbolLayer("selfLayoutId","selfSourceId");
                                symbolLayer.setProperties(
                                        PropertyFactory.iconImage("selfImageId"),
                                        PropertyFactory.iconAnchor("bottom"),
                                        PropertyFactory.iconAllowOverlap(true),
                                        PropertyFactory.iconIgnorePlacement(true)
                                );
                                style.addLayer(symbolLayer);
                            }else{
                                GeoJsonSource soureGeo =   (GeoJsonSource)style.getSource("selfSourceId");
                                Feature feature = Feature.fromGeometry(Point.fromLngLat(mark.getLng(), mark.getLat()));
                                soureGeo.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{feature}));;

                            }
                            // The sweep in showMyLocation only touches ids starting with "user",
                            // so it leaves these self ids alone; onDestroy removes them by the
                            // "self" prefix.
                            layerToSourceIds.put("selfLayoutId", "selfSourceId");

                        } else {
                            // Each id combines user id and name, so each user gets one layer,
                            // image and source. For user 7 named ana, the layer is
                            // userlayer-7-ana.
                            String userAvatarLayoutId = "userlayer-" + mark.getUserId() + "-" + mark.getUserName();
                            String userAvatarImageId = "userimage-" + mark.getUserId() + "-" + mark.getUserName();
                            String userAvatarRefSoureId = "usersource-" + mark.getUserId() + "-" + mark.getUserName();
                            String currentAvatarLayoutId = "userlayer-" + Account.getCurrentAccount().getUserIdStr() + "-" + Account.getCurrentAccount().getUserName();
                            String currentAvatarRefSoureId = "usersource-" + Account.getCurrentAccount().getUserIdStr() + "-" + Account.getCurrentAccount().getUserName();
                            // Registered before anything is drawn, so a following showMyLocation
                            // keeps this marker.
                            layerToSourceIds.put(userAvatarLayoutId, userAvatarRefSoureId);
                            SymbolLayer symbolLayer = (SymbolLayer) style.getLayerAs(userAvatarLayoutId);
                            // the current user's marker is recreated when it is not the topmost layer
                            if (userAvatarLayoutId.equals(currentAvatarLayoutId) && style.getLayers().indexOf(symbolLayer) != style.getLayers().size() - 1) {
                                style.removeLayer(currentAvatarLayoutId);
                                style.removeSource(currentAvatarRefSoureId);
                                symbolLayer = null;
                            }

                            if (symbolLayer == null) {
                                Feature feature = Feature.fromGeometry(Point.fromLngLat(mark.getLng(), mark.getLat()));
                                // The "userid" property carries the user name, which onMapClick
                                // reads back to report the tapped mark.
                                feature.addStringProperty("userid", mark.getUserName());
                                GeoJsonSource geoJsonSource = new GeoJsonSource(userAvatarRefSoureId, FeatureCollection.fromFeatures(new Feature[]{feature}));
                                style.addSource(geoJsonSource);
                                // The icon is the mark's own view rendered to a bitmap, so the
                                // marker shows whatever that view displays at this moment.
                                Bitmap bitmap = ExplicitIntentUtils.viewToBitmap(mark.getMarkView());
                                style.addImage(userAvatarImageId, bitmap);
                                symbolLayer = new SymbolLayer(userAvatarLayoutId,userAvatarRefSoureId);
                                symbolLayer.setProperties(
                                        PropertyFactory.iconImage(userAvatarImageId),
                                        PropertyFactory.iconAnchor("bottom"),
                                        PropertyFactory.iconAllowOverlap(true),
                                        PropertyFactory.iconIgnorePlacement(true)
                                );
                                // Other users go in at size - 2, below the top two layers, while
                                // the current user is appended on top. With 30 layers, another
                                // user lands at index 28 and the current user at 30.
                                if (!userAvatarLayoutId.equals(currentAvatarLayoutId)) {
                                    style.addLayerAt(symbolLayer, style.getLayers().size() - 2);
                                } else {
                                    style.addLayer(symbolLayer);
                                }
                            } else {
                                // For an existing marker, the point, the userid property and the
                                // image are replaced under the same ids, and the layer keeps its
                                // position.
                                GeoJsonSource soureGeo =   (GeoJsonSource)style.getSource(userAvatarRefSoureId);
                                Feature feature = Feature.fromGeometry(Point.fromLngLat(mark.getLng(), mark.getLat()));
                                feature.addStringProperty("userid", mark.getUserName());
                                soureGeo.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{feature}));
                                Bitmap bitmap = ExplicitIntentUtils.viewToBitmap(mark.getMarkView());
                                style.addImage(userAvatarImageId, bitmap);

                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void updateMark(TracksMarkBean mark) {
        if (mark == null) {
            return;
        }
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(@NonNull MapboxMap _map) {
                _map.getStyle(new Style.OnStyleLoaded() {
                    @Override
                    public void onStyleLoaded(@NonNull Style style) {

                        // Keeps one end marker under the selfend ids with the unread-count
                        // background image. It is created on the first call and only moved
                        // afterwards, and the mark's user name is not used.
                        SymbolLayer symbolLayer = (SymbolLayer) style.getLayerAs("selfend-LayoutId");
                        if ((symbolLayer == null)) {
                            Feature feature = Feature.fromGeometry(Point.fromLngLat(mark.getLng(), mark.getLat()));
                            GeoJsonSource geoJsonSource = new GeoJsonSource("selfend-SourceId", FeatureCollection.fromFeatures(new Feature[]{feature}));
                            style.addSource(geoJsonSource);
                            Bitmap avatarBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ease_unread_count_bg);
                            style.addImage("selfend-ImageId", avatarBitmap);
                            symbolLayer = new SymbolLayer("selfend-LayoutId","selfend-SourceId");
                            symbolLayer.setProperties(
                                    PropertyFactory.iconImage("selfend-ImageId"),
                                    PropertyFactory.iconAnchor("bottom"),
                                    PropertyFactory.iconAllowOverlap(true),
                                    PropertyFactory.iconIgnorePlacement(true)
                            );
                            style.addLayer(symbolLayer);
                        }else{
                            GeoJsonSource soureGeo =   (GeoJsonSource)style.getSource("selfend-SourceId");
                            Feature feature = Feature.fromGeometry(Point.fromLngLat(mark.getLng(), mark.getLat()));
                            soureGeo.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{feature}));

                        }
                        // onDestroy removes this marker too, since its ids begin with "self".
                        layerToSourceIds.put("selfend-LayoutId", "selfend-SourceId");


                    }
                });
            }
        });
    }

    private void addTrackLayers(@NonNull Style style) {
        // The source is added before the layer because the layer refers to it by id.
        addTrackSource(style);
        addTrackLineLayer(style);
    }

    private void addTrackLineLayer(@NonNull Style style) {
        LineLayer lineLayer = new LineLayer("tracks-line-layer-id", "tracksline-source-id");
        lineLayer.setProperties(
                PropertyFactory.lineColor(Color.parseColor("#3C7EE4")),
                PropertyFactory.lineCap("round"),
                PropertyFactory.lineJoin("round"),
                PropertyFactory.lineWidth(5f)
        );
        // The line goes just under the style's road-label layer, so road labels draw over the
        // track.
        style.addLayerBelow(lineLayer, "road-label");
    }

    private void addTrackSource(@NonNull Style style) {
        // Each style load replaces trackSource with a new, empty source. Points already in
        // trackPoints appear only when the next addPoint or drawRoute writes them.
        trackSource = new GeoJsonSource("tracksline-source-id");
        style.addSource(trackSource);
    }
}
