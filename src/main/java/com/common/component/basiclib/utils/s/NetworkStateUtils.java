/*
 * Returns the current network type, and also answers callers that run before the application
 * context exists.
 */
package com.common.component.basiclib.utils.s;

import com.common.component.basiclib.BaseApplication;
import com.common.component.basiclib.type.NetType;

/**
 * @描述: 当前网络状态
 */
public class NetworkStateUtils {

    /**
     * The kind of network the device uses now (NONE when offline). Safe on any thread, so the HTTP
     * cache interceptor can ask it too.
     */
    public static NetType getNetType() {
        // Until BaseApplication has a context, NONE is returned without asking BaseApplication for
        // the type.
        if (BaseApplication.getAppContext() == null) {
            return NetType.NONE;
        }
        return BaseApplication.getCurrentNetType();
    }
}
