/*
 * Holds a Location with an int index. Both are set in the constructor and read back through
 * getters, and both fields are package-private and not final.
 */
package com.renrilio.trackscomponent.location;

import android.location.Location;

public class TrackPoint {

    public TrackPoint(Location location, int index) {
        this.location = location;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public Location getLocation() {
        return location;
    }

    Location location;
    int index;
}
