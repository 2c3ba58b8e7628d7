// Stand-in for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat ships native code only): push channels.
package com.hyphenate.push;

/**
 * The channel offline pushes reach this device through: NORMAL is the SDK's own connection,
 * MIPUSH and HMSPUSH the Xiaomi and Huawei push services.
 */
public enum EMPushType {
    /**
     * Lacks the SDK's FCM, OPPO, vivo and Meizu channels.
     */
    NORMAL,
    MIPUSH,
    HMSPUSH
}
