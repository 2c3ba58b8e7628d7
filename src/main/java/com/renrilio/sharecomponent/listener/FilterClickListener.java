/*
 * Callback for a filter tap, passing one boolean flag named mineShare.
 */
package com.renrilio.sharecomponent.listener;

public interface FilterClickListener {

    void onFilterClick(boolean mineShare);

}
