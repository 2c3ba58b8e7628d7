/*
 * Callback reporting a selected flag together with a name and a key.
 */
package com.renrilio.sharecomponent.listener;

/**
 * @Description : 订单筛选的回调
 */
public interface OrderFilterListener {

    void onOrderFilterChanger( boolean selected, String name, String key );

}
