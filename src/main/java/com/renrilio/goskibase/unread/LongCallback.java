/*
 * Single-method callback that delivers one long result value to the caller.
 */
package com.renrilio.goskibase.unread;

public interface LongCallback {
    void onResult(long value);
}
