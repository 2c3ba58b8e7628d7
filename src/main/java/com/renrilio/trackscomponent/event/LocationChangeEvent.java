/*
 * Immutable holder of one Location. The constructor stores the reference and getLocation hands
 * back that same reference, which is null if null was posted.
 */
package com.renrilio.trackscomponent.event;

import android.location.Location;

/**
 * Posted on the EventBus with each location fix the recording service accepts, so screens that
 * are not bound to the service can follow the user.
 */
public class LocationChangeEvent {
    private final Location location;

    public LocationChangeEvent(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
