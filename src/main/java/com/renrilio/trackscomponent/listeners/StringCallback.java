/*
 * General callback that delivers a single string result.
 */
package com.renrilio.trackscomponent.listeners;

public interface StringCallback {

    void onResult(String result);
}
