/*
 * Callback that receives a share code result as a string.
 */
package com.renrilio.trackscomponent.listeners;

public interface ShareCodeListener {
    void shareCodeResponse(String result);
}
