/*
 * Single no-argument callback method, showAllActivity, with no return value.
 */
package com.renrilio.sharecomponent.listener;

public interface ShowAllActivityListener {
    void showAllActivity();
}
