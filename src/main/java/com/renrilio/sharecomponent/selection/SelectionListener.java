/*
 * Callback reporting that the item with the given id became checked or unchecked.
 */
package com.renrilio.sharecomponent.selection;

public interface SelectionListener {
    void onSelectionChanged(String id,boolean isChecked);
}
