/*
 * Map abstraction for the tracks screens that hides which map implementation is used. It mirrors
 * the host's lifecycle (save and restore state, pause, resume, stop and destroy) so the map can
 * follow it. It also groups setup (initialize, setMapView, initMap), drawing of routes, polylines
 * and points, marker show and update, camera moves and user-location tracking. Callers pass in
 * listeners for camera changes and marker clicks, and several members are marked deprecated.
 */
package com.renrilio.trackscomponent.listeners;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.renrilio.trackscomponent.locationimp.CameraChangeListener;
import com.renrilio.trackscomponent.locationimp.MarkClickListener;
import com.renrilio.trackscomponent.model.TracksMarkBean;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public interface TracksMapController {

    void onSaveInstanceState(Bundle saveInstanceState);

    /**
     * 恢复地图控件的状态
     *
     * @param saveInstanceState Bundle 参数
     */
    void onRestoreInstanceState(Bundle saveInstanceState);

    void onPause();

    void onResume();

    void onDestroy();

    void onStop();

    /**
     * 初始化地图
     *
     * @param context  应用上下文
     */
    void initialize(Context context);

    void setMapView(View mapView);

    /**
     * drawRoute takes an ArrayList, while drawPolyline below accepts any List.
     */
    void drawRoute(ArrayList<LatLng> points);

    /**
     * Receives a BitmapCallback that delivers a Bitmap, together with a LatLngBounds.
     */
    void initMap(Context context, BitmapCallback bitmapCallback, LatLngBounds latLngBounds, int i, int i2);


    @Deprecated
    void setTrackingEnabled(boolean enabled);

    void drawPolyline(List<LatLng> points);

    void setCarmeraChangeListener(CameraChangeListener cameraChangeListener);


    void setMarkClickListener(MarkClickListener markClickListener);

    void animateCamera(int i, double latitude, double longitude);

    void showMark(TracksMarkBean trackRecord);

    @Deprecated
    void addMark(TracksMarkBean markBean);

    void fitRouteBounds(ArrayList<LatLng> points);

    @Deprecated
    void removeMark(TracksMarkBean markBean);

    void updateMark(TracksMarkBean trackRecord);

    void startTracking();

    void stopTracking();

    void clearTracks();

    void clearRoute();

    void showMyLocation();

    Location getCurrentLocation();

    Location getLastLocation();

    void centerOnUser();

    void moveCamera(double latitude, double longitude);

    void addPoint(double latitude, double longitude);

    void setLocationEnabled(boolean enabled);

    @Deprecated
    void showMessage(String message);

}
