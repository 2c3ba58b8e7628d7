/*
 * Filters GPS fixes and turns the accepted ones into per-point ski record details, while a small
 * altitude state machine counts runs. shouldRecordPoint must accept a fix before
 * createRecordDetail is called for it, because createRecordDetail measures against lastLocation,
 * and the first accepted fix is what sets it. createRecordDetail first advances the state machine
 * in updateTrackingState. It then computes speed, slope and acceleration, folds descending steps
 * into one shared TracksingData and pushes that same object to every registered listener. The
 * altitude extremes and the start altitude are static, so every instance of this class shares
 * them.
 */
package com.renrilio.trackscomponent.locationimp;

import android.location.Location;

import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DateUtils;
import com.renrilio.goskibase.basebean.tracks.SkiRecordDetailBean;
import com.renrilio.goskibase.basebean.tracks.TracksingData;
import com.renrilio.goskibase.utils.SosConstants;
import com.renrilio.trackscomponent.listeners.CheckedListener;
import com.renrilio.trackscomponent.listeners.LocationChangeListener;
import com.renrilio.trackscomponent.listeners.TrackRecorder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AltitudeTrackProcessor implements TrackRecorder {
    private Location lastLocation;
    private LinkedList<Double> altitudes;
    /**
     * Being static, these values are read and overwritten by every processor instance, not kept
     * per instance.
     */
    private static double maxAltitude;
    private static double minAltitude;
    private static double startAltitude;
    /**
     * Holds one of SosConstants.typeNone, typeSingle or typeAll, and stays typeNone until the
     * altitude leaves the start by more than SosConstants.countdownSeconds.
     */
    private int trackingState = SosConstants.typeNone;
    private List<LocationChangeListener> listeners = new ArrayList<>();
    private int count = 0;
    private CheckedListener stateListener;
    /**
     * One object reused for every notification; its run count starts at 0 and changes only at a
     * detected turn.
     */
    private TracksingData data = new TracksingData(count, 0, 0, 0);

    @Override
    public boolean shouldRecordPoint(Location location) {
        // Fixes with accuracy of 150 or worse, or with altitude at or below zero, are never
        // recorded; positive altitudes also make the window scan in updateTrackingState count the
        // first sample as a rise.
        if (location.getAccuracy() >= 150 || location.getAltitude() <= 0) return false;
        // The first usable fix becomes the reference and is accepted, so the following
        // createRecordDetail compares it with itself: zero distance and a one-second duration.
        if (lastLocation == null) {
            this.lastLocation = location;
            return true;
        }
        // Gaps are in whole seconds, floored to 1 so later divisions never hit zero; lastLocation
        // moves only in createRecordDetail, so every rejected fix is compared with the same
        // earlier point.
        long timeDiff = Math.abs(location.getTime() - lastLocation.getTime()) / 1000;
        timeDiff = Math.max(timeDiff, (long) 1);
        double distance = location.distanceTo(lastLocation);
        double altitudeDiff = location.getAltitude() - lastLocation.getAltitude();
        // A step is rejected when it has no horizontal move, no altitude change, a climb or drop
        // over 30, or a gap over 9 seconds; a fix 12 s after the reference fails even if all else
        // is fine.
        if (distance == 0 || altitudeDiff == 0 || (altitudeDiff > 30 || altitudeDiff < -30) || (timeDiff > 9))
            return false;
        return true;
    }

    @Override
    public SkiRecordDetailBean createRecordDetail(Location location) {
        // Runs before lastLocation is replaced at the end, since the state machine reads the
        // previous fix's altitude.
        updateTrackingState(location);
        long timeDiff = Math.abs(location.getTime() - lastLocation.getTime()) / 1000;
        timeDiff = Math.max(timeDiff, (long) 1);
        double horizontalDistance = location.distanceTo(lastLocation);
        double altitudeDiff = location.getAltitude() - lastLocation.getAltitude();
        // Three-dimensional step length: 8 m across and 6 m down gives 10 m, which over 2 s is 5
        // m/s, stored as 18.0 km/h.
        double speedDistance = Math.sqrt(Math.pow(horizontalDistance, 2) + Math.pow(altitudeDiff, 2));
        speedDistance = Math.abs(speedDistance);
        // Slope in degrees from atan2, capped at 35: the 8 m by 6 m step gives about 36.9 and is
        // stored as 35.
        float slopeAngle = (float) Math.min(Math.abs(Math.atan2(altitudeDiff, horizontalDistance) * 180 / Math.PI), 35);
        float currentSpeed = (float) (3.6 * (speedDistance / (double) timeDiff));
        float acceleration = 0;
        // Acceleration in m/s² stays 0 while lastSpeed is 0, as on the first detail; going from 4
        // m/s to 5 m/s over 2 s gives 0.5.
        if (lastSpeed != 0) {
            acceleration = (float) (((speedDistance / (double) timeDiff) - lastSpeed) / (double) timeDiff);
        }
        lastSpeed = (float) (speedDistance / (double) timeDiff);
        SkiRecordDetailBean detail = new SkiRecordDetailBean();
        detail.setSpeed(Float.parseFloat(CommonUtils.formatFloatOneDecimal(currentSpeed)));
        detail.setAltitude((float) location.getAltitude());
        detail.setAngle(slopeAngle);
        detail.setLatitude((float) location.getLatitude());
        detail.setLongitude((float) location.getLongitude());
        detail.setDistance((float) speedDistance);
        detail.setDurationTime((int) timeDiff);
        detail.setCollectTime(DateUtils.formatTimestamp(location.getTime()));
        detail.setHorizontalAccuracy(location.getAccuracy());
        detail.setAcceleration(acceleration);
        detail.setAltitudeChange((float) altitudeDiff);
        // Only descending steps update the shared totals; after a climb, listeners are still
        // notified but receive the values from the last descent.
        if (altitudeDiff < 0) {
            data.setTotalRecordTime(timeDiff);
            data.setFallDistance((float) altitudeDiff);
            data.setSpeed(detail.getSpeed());
            data.setSkiRecordDistance((float) speedDistance);
        }
        notifyListeners();
        lastLocation = location;
        return detail;
    }

    private float lastSpeed;

    @Override
    public void removeLocationListener(LocationChangeListener listener) {
        if (listeners != null && listeners.size() > 0) {
            listeners.remove(listener);
        }
    }

    @Override
    public void addLocationListener(LocationChangeListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    /**
     * Each listener gets the same TracksingData instance, so a listener that keeps it sees later
     * changes.
     */
    public void notifyListeners() {
        if (listeners != null && !listeners.isEmpty()) {
            for (LocationChangeListener listener : listeners) {
                listener.sendLocationChange(data);
            }
        }
    }


    /**
     * In typeNone, a drop of more than countdownSeconds below the start altitude leads to typeAll,
     * and a rise of more than that leads to typeSingle. typeSingle moves to typeAll once its
     * altitude span exceeds the threshold. typeAll returns to typeSingle, counting a run, when the
     * last 15 samples mostly rise and the span exceeds the threshold.
     */
    public void updateTrackingState(Location location) {
        if (trackingState == SosConstants.typeSingle) {
            if (altitudes == null) altitudes = new LinkedList<>();
            // The window is emptied on every typeSingle point, so typeAll always starts filling it
            // from zero samples.
            altitudes.clear();
            // A new high resets both extremes to the previous fix's altitude, so here the span
            // measures the drop since the last climb.
            if (location.getAltitude() - maxAltitude > 0) {
                maxAltitude = lastLocation.getAltitude();
                minAltitude = maxAltitude;
            }
            if (location.getAltitude() - minAltitude < 0) {
                minAltitude = location.getAltitude();
            }
            if ((maxAltitude - minAltitude) > SosConstants.countdownSeconds) {
                trackingState = SosConstants.typeAll;
                if (stateListener != null) stateListener.onChecked(false);
            }
        } else if (trackingState == SosConstants.typeAll) {
            if (location.getAltitude() - maxAltitude > 0) {
                maxAltitude = location.getAltitude();
            }
            if (location.getAltitude() - minAltitude < 0) {
                // Going below the low resets both extremes to the previous fix's altitude, so here
                // the span measures the climb since the last low.
                maxAltitude = lastLocation.getAltitude();
                minAltitude = maxAltitude;
            }
            if (altitudes == null) altitudes = new LinkedList<>();
            if (altitudes.size() < 15) {
                altitudes.add(location.getAltitude());
            } else {
                altitudes.remove(0);
                altitudes.add(location.getAltitude());
                // 海拔未上升的次数少于5次时视为在上升
                boolean isRiseEnough = true;
                // Starts at 0, so with positive altitudes the first sample always counts as a
                // rise.
                double lastAltitude = 0;
                double sum = 0;
                for (int i = 0; i < altitudes.size(); i++) {
                    double val = altitudes.get(i);
                    double change = val - lastAltitude;
                    if (change <= 0) {
                        sum++;
                    }
                    lastAltitude = val;
                    // The fifth non-rising step ends the scan; 15 samples with four flat or
                    // falling steps still count as rising.
                    if (sum >= 5) {
                        isRiseEnough = false;
                        break;
                    }
                }
                if (isRiseEnough) {
                    if (maxAltitude - minAltitude > SosConstants.countdownSeconds) {
                        trackingState = SosConstants.typeSingle;
                        maxAltitude = minAltitude;
                        // The count is incremented before it is stored, so the first turn reports
                        // 1.
                        data.setRunCount(++count);
                        // The turn flag is true only for this one notification and is cleared
                        // right after, so later notifications carry false.
                        data.setTurnPoint(true);
                        if (stateListener != null) stateListener.onChecked(true);
                        notifyListeners();
                        data.setTurnPoint(false);
                    }
                }
            }
        } else if (trackingState == SosConstants.typeNone) {
            // A null window marks the first call, when the start altitude and both extremes are
            // taken from this fix.
            if (altitudes == null) {
                altitudes = new LinkedList<>();
                startAltitude = location.getAltitude();
                maxAltitude = startAltitude;
                minAltitude = startAltitude;
            }
            if (location.getAltitude() - maxAltitude > 0) {
                maxAltitude = location.getAltitude();
            }
            if (location.getAltitude() - minAltitude < 0) {
                minAltitude = location.getAltitude();
            }
            if ((startAltitude - minAltitude) > SosConstants.countdownSeconds) {
                trackingState = SosConstants.typeAll;
                maxAltitude = location.getAltitude();
                minAltitude = location.getAltitude();
            }
            // Checked after the drop test, so if both thresholds are passed on the same fix the
            // state ends as typeSingle.
            if ((maxAltitude - startAltitude) > SosConstants.countdownSeconds) {
                trackingState = SosConstants.typeSingle;
                maxAltitude = location.getAltitude();
                minAltitude = location.getAltitude();
            }
        }
    }
}
