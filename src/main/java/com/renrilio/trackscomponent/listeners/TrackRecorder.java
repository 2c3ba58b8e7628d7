/*
 * Recording contract: it decides whether a Location becomes a point, builds a record detail from
 * it, and keeps location listeners.
 */
package com.renrilio.trackscomponent.listeners;

import android.location.Location;

import com.renrilio.goskibase.basebean.tracks.SkiRecordDetailBean;

public interface TrackRecorder {
    boolean shouldRecordPoint(Location location);
    SkiRecordDetailBean createRecordDetail(Location location);
    void addLocationListener(LocationChangeListener listener);
    void removeLocationListener(LocationChangeListener listener);
}
