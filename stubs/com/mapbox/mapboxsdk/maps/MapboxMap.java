// Stand-in for the Mapbox Maps SDK for Android (native map, cannot load here): the map controller
// behind a MapView. It keeps the camera (moved at once or animated with ValueAnimator), zoom
// limits, the style and listeners, and answers projection and rendered-feature queries from what
// the stand-in view draws.
package com.mapbox.mapboxsdk.maps;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs all camera work on the main thread, with ValueAnimator and Handler posts. Idle listeners
 * are told on a later post, and only when no animation is running by then. The real map drives
 * transitions from native code and also reports camera move-started and move events, which have no
 * listeners here.
 */
public final class MapboxMap {

    public interface OnMapClickListener {
        /** @return true when the click was handled, so later listeners are not told */
        boolean onMapClick(@NonNull LatLng point);
    }

    public interface OnCameraIdleListener {
        /** The camera has stopped after a move, an animation or a gesture. */
        void onCameraIdle();
    }

    public interface CancelableCallback {
        /** Another camera change (or the map's end) stopped the animation. */
        void onCancel();

        void onFinish();
    }

    private static final int DEFAULT_ANIMATION_MS = 300;
    private static final double MAX_ZOOM = 25.5;
    private static final String STATE_LATITUDE = "mapbox_camera_latitude";
    private static final String STATE_LONGITUDE = "mapbox_camera_longitude";
    private static final String STATE_ZOOM = "mapbox_camera_zoom";
    private static final String STATE_TILT = "mapbox_camera_tilt";
    private static final String STATE_MIN_ZOOM = "mapbox_min_zoom";
    private static final String STATE_MAX_ZOOM = "mapbox_max_zoom";

