/*
 * Turns orientation-sensor readings into a heading corrected for screen rotation and passes it to
 * a ScrollListener. Callers pair start and stop to register and unregister with the SensorManager,
 * and package code sets the listener field directly. An event within 100 ms of the last delivered
 * heading is ignored. So is a heading that differs from the last one by less than 3 degrees.
 */
package com.renrilio.trackscomponent.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import com.renrilio.trackscomponent.listeners.ScrollListener;

public class CompassSensorHelper implements SensorEventListener {
    private SensorManager sensorManager;
    ScrollListener listener;
    private Sensor sensor;
    private Context context;
    private float lastAzimuth;
    private long lastUpdateTime = 0;

    public CompassSensorHelper(Context context) {
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    /**
     * Converts the display rotation constant into the degrees added to the azimuth. ROTATION_270
     * becomes -90, and any unlisted value becomes 0.
     */
    private int getDisplayRotation(Context context) {
        int rot = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        switch (rot) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return -90;
        }

        return 0;
    }

    public void start() {
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stop() {
        sensorManager.unregisterListener(this, sensor);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastUpdateTime < 100) {
            return;
        }

        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // Keeps the heading in the range -180 to 180. For example, a reading of 350 with
            // rotation 90 gives 440 % 360 = 80. A reading of 300 with rotation 0 gives 300, which
            // becomes -60.
            float azimuth = (event.values[0] + getDisplayRotation(context)) % 360;
            if (azimuth > 180) {
                azimuth = azimuth - 360;
            } else if (azimuth < -180) {
                azimuth = 360 + azimuth;
            }

            // This check runs before the NaN check, but a NaN difference is never below 3. A NaN
            // heading therefore falls through and is delivered as 0.
            if (Math.abs(lastAzimuth - azimuth) < 3) {
                return;
            }

            if (Float.isNaN(azimuth)) {
                azimuth = 0;
            }
            lastAzimuth = azimuth;
            if (listener != null) {
                listener.onScroll(azimuth);
            }

            // The throttle clock only advances when a heading is actually delivered.
            lastUpdateTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
