/*
 * Formats epoch milliseconds as local time stamps for log lines.
 */
package com.common.component.basiclib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Description: 日志时间格式
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    /**
     * Local time of the given epoch milliseconds, to the millisecond, e.g.
     * "2020-01-31 09:05:07.123", as log lines are stamped.
     */
    public static String formatTime(long timeMillis) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe;
        // Locale.US keeps the digits ASCII whatever the device language.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(timeMillis));
    }
}