    private final MapView view;
    private final float density;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings;
    private final List<OnMapClickListener> clickListeners = new CopyOnWriteArrayList<>();
    private final List<OnCameraIdleListener> idleListeners = new CopyOnWriteArrayList<>();
    private final List<Style.OnStyleLoaded> styleWaiters = new ArrayList<>();

    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0);
    private double minZoom = 0;
    private double maxZoom = MAX_ZOOM;
    private Style style;
    private ValueAnimator animator;
    private CameraPosition animationTarget;
    private CancelableCallback animationCallback;
    private boolean destroyed;

    MapboxMap(MapView view, float density) {
        this.view = view;
        this.density = density;
        this.uiSettings = new UiSettings(view::postInvalidate, density);
    }

    // ---- camera -------------------------------------------------------------------------------

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Jumps to the camera position at once. */
    public void moveCamera(@NonNull CameraUpdate update) {
        CameraPosition target = update.getCameraPosition(this);
        if (target == null || destroyed) {
            return;
        }
        cancelAnimation();
        setCamera(target);
        notifyIdle();
    }

    /** Glides to the camera position over 300 ms. */
    public void easeCamera(@NonNull CameraUpdate update) {
        animateCamera(update, DEFAULT_ANIMATION_MS, null);
    }

    /**
     * This overload and the others glide in a straight Mercator line with linear zoom, exactly as
     * easeCamera does. The real animateCamera flies instead, zooming out and back in along the
     * way.
     */
    public void animateCamera(@NonNull CameraUpdate update) {
        animateCamera(update, DEFAULT_ANIMATION_MS, null);
    }

    public void animateCamera(@NonNull CameraUpdate update, int durationMs) {
        animateCamera(update, durationMs, null);
    }

    /**
     * Animates to the camera position over durationMs; callback hears onFinish at the end or
     * onCancel when another camera change comes first. A paused or stopped view draws no frames,
     * so the camera then jumps to the end at once.
     */
    public void animateCamera(@NonNull CameraUpdate update, int durationMs, final CancelableCallback callback) {
        if (durationMs <= 0) {
            throw new IllegalArgumentException("Null duration passed into animateCamera");
        }
        CameraPosition resolved = update.getCameraPosition(this);
        if (resolved == null || destroyed) {
            if (callback != null) {
                callback.onCancel();
            }
            return;
        }
        cancelAnimation();
        final CameraPosition target = clamp(resolved);
        if (!view.isRendering()) {
            setCamera(target);
            if (callback != null) {
                callback.onFinish();
            }
            notifyIdle();
            return;
        }
        final CameraPosition from = camera;
        final ValueAnimator running = ValueAnimator.ofFloat(0f, 1f);
        running.setDuration(durationMs);
        running.setInterpolator(new AccelerateDecelerateInterpolator());
        running.addUpdateListener(a -> setCamera(interpolate(from, target, a.getAnimatedFraction())));
        running.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (animator == running) {
                    finishCameraAnimation();
                }
            }
        });
        animator = running;
        animationTarget = target;
        animationCallback = callback;
        running.start();
    }

    /** Ends a running camera animation at its target and reports it finished. */
    void finishCameraAnimation() {
        ValueAnimator running = animator;
        if (running == null) {
            return;
        }
        CameraPosition target = animationTarget;
        CancelableCallback callback = animationCallback;
        animator = null;
        animationTarget = null;
        animationCallback = null;
        running.removeAllListeners();
        running.removeAllUpdateListeners();
        running.cancel();
        setCamera(target);
        if (callback != null) {
            callback.onFinish();
        }
        notifyIdle();
    }

    private void cancelAnimation() {
        ValueAnimator running = animator;
        if (running == null) {
            return;
        }
        CancelableCallback callback = animationCallback;
        animator = null;
        animationTarget = null;
        animationCallback = null;
        running.removeAllListeners();
        running.removeAllUpdateListeners();
        running.cancel();
        if (callback != null) {
            callback.onCancel();
        }
    }

    private static CameraPosition interpolate(CameraPosition from, CameraPosition to, float f) {
        double x = lerp(Projection.mercatorX(from.target.getLongitude()), Projection.mercatorX(to.target.getLongitude()), f);
        double y = lerp(Projection.mercatorY(from.target.getLatitude()), Projection.mercatorY(to.target.getLatitude()), f);
        return new CameraPosition(new LatLng(Projection.latitude(y), Projection.longitude(x)),
                lerp(from.zoom, to.zoom, f), lerp(from.tilt, to.tilt, f));
    }

    private static double lerp(double a, double b, float f) {
        return a + (b - a) * f;
    }

    private CameraPosition clamp(CameraPosition position) {
        LatLng target = position.target;
        double latitude = Math.max(-Projection.MAX_LATITUDE, Math.min(Projection.MAX_LATITUDE, target.getLatitude()));
        return new CameraPosition(new LatLng(latitude, target.getLongitude()),
                Math.max(minZoom, Math.min(maxZoom, position.zoom)), Math.max(0, Math.min(60, position.tilt)));
    }

    private void setCamera(CameraPosition position) {
        camera = clamp(position);
        view.postInvalidate();
    }

    private void notifyIdle() {
        handler.post(() -> {
            if (!destroyed && animator == null) {
                for (OnCameraIdleListener listener : idleListeners) {
                    listener.onCameraIdle();
                }
            }
        });
    }

    /** The lowest zoom the camera may reach, 0 to 25.5. */
    public void setMinZoomPreference(double minZoom) {
        this.minZoom = Math.max(0, Math.min(MAX_ZOOM, minZoom));
        this.maxZoom = Math.max(this.maxZoom, this.minZoom);
        setCamera(camera);
    }

    /** The highest zoom the camera may reach, 0 to 25.5. */
    public void setMaxZoomPreference(double maxZoom) {
        this.maxZoom = Math.max(0, Math.min(MAX_ZOOM, maxZoom));
        this.minZoom = Math.min(this.minZoom, this.maxZoom);
        setCamera(camera);
    }

    /**
     * The camera that fits bounds inside the view less padding (left, top, right, bottom pixels),
     * keeping the current tilt; null when the view leaves no room.
     */
    public CameraPosition getCameraForLatLngBounds(@NonNull LatLngBounds bounds, @NonNull int[] padding) {
        // The fit comes from MapPainter's flat top-down geometry here. The real SDK computes it
        // from the native transform.
        CameraPosition fitted = MapPainter.fit(bounds, padding, view.getWidth(), view.getHeight(), density, minZoom, maxZoom);
        return fitted == null ? null : new CameraPosition(fitted.target, fitted.zoom, camera.tilt);
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(), density);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // ---- style --------------------------------------------------------------------------------

    /**
     * Loads the style at uri, replacing the current one; callback (may be null) and every
     * getStyle waiter hear when it has loaded. The style JSON cannot be fetched here: the loaded
     * style starts with a plain background layer.
     */
    public void setStyle(String uri, final Style.OnStyleLoaded callback) {
        if (destroyed) {
            return;
        }
        if (style != null) {
            style.onDetached();
        }
        final Style next = new Style(uri, view::postInvalidate);
        style = next;
        view.postInvalidate();
        handler.post(() -> {
            if (destroyed || style != next) {
                return;
            }
            next.onLoaded();
            if (callback != null) {
                callback.onStyleLoaded(next);
            }
            List<Style.OnStyleLoaded> waiters = new ArrayList<>(styleWaiters);
            styleWaiters.clear();
            for (Style.OnStyleLoaded waiter : waiters) {
                waiter.onStyleLoaded(next);
            }
            view.postInvalidate();
        });
    }

    /** Hands over the style at once if it has loaded, otherwise as soon as it does. */
    public void getStyle(@NonNull Style.OnStyleLoaded callback) {
        if (style != null && style.isLoaded()) {
            callback.onStyleLoaded(style);
        } else if (!destroyed) {
            styleWaiters.add(callback);
        }
    }

    /** The style once loaded, for drawing; null before. */
    Style shownStyle() {
        return style != null && style.isLoaded() ? style : null;
    }

    /** Features drawn at the pixel, topmost layer first; only those layers when ids are given. */
    @NonNull
    public List<Feature> queryRenderedFeatures(@NonNull PointF coordinates, String... layerIds) {
        return MapPainter.query(shownStyle(), getProjection(), density, coordinates, layerIds);
    }

    // ---- listeners and gestures ---------------------------------------------------------------

    public void addOnMapClickListener(@NonNull OnMapClickListener listener) {
        clickListeners.add(listener);
    }

    public void addOnCameraIdleListener(@NonNull OnCameraIdleListener listener) {
        idleListeners.add(listener);
    }

    void onTap(PointF pixel) {
        // Only the listeners receive the tap here. The real map also lets tapped annotations and
        // ornaments take it first.
        LatLng point = getProjection().fromScreenLocation(pixel);
        for (OnMapClickListener listener : clickListeners) {
            if (listener.onMapClick(point)) {
                break;
            }
        }
    }

    /** Drag: the map follows the finger by dx, dy pixels. */
    void panBy(float dx, float dy) {
        cancelAnimation();
        PointF center = new PointF(view.getWidth() / 2f + dx, view.getHeight() / 2f + dy);
        setCamera(new CameraPosition(getProjection().fromScreenLocation(center), camera.zoom, camera.tilt));
    }

    /** Pinch or double tap: zooms by zoomDelta levels, keeping the geographic point under focus in place. */
    void zoomBy(double zoomDelta, PointF focus) {
        cancelAnimation();
        double zoom = Math.max(minZoom, Math.min(maxZoom, camera.zoom + zoomDelta));
        double scale = Math.pow(2, camera.zoom - zoom);
        double size = Projection.worldSize(camera.zoom, density);
        double cx = Projection.mercatorX(camera.target.getLongitude());
        double cy = Projection.mercatorY(camera.target.getLatitude());
        double fx = cx + (focus.x - view.getWidth() / 2.0) / size;
        double fy = cy + (focus.y - view.getHeight() / 2.0) / size;
        setCamera(new CameraPosition(new LatLng(Projection.latitude(fy + (cy - fy) * scale),
                Projection.longitude(fx + (cx - fx) * scale)), zoom, camera.tilt));
    }

    void onGestureEnd() {
        notifyIdle();
    }

    // ---- state --------------------------------------------------------------------------------

    void saveState(Bundle out) {
        out.putDouble(STATE_LATITUDE, camera.target.getLatitude());
        out.putDouble(STATE_LONGITUDE, camera.target.getLongitude());
        out.putDouble(STATE_ZOOM, camera.zoom);
        out.putDouble(STATE_TILT, camera.tilt);
        out.putDouble(STATE_MIN_ZOOM, minZoom);
        out.putDouble(STATE_MAX_ZOOM, maxZoom);
    }

    void restoreState(Bundle saved) {
        if (!saved.containsKey(STATE_ZOOM)) {
            return;
        }
        minZoom = saved.getDouble(STATE_MIN_ZOOM, 0);
        maxZoom = saved.getDouble(STATE_MAX_ZOOM, MAX_ZOOM);
        setCamera(new CameraPosition(new LatLng(saved.getDouble(STATE_LATITUDE), saved.getDouble(STATE_LONGITUDE)),
                saved.getDouble(STATE_ZOOM), saved.getDouble(STATE_TILT)));
    }

    void onDestroy() {
        cancelAnimation();
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        clickListeners.clear();
        idleListeners.clear();
        styleWaiters.clear();
        if (style != null) {
            style.onDetached();
        }
    }
}
