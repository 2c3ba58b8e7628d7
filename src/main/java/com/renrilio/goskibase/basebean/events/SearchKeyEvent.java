/*
 * Carries one submitted keyword, fixed at construction, to the pages that reload with it.
 */
package com.renrilio.goskibase.basebean.events;

/**
 * Posted by the search screen when the user submits a keyword; result pages reload with it.
 */
public class SearchKeyEvent {

    private final String keySearch;

    public SearchKeyEvent(String keySearch) {
        this.keySearch = keySearch;
    }

    public String getKeySearch() {
        return keySearch;
    }
}
