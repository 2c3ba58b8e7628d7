// Stand-in for the Mapbox Maps SDK for Android (native map, cannot load here): makes a still image
// of a map region off screen. The stand-in draws, plainly (see MapPainter), what a map currently
// shows for the same style URI, with the camera given here; with no such map only the plain base
// map is drawn.
package com.mapbox.mapboxsdk.snapshotter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapPainter;

public class MapSnapshotter {

    public interface SnapshotReadyCallback {
        void onSnapshotReady(@NonNull MapSnapshot snapshot);
    }

    /** What to draw: size in dp, and the region or camera and style to show. */
    public static class Options {

        private int width;
        private int height;
        private LatLngBounds region;
        private CameraPosition cameraPosition;
        private String styleUri;

        /** @throws IllegalArgumentException unless both sides are positive */
        public Options(int width, int height) {
            if (width <= 0 || height <= 0) {
                throw new IllegalArgumentException("Snapshot width and height must be positive");
            }
            this.width = width;
            this.height = height;
        }

        /** The area to show; it decides centre and zoom over the camera position's. */
        public Options withRegion(LatLngBounds region) {
            this.region = region;
            return this;
        }

        public Options withCameraPosition(CameraPosition cameraPosition) {
            this.cameraPosition = cameraPosition;
            return this;
        }

        public Options withStyle(String styleUri) {
            this.styleUri = styleUri;
            return this;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final float pixelRatio;
    private final Options options;

    public MapSnapshotter(@NonNull Context context, @NonNull Options options) {
        this.pixelRatio = context.getResources().getDisplayMetrics().density;
        this.options = options;
    }

    public void setSize(int width, int height) {
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Snapshot width and height must be positive");
        }
        options.width = width;
        options.height = height;
    }

    public void setRegion(LatLngBounds region) {
        options.region = region;
    }

    public void setCameraPosition(CameraPosition cameraPosition) {
        options.cameraPosition = cameraPosition;
    }

    /** Draws the snapshot and hands it to callback on the main thread. */
    public void start(@NonNull final SnapshotReadyCallback callback) {
        final String styleUri = options.styleUri;
        final CameraPosition camera = options.cameraPosition;
        final LatLngBounds region = options.region;
        final int width = options.width;
        final int height = options.height;
        // The options are read when start is called, so a later setSize, setRegion or
        // setCameraPosition affects only the next snapshot. The image is drawn inside the posted
        // task, on the main thread itself, whereas the SDK renders the snapshot away from the main
        // thread and only delivers the result there.
        handler.post(() -> {
            Bitmap bitmap = MapPainter.renderStandInSnapshot(styleUri, camera, region, width, height, pixelRatio);
            callback.onSnapshotReady(new MapSnapshot(bitmap));
        });
    }
}
