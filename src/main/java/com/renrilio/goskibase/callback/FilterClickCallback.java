/*
 * Declares one callback that passes a single int entrance value to listeners.
 */
package com.renrilio.goskibase.callback;

/**
 * 类名：FilterClickCallback
 * 用途：筛选点击事件回调
 */

public interface FilterClickCallback {

    void onFilterClick(int entrance);

}
