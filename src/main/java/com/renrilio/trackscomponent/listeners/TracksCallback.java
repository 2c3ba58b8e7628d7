package com.renrilio.trackscomponent.listeners;

/**
 * Events of the recording session that the voice player and the recording service react to.
 */
public interface TracksCallback {

    /**
     * The screen was switched off while recording.
     */
    void onScreenLocked();
}
