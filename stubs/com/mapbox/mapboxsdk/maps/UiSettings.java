// Stand-in for the Mapbox Maps SDK for Android (native map, cannot load here): the map's
// ornaments (compass, logo, attribution) and which gestures it answers. The stand-in view draws
// the ornaments and supports pan, pinch zoom and double-tap zoom; it has no rotation gesture, so
// that setting is only kept.
package com.mapbox.mapboxsdk.maps;

import android.view.Gravity;

public final class UiSettings {

    private final Runnable onChange;
    private boolean compassEnabled = true;
    private boolean compassFadeFacingNorth = true;
    private int compassGravity = Gravity.TOP | Gravity.END;
    private final int[] compassMargins;
    private boolean logoEnabled = true;
    private boolean attributionEnabled = true;
    private boolean doubleTapGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private boolean rotateGesturesEnabled = true;

    UiSettings(Runnable onChange, float density) {
        this.onChange = onChange;
        int margin = Math.round(4 * density);
        this.compassMargins = new int[]{margin, margin, margin, margin};
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
        onChange.run();
    }

    /** true hides the compass while the map faces north (the stand-in map always does). */
    public void setCompassFadeFacingNorth(boolean fade) {
        compassFadeFacingNorth = fade;
        onChange.run();
    }

    /** android.view.Gravity flags placing the compass in the view. */
    public void setCompassGravity(int gravity) {
        compassGravity = gravity;
        onChange.run();
    }

    /** Margins around the compass, in pixels. */
    public void setCompassMargins(int left, int top, int right, int bottom) {
        compassMargins[0] = left;
        compassMargins[1] = top;
        compassMargins[2] = right;
        compassMargins[3] = bottom;
        onChange.run();
    }

    public void setLogoEnabled(boolean enabled) {
        logoEnabled = enabled;
        onChange.run();
    }

    public void setAttributionEnabled(boolean enabled) {
        attributionEnabled = enabled;
        onChange.run();
    }

    public void setDoubleTapGesturesEnabled(boolean enabled) {
        doubleTapGesturesEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    boolean showsCompass() {
        // The stand-in camera never rotates, so a compass that fades facing north stays hidden.
        return compassEnabled && !compassFadeFacingNorth;
    }

    int compassGravity() {
        return compassGravity;
    }

    int[] compassMargins() {
        return compassMargins;
    }

    boolean showsLogo() {
        return logoEnabled;
    }

    boolean showsAttribution() {
        return attributionEnabled;
    }

    boolean doubleTapZooms() {
        return doubleTapGesturesEnabled && zoomGesturesEnabled;
    }

    boolean pinchZooms() {
        return zoomGesturesEnabled;
    }

    @Override
    public String toString() {
        return "UiSettings{compass=" + compassEnabled + ", logo=" + logoEnabled + ", attribution=" + attributionEnabled
                + ", zoomGestures=" + zoomGesturesEnabled + ", doubleTap=" + doubleTapGesturesEnabled
                + ", rotateGestures=" + rotateGesturesEnabled + "}";
    }
}
