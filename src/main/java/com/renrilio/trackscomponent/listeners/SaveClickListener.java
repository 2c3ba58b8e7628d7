package com.renrilio.trackscomponent.listeners;

/**
 * 事件：点击保存
 */
public interface SaveClickListener {

    /**
     * 保存
     *
     * @param value
     */
    void onSaveClickListener(String value);
}
