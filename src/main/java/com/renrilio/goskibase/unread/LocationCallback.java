/*
 * Receives fixes, failure error codes and GPS accuracy status from a location controller.
 */
package com.renrilio.goskibase.unread;

import android.location.Location;

public interface LocationCallback {
    void locationFailListener(int errorCode);

    void locationChangeListener(Location location);

    void gpsChangeListener(int gpsAccuracyStatus);
}
