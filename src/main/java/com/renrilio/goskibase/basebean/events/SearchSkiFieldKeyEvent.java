/*
 * Holds one search string; SkiFieldListFragment posts it on the default EventBus with the input
 * already trimmed.
 */
package com.renrilio.goskibase.basebean.events;

public class SearchSkiFieldKeyEvent {

    private String keySearch;

    public SearchSkiFieldKeyEvent(String keySearch) {
        this.keySearch = keySearch;
    }

    public String getKeySearch() {
        return keySearch;
    }
}
