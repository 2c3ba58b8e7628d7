/*
 * A singleton front for NetworkMonitor that holds no state of its own and forwards registration to
 * NetworkMonitor's singleton.
 */
package com.common.component.basiclib.utils.network;

import com.common.component.basiclib.utils.s.NetworkMonitor;

/**
 * @描述: 网络变化订阅
 * <p>
 * Registration of observers whose {@link com.common.component.basiclib.annotation.NetMethod}
 * methods are called when the kind of network changes. The observers share NetworkMonitor's list,
 * so both entry points see the same changes, once each.
 */
public class NetworkManager {

    private static final NetworkManager INSTANCE = new NetworkManager();

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    /**
     * NetworkMonitor.register ignores null and an observer that is already registered.
     */
    public void registerObserver(Object observer) {
        NetworkMonitor.getInstance().register(observer);
    }

    /**
     * Removing the last observer, through this class or through NetworkMonitor, stops listening to
     * the system.
     */
    public void unregisterObserver(Object observer) {
        NetworkMonitor.getInstance().unregister(observer);
    }
}
