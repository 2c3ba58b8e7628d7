/*
 * Callback interface with one method called when a camera change finishes.
 */
package com.renrilio.trackscomponent.locationimp;

public interface CameraChangeListener {
    void onCarmeraChangeFinish();
}
