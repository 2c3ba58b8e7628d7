/*
 * Bundles a reflected Method with a NetType (the same enum that NetMethod annotations carry) and a
 * Class. All three are fixed at construction and afterwards only read through getters.
 */
package com.common.component.basiclib.bean;

import com.common.component.basiclib.type.NetType;

import java.lang.reflect.Method;

/**
 * @描述: 标记方法包装类
 */

public class MethodInfo {

    private Class<?> type;
    private NetType netType;
    private Method method;

    public MethodInfo(Class<?> type, NetType netType, Method method) {
        this.type = type;
        this.netType = netType;
        this.method = method;
    }

    public Method getMethod() {
        return method;
    }

    public NetType getNetType() {
        return netType;
    }

    public Class<?> getType() {
        return type;
    }
}
