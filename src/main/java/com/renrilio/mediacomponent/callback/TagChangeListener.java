/*
 * Callback given a tag name and its new checked state; TagInfoAdapter treats a false return as a
 * veto and unchecks the box.
 */
package com.renrilio.mediacomponent.callback;

public interface TagChangeListener {

    boolean onTagChanged(String tagName, boolean isChecked);
}
