/*
 * Declares one callback with no arguments, showSideEdge, for listeners to implement.
 */
package com.renrilio.goskibase.callback;

/**
 * 类名：SideEdgeCallback
 * 用途：侧滑返回点击事件回调
 */

public interface SideEdgeCallback {

    void showSideEdge();

}
