/*
 * Declares one callback that carries a user id string and the followed flag.
 */
package com.renrilio.goskibase.callback;

/**
 * 类名：FollowClickCallback
 * 用途：关注点击事件回调
 */

public interface FollowClickCallback {

    void followClick(String userId, boolean followed);

}
