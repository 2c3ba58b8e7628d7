// Stand-in for the Mapbox Maps SDK for Android (native map, cannot load here): a latitude/
// longitude aligned rectangle.
package com.mapbox.mapboxsdk.geometry;

import java.util.ArrayList;
import java.util.List;

public class LatLngBounds {

    private final double latNorth;
    private final double latSouth;
    private final double lonEast;
    private final double lonWest;

    LatLngBounds(double latNorth, double lonEast, double latSouth, double lonWest) {
        this.latNorth = latNorth;
        this.lonEast = lonEast;
        this.latSouth = latSouth;
        this.lonWest = lonWest;
    }

    public double getLatNorth() {
        return latNorth;
    }

    public double getLatSouth() {
        return latSouth;
    }

    public double getLonEast() {
        return lonEast;
    }

    public double getLonWest() {
        return lonWest;
    }

    /** Midpoint of the corners (not the geodesic centre). */
    public LatLng getCenter() {
        return new LatLng((latNorth + latSouth) / 2, (lonEast + lonWest) / 2);
    }

    public LatLng getNorthEast() {
        return new LatLng(latNorth, lonEast);
    }

    public LatLng getSouthWest() {
        return new LatLng(latSouth, lonWest);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LatLngBounds)) {
            return false;
        }
        LatLngBounds b = (LatLngBounds) o;
        return latNorth == b.latNorth && latSouth == b.latSouth && lonEast == b.lonEast && lonWest == b.lonWest;
    }

    @Override
    public int hashCode() {
        return (int) ((latNorth + 90) + (latSouth + 90) * 1000 + (lonEast + 180) * 1000000 + (lonWest + 180) * 7);
    }

    @Override
    public String toString() {
        return "N:" + latNorth + "; E:" + lonEast + "; S:" + latSouth + "; W:" + lonWest;
    }

    /** Collects points; the bounds are the smallest rectangle holding them all. */
    public static final class Builder {

        private final List<LatLng> points = new ArrayList<>();

        public Builder() {
        }

        public Builder include(LatLng latLng) {
            points.add(latLng);
            return this;
        }

        /** @throws IllegalStateException with fewer than two points, as Mapbox refuses them too */
        public LatLngBounds build() {
            // Mapbox throws its InvalidLatLngBoundsException here; this stub throws
            // IllegalStateException, so a catch written for the Mapbox type would miss it.
            if (points.size() < 2) {
                throw new IllegalStateException("Cannot create a LatLngBounds from " + points.size()
                        + " items (at least 2 are needed)");
            }
            double north = -90, south = 90, east = -180, west = 180;
            for (LatLng p : points) {
                north = Math.max(north, p.getLatitude());
                south = Math.min(south, p.getLatitude());
                east = Math.max(east, p.getLongitude());
                west = Math.min(west, p.getLongitude());
            }
            return new LatLngBounds(north, east, south, west);
        }
    }
}
