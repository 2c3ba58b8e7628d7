/*
 * Wraps the AMap location client behind LocationController and turns each AMap fix into an Android
 * Location handed to a LocationCallback. Callers run initClient, which builds the client, the
 * altitude filter and the system LocationManager, then configureOption to create and attach the
 * option, then startLocationIfEnabled. restartLocation switches the option to device-sensor mode
 * and restarts. Fixes arrive in onLocationChanged, where altitude state is carried across calls in
 * lastAltitude and coordinates pass through wgs84ToGcj02 before the callback sees them.
 */
package com.renrilio.goskibase.unread;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.renrilio.goskibase.utils.ProportionCalculator;
import com.renrilio.goskibase.utils.provider.CoordinateTransform;
import com.orhanobut.logger.Logger;

public class AmapLocationController implements AMapLocationListener, LocationController {

    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption clientOption = null;
    private ProportionCalculator altitudeFilter;

    /**
     * Previous processed altitude; 0 means none yet, so the next fix seeds it from the raw
     * reading.
     */
    private double lastAltitude;
    private LocationCallback callback;
    private LocationManager systemLocationManager;

    /**
     * Needs configureOption first, because clientOption is dereferenced before the locationClient
     * null check; stop and start run only after the changed option is attached.
     */
    private void applyOptionAndRestart() {
        // 仅使用GPS定位
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
        clientOption.setNeedAddress(false);
        if (locationClient != null) {
            locationClient.setLocationOption(clientOption);
            locationClient.stopLocation();
            locationClient.startLocation();
        }
    }

    @Override
    public void restartLocation() {
        applyOptionAndRestart();
    }

    @Override
    public void startLocationIfEnabled(String provider) {
        if (clientOption == null || locationClient == null) {
            throw new RuntimeException("starLocation需要先初始化");
        }
        // A disabled system provider returns silently, with no failure callback.
        if (!systemLocationManager.isProviderEnabled(provider)) {
            return;
        }
        locationClient.startLocation();
    }

    @Override
    public void configureOption() {
        // Each call replaces the option; the interval is 3000 ms and the HTTP timeout 30000 ms. An
        // existing client is stopped here, so a start call must follow.
        clientOption = new AMapLocationClientOption();
        clientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);
        // 设置定位间隔,单位毫秒
        clientOption.setInterval(3 * 1000);
        clientOption.setHttpTimeOut(30000);
        clientOption.setMockEnable(false);
        if (locationClient != null) {
            locationClient.setLocationOption(clientOption);
            locationClient.stopLocation();
        }
    }

    @Override
    public void setBackgroundLocationDisabled(boolean disabled) {
        if (locationClient != null) {
            locationClient.disableBackgroundLocation(disabled);
        }
    }

    @Override
    public void setLocationCallback(LocationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void stopLocation() {
        if (clientOption != null && locationClient != null) {
            locationClient.stopLocation();
        }
    }

    @Override
    public void initClient(Context context) {
        altitudeFilter = new ProportionCalculator();
        // The application context is passed on, so neither the client nor the LocationManager
        // keeps the caller's context.
        locationClient = new AMapLocationClient(context.getApplicationContext());
        locationClient.setLocationListener(this);
        systemLocationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void destroyClient() {
        // Acts only when both client and option exist; afterwards locationClient is null while
        // clientOption stays, so startLocationIfEnabled throws until initClient runs again.
        if (clientOption != null && locationClient != null) {
            locationClient.unRegisterLocationListener(this);
            locationClient.stopLocation();
            callback = null;
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            // A non-zero error code or location type 6 takes the failure branch, which reports
            // only the error code.
            if (aMapLocation.getErrorCode() == 0 && aMapLocation.getLocationType() != 6) {
                //可在其中解析aMapLocation获取相应内容。
                //纠正高度
                if (lastAltitude == 0) {
                    lastAltitude = aMapLocation.getAltitude();
                } else {
                    // Previous and new altitude go through altitudeFilter.interpolate and the
                    // result becomes the new state; a stored altitude of exactly 0 re-seeds from
                    // the raw value.
                    lastAltitude = altitudeFilter.interpolate(lastAltitude, aMapLocation.getAltitude());
                }
                Location location = new Location(aMapLocation.getProvider());
                location.setAccuracy(aMapLocation.getAccuracy());
                location.setAltitude(lastAltitude);
                // The code reads index 0 as longitude and index 1 as latitude, the same order as
                // the arguments.
                double[] point = CoordinateTransform.wgs84ToGcj02(aMapLocation.getLongitude(), aMapLocation.getLatitude());
                location.setLatitude(point[1]);
                location.setLongitude(point[0]);
                location.setSpeed(aMapLocation.getSpeed());
                location.setTime(aMapLocation.getTime());
                Bundle bundle = new Bundle();
                // City extra: if province equals city, city plus district, otherwise province plus
                // city. Example: province P, city P, district D gives PD.
                if (aMapLocation.getProvince().equals(aMapLocation.getCity())) {
                    bundle.putString("city", aMapLocation.getCity() + aMapLocation.getDistrict());
                } else {
                    bundle.putString("city", aMapLocation.getProvince() + aMapLocation.getCity());
                }
                location.setExtras(bundle);
                if (callback != null) {
                    // The location is delivered before the GPS accuracy status; both are skipped
                    // when no callback is set.
                    callback.locationChangeListener(location);
                    callback.gpsChangeListener(aMapLocation.getGpsAccuracyStatus());
                }
            } else {
                //定位失败
                if (callback != null) {
                    callback.locationFailListener(aMapLocation.getErrorCode());
                }
                Logger.d("aMapLocation.getErrorCode()-->" +
                        aMapLocation.getErrorCode() + "  aMapLocation.getErrorInfo()-->" +
                        aMapLocation.getErrorInfo());
            }
        }
    }
}
