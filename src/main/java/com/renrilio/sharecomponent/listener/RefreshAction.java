/*
 * Single no-argument callback method, onTrigger, with no return value.
 */
package com.renrilio.sharecomponent.listener;

public interface RefreshAction {
    //刷新回调
    void onTrigger();
}
