/*
 * Declares one refresh callback with no arguments, for listeners to implement.
 */
package com.renrilio.goskibase.callback;

public interface RefreshCallback {

    void onRefresh();

}
