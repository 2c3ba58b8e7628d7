/*
 * Single-method callback passing one status string to the implementer.
 */
package com.renrilio.sharecomponent.listener;

/**
 * @Description : 发布状态改变
 */

public interface PublishStatusListener {
    void onPublishStatuChange(String status);
}
