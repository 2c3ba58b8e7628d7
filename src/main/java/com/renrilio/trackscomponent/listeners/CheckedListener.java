/*
 * Callback that reports a selected or unselected state as a boolean.
 */
package com.renrilio.trackscomponent.listeners;

/**
 * @Package: com.renrilio.trackscomponent.listeners
 */
public interface CheckedListener {

    void onChecked(boolean select);
}
