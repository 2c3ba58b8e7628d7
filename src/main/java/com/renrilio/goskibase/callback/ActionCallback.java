/*
 * Declares one callback with no arguments and no result, for listeners to implement.
 */
package com.renrilio.goskibase.callback;

public interface ActionCallback {

    void onAction();

}
