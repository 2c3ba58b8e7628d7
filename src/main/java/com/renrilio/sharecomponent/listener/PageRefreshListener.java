package com.renrilio.sharecomponent.listener;

/**
 * 页面刷新接口
 */
public interface PageRefreshListener {
    //刷新回调
    void refreshPageListener();

}
