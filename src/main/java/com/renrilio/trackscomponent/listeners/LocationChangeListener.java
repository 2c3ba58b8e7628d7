/*
 * Callback that is handed TracksingData describing a location change.
 */
package com.renrilio.trackscomponent.listeners;

import com.renrilio.goskibase.basebean.tracks.TracksingData;

public interface LocationChangeListener {
    void sendLocationChange(TracksingData locationData);
}
