/*
 * Callback that receives a scroll position as a float y value.
 */
package com.renrilio.trackscomponent.listeners;

public interface ScrollListener {
    void onScroll(float y);
}
