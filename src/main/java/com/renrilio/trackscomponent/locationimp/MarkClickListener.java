/*
 * Callback interface receiving the location label of a clicked mark.
 */
package com.renrilio.trackscomponent.locationimp;

public interface MarkClickListener {
    void onMarkClick(String locationLabel);
}
