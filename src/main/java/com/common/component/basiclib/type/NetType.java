package com.common.component.basiclib.type;

// 网络类型
public enum NetType {
    NONE,
    WIFI,
    /**
     * Mobile data through the CMNET access point.
     */
    CMNET,//2G 3G 4G，接入点 CMNET
    CMWAP,//2G 3G 4G，接入点 CMWAP
    /**
     * Default for NetMethod, where it means no filter on network type.
     */
    AUTO
}
