/*
 * Two mutable static fields shared across the process, with no synchronization.
 */
package com.hyphenate.easeui.utils;

public class PushUtils {
    public static boolean isRtcCall;
    public static int type;
}
