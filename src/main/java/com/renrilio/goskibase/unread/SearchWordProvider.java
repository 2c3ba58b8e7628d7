/*
 * Supplies a search word string to whoever holds this provider.
 */
package com.renrilio.goskibase.unread;

public interface SearchWordProvider {
    String getSearchWord();
}
