// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk:mapbox-android-sdk), whose
// map is drawn by native OpenGL code that cannot load here. This view keeps the same state (camera,
// style, sources, layers, listeners) in its MapboxMap and draws it plainly with android.graphics
// (see MapPainter): a flat base map with a grid, line layers stroked, symbol icons at their points,
// and the compass/logo/attribution ornaments. It answers taps (map clicks), drags, pinches and
// double taps. The map is ready shortly after the view is created, whether or not the lifecycle
// methods are forwarded.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles only drag, pinch, single tap and double tap, all on the main thread, and draws
 * everything in onDraw. The real view renders on its own GL thread and also has fling momentum,
 * rotation, tilt and two-finger-tap zoom-out gestures.
 */
public class MapView extends FrameLayout {

    private final float density;
    private final MapboxMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> readyCallbacks = new ArrayList<>();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final Paint ornamentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean ready;
    private boolean destroyed;
    private boolean started = true;
    private boolean resumed = true;
    private boolean gestureMoved;

    public MapView(@NonNull Context context) {
        this(context, null);
    }

    public MapView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        map = new MapboxMap(this, density);
        setWillNotDraw(false);
        setClickable(true);
        gestureDetector = new GestureDetector(context, new Gestures());
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestures());
        // As with the real view, the map becomes ready asynchronously after creation.
        handler.post(this::onMapReady);
    }

    /** Hands over the map: at once when it is ready, otherwise as soon as it is. */
    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        if (destroyed) {
            return;
        }
        if (ready) {
            callback.onMapReady(map);
        } else {
            readyCallbacks.add(callback);
        }
    }

    private void onMapReady() {
        if (destroyed) {
            return;
        }
        ready = true;
        List<OnMapReadyCallback> callbacks = new ArrayList<>(readyCallbacks);
        readyCallbacks.clear();
        for (OnMapReadyCallback callback : callbacks) {
            callback.onMapReady(map);
        }
    }

    // ---- lifecycle, forwarded by the host ------------------------------------------------------

    /** Restores the camera saved by onSaveInstanceState. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            map.restoreState(savedInstanceState);
        }
    }

    public void onStart() {
        started = true;
        postInvalidate();
    }

    public void onResume() {
        resumed = true;
        postInvalidate();
    }

    /** No frames are drawn while paused: a running camera animation jumps to its end. */
    public void onPause() {
        resumed = false;
        map.finishCameraAnimation();
    }

    public void onStop() {
        started = false;
        map.finishCameraAnimation();
    }

    /** Ends the map: pending callbacks, listeners and the style are dropped. */
    public void onDestroy() {
        destroyed = true;
        readyCallbacks.clear();
        handler.removeCallbacksAndMessages(null);
        map.onDestroy();
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
        map.saveState(outState);
    }

    boolean isRendering() {
        return started && resumed && !destroyed;
    }

    // ---- drawing ------------------------------------------------------------------------------

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MapPainter.draw(canvas, map.shownStyle(), map.getProjection(), map.getCameraPosition().zoom, density);
        drawOrnaments(canvas);
    }

    private void drawOrnaments(Canvas canvas) {
        UiSettings ui = map.getUiSettings();
        float margin = 4 * density;
        // The needle is always drawn pointing up and stays visible whenever the compass is
        // enabled. The real compass turns with the map's bearing and, by default, fades out when
        // the map faces north.
        if (ui.showsCompass()) {
            int size = Math.round(36 * density);
            int[] m = ui.compassMargins();
            Rect container = new Rect(m[0], m[1], getWidth() - m[2], getHeight() - m[3]);
            Rect box = new Rect();
            Gravity.apply(ui.compassGravity(), size, size, container, box, getLayoutDirection());
            ornamentPaint.setStyle(Paint.Style.FILL);
            ornamentPaint.setColor(Color.WHITE);
            canvas.drawCircle(box.exactCenterX(), box.exactCenterY(), size / 2f, ornamentPaint);
            ornamentPaint.setColor(Color.rgb(0xE0, 0x3A, 0x3A));
            Path needle = new Path();
            needle.moveTo(box.exactCenterX(), box.top + size * 0.15f);
            needle.lineTo(box.exactCenterX() - size * 0.12f, box.exactCenterY());
            needle.lineTo(box.exactCenterX() + size * 0.12f, box.exactCenterY());
            needle.close();
            canvas.drawPath(needle, ornamentPaint);
            ornamentPaint.setColor(Color.DKGRAY);
            Path tail = new Path();
            tail.moveTo(box.exactCenterX(), box.bottom - size * 0.15f);
            tail.lineTo(box.exactCenterX() - size * 0.12f, box.exactCenterY());
            tail.lineTo(box.exactCenterX() + size * 0.12f, box.exactCenterY());
            tail.close();
            canvas.drawPath(tail, ornamentPaint);
        }
        ornamentPaint.setStyle(Paint.Style.FILL);
        ornamentPaint.setColor(Color.argb(0xAA, 0x33, 0x33, 0x33));
        ornamentPaint.setTextSize(12 * density);
        float x = margin;
        float baseline = getHeight() - margin - ornamentPaint.descent();
        if (ui.showsLogo()) {
            // The logo is plain text here, where the real SDK draws an image.
            canvas.drawText("mapbox", x, baseline, ornamentPaint);
            x += ornamentPaint.measureText("mapbox") + margin;
        }
        if (ui.showsAttribution()) {
            // The glyph is only painted, so a tap on it reaches the map's click listeners like any
            // other tap. The real attribution button opens an attribution dialog.
            canvas.drawText("\u24D8", x, baseline, ornamentPaint);
        }
    }

    // ---- touch --------------------------------------------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (destroyed) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && gestureMoved) {
            gestureMoved = false;
            map.onGestureEnd();
        }
        return true;
    }

    private final class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            map.onTap(new PointF(e.getX(), e.getY()));
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (!map.getUiSettings().doubleTapZooms()) {
                return false;
            }
            // The zoom jumps at once here, while the real double-tap zoom animates toward the
            // tapped point.
            map.zoomBy(1, new PointF(e.getX(), e.getY()));
            map.onGestureEnd();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (scaleDetector.isInProgress()) {
                return false;
            }
            // Drags pan here whatever the UiSettings say. The real map ignores drags when scroll
            // gestures are disabled.
            map.panBy(distanceX, distanceY);
            gestureMoved = true;
            return true;
        }
    }

    private final class ScaleGestures extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (!map.getUiSettings().pinchZooms()) {
                return false;
            }
            map.zoomBy(Math.log(detector.getScaleFactor()) / Math.log(2),
                    new PointF(detector.getFocusX(), detector.getFocusY()));
            gestureMoved = true;
            return true;
        }
    }
}
