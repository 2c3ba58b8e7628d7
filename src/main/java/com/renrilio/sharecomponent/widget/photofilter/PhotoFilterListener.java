package com.renrilio.sharecomponent.widget.photofilter;

/**
 * Receives a filter tab's confirmed selection or its cancellation, by tab position and key.
 */
public interface PhotoFilterListener {
    void photoFilterSelected(int position, String key, String selectedValue, String selectedName);

    void cancelFilter(int position, String key);
}
