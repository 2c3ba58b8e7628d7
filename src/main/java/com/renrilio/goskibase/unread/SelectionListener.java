/*
 * Reports either a selected result string or that the selection was cleared.
 */
package com.renrilio.goskibase.unread;

public interface SelectionListener {
    void onSelect(String result);

    void onClear();

}
