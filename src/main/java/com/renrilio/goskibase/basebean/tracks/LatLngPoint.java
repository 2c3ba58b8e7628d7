/*
 * Pairs a Mapbox LatLng with an integer id and type. compareTo orders points by id alone, so
 * sorting a list restores ascending id order, and coordinates and type never affect the
 * comparison.
 */
package com.renrilio.goskibase.basebean.tracks;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class LatLngPoint implements Comparable<LatLngPoint> {

    public int id;
    public LatLng latLng;
    public int type;

    public LatLngPoint(int id,LatLng latLng, int type) {
        this.id = id;
        this.latLng = latLng;
        this.type = type;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public int compareTo(LatLngPoint another) {

        if (this.id < another.id) {
            return -1;
        }

        if (this.id > another.id) {
            return 1;
        }

        return 0;
    }
}
