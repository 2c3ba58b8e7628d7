/*
 * Generic callback with two notifications for one item of type T, one on selection and one on
 * removal.
 */
package com.renrilio.mediacomponent.callback;

public interface ItemSelectionListener<T> {
    void onItemSelect(T item);
    void onItemRemove(T item);
}
