// Stand-in for the Mapbox Maps SDK for Android (native map, cannot load here): converts between
// geographic positions and view pixels for the camera at the time getProjection() was called.
// Web Mercator with 512-dp tiles, as Mapbox uses; the stand-in draws top-down, so tilt is ignored.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

public class Projection {

    static final double TILE_SIZE = 512;
    static final double MAX_LATITUDE = 85.051128779806604;

    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final float density;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    /** Pixel position in the map view of a geographic position. */
    public PointF toScreenLocation(@NonNull LatLng latLng) {
        return toScreen(latLng.getLatitude(), latLng.getLongitude());
    }

    /** Geographic position shown at a pixel of the map view. */
    public LatLng fromScreenLocation(@NonNull PointF point) {
        double size = worldSize(camera.zoom, density);
        double x = mercatorX(camera.target.getLongitude()) + (point.x - width / 2.0) / size;
        double y = mercatorY(camera.target.getLatitude()) + (point.y - height / 2.0) / size;
        return new LatLng(latitude(y), longitude(x));
    }

    /** The corners of the view: far = top edge, near = bottom edge. */
    public VisibleRegion getVisibleRegion() {
        LatLng farLeft = fromScreenLocation(new PointF(0, 0));
        LatLng farRight = fromScreenLocation(new PointF(width, 0));
        LatLng nearLeft = fromScreenLocation(new PointF(0, height));
        LatLng nearRight = fromScreenLocation(new PointF(width, height));
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(farLeft).include(farRight).include(nearLeft).include(nearRight).build();
        return new VisibleRegion(farLeft, farRight, nearLeft, nearRight, bounds);
    }

    PointF toScreen(double latitude, double longitude) {
        double size = worldSize(camera.zoom, density);
        double x = (mercatorX(longitude) - mercatorX(camera.target.getLongitude())) * size + width / 2.0;
        double y = (mercatorY(latitude) - mercatorY(camera.target.getLatitude())) * size + height / 2.0;
        return new PointF((float) x, (float) y);
    }

    /** Width of the whole world in pixels at a zoom level. */
    static double worldSize(double zoom, float density) {
        return TILE_SIZE * density * Math.pow(2, zoom);
    }

    /** 0 at longitude -180, 1 at +180. */
    static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** 0 at the north edge of the Mercator square, 1 at the south edge. */
    static double mercatorY(double latitude) {
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double mercatorX) {
        return mercatorX * 360.0 - 180.0;
    }

    static double latitude(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }
}
