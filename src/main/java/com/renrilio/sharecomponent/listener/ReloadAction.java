/*
 * Same shape as RefreshAction: one no-argument onTrigger method, nothing returned.
 */
package com.renrilio.sharecomponent.listener;

/**
 * 刷新页面
 */
public interface ReloadAction {

    void onTrigger();

}
