/*
 * Converts between Date values and the fixed text shapes the class comment names, and turns epoch
 * milliseconds or second counts into text. Every formatter and parser is built anew on each call
 * with Locale.US, so no SimpleDateFormat is shared between threads and digits stay ASCII whatever
 * the device language. The public methods all go through the private format, which maps null to an
 * empty string, and parse, which accepts only a strict match of the whole text.
 */
package com.common.component.basiclib.utils;

import android.text.TextUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Description: 日期工具类
 * <p>
 * Dates as the server and the local records write them: "yyyy-MM-dd" for days and
 * "yyyy-MM-dd HH:mm:ss" for times, in the device's time zone. Both sort correctly as strings.
 * Parsing returns null for text it can't read instead of throwing.
 */
public class DateUtils {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    /** Tried in this order by parseDate. */
    private static final String[] LENIENT_FORMATS = {DATE_TIME, "yyyy-MM-dd HH:mm", DATE, "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};

    /**
     * "yyyy-MM-dd"; "" for null.
     */
    public static String formatDate(Date date) {
        return format(date, DATE);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"; "" for null.
     */
    public static String formatDateTime(Date date) {
        return format(date, DATE_TIME);
    }

    /**
     * Epoch milliseconds as "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatTimestamp(long timeMillis) {
        return format(new Date(timeMillis), DATE_TIME);
    }

    /**
     * "yyyy年MM月dd日", e.g. "2019年12月01日"; "" for null.
     */
    public static String formatChineseDate(Date date) {
        return format(date, "yyyy年MM月dd日");
    }

    /**
     * A day written "yyyy-MM-dd" (a time after it is dropped) as "yyyy.MM.dd". Text of another
     * shape is returned as it is.
     */
    public static String convertToDotDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        // Only the first ten characters, the length of a yyyy-MM-dd day, are parsed, so a full
        // time of 19 characters keeps just its day; text of ten characters or fewer is tried whole
        // and fails unless it is exactly a day.
        Date parsed = parse(date.length() > 10 ? date.substring(0, 10) : date, DATE);
        return parsed == null ? date : format(parsed, "yyyy.MM.dd");
    }

    /**
     * A length of time in seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05".
     */
    public static String formatDurationSeconds(double seconds) {
        // Negative seconds become 0 and fractions are cut off. For 3725, 3725 / 3600 gives 1 hour,
        // the 125 left over / 60 gives 2 minutes, and 3725 % 60 gives 5 seconds. Hours are not
        // capped at 24 and grow past two digits after 99.
        long total = seconds > 0 ? (long) seconds : 0;
        return String.format(Locale.US, "%02d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60);
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getCurrentDate() {
        return formatDate(new Date());
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentDateTime() {
        return formatDateTime(new Date());
    }

    /**
     * Yesterday as "yyyy-MM-dd".
     */
    public static String getYesterdayDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so the first of a month gives the last day
        // of the month before.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return formatDate(calendar.getTime());
    }

    /**
     * A day or a time: "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd" (also with '/').
     * Null when the text is none of these.
     */
    public static Date parseDate(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String trimmed = text.trim();
        // Because parse demands that the whole text be consumed, each text matches only its own
        // shape: a day-only text fails both time patterns and falls through to DATE.
        for (String pattern : LENIENT_FORMATS) {
            Date date = parse(trimmed, pattern);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    /**
     * A time written "yyyy-MM-dd HH:mm:ss"; null otherwise.
     */
    public static Date parseDateTime(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        return parse(text.trim(), DATE_TIME);
    }

    /**
     * A record's collect time ("yyyy-MM-dd HH:mm:ss") as a Date; null when unreadable.
     */
    public static Date string2Time(String text) {
        return parseDateTime(text);
    }

    private static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * Parses the whole text with the pattern, or returns null; a text with extra characters after
     * the pattern does not match.
     */
    private static Date parse(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // Strict mode rejects out-of-range fields such as month 13 or day 32 instead of rolling
        // them into the next month.
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(text, position);
        // The index check rejects trailing text: a full time parsed with DATE stops after ten
        // characters and so returns null.
        if (date == null || position.getIndex() != text.length()) {
            return null;
        }
        return date;
    }
}
