// Stand-in for the Mapbox Maps SDK for Android (native map, cannot load here): where the map's
// camera looks (target), how close (zoom) and how steeply (tilt, degrees from straight down).
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Mapbox's CameraPosition also holds a bearing; this stub has none, so equals, hashCode and
 * toString leave rotation out.
 */
public final class CameraPosition {

    /** Unset values of a built position (target null, zoom or tilt -1) keep the map's current ones. */
    public final LatLng target;
    public final double zoom;
    public final double tilt;

    public CameraPosition(LatLng target, double zoom, double tilt) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CameraPosition)) {
            return false;
        }
        CameraPosition other = (CameraPosition) o;
        return Double.compare(zoom, other.zoom) == 0 && Double.compare(tilt, other.tilt) == 0
                && (target == null ? other.target == null : target.equals(other.target));
    }

    @Override
    public int hashCode() {
        int result = target != null ? target.hashCode() : 0;
        long bits = Double.doubleToLongBits(zoom) * 31 + Double.doubleToLongBits(tilt);
        return 31 * result + (int) (bits ^ (bits >>> 32));
    }

    @Override
    public String toString() {
        return "Target: " + target + ", Zoom:" + zoom + ", Tilt:" + tilt;
    }

    public static final class Builder {

        private LatLng target;
        private double zoom = -1;
        private double tilt = -1;

        public Builder() {
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(double zoom) {
            this.zoom = zoom;
            return this;
        }

        /** Degrees from looking straight down, 0 to 60. */
        public Builder tilt(double tilt) {
            this.tilt = Math.max(0, Math.min(60, tilt));
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, tilt);
        }
    }
}
