/*
 * Value type for a single day and its display mark, used by CalendarView both as the selection and
 * as the value in its mark map.
 */
package com.renrilio.goskibase.widget.calendarview;

import java.util.Locale;

/**
 * One day of the calendar view: year, month (1 to 12) and day, with its optional mark: a short
 * text (scheme) drawn under the day in schemeColor, and hasExecuSheme for a day that was done
 * (drawn as a filled circle). toString() ("yyyyMMdd") is the key the mark maps use.
 */
public class Calendar {

    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;
    private boolean hasExecuSheme;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public boolean isHasExecuSheme() {
        return hasExecuSheme;
    }

    public void setHasExecuSheme(boolean hasExecuSheme) {
        this.hasExecuSheme = hasExecuSheme;
    }

    @Override
    public boolean equals(Object o) {
        // Only year, month and day decide equality, so two days with different marks are equal.
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar other = (Calendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // Uses only the date fields, like equals. The digits match toString: year 7, month 11, day
        // 9 gives (700+11)*100+9 = 71109.
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        // Locale.ROOT keeps ASCII digits on every device, so keys built here match those that
        // CalendarView builds. Zero padding always gives eight characters, e.g. "00071109" for the
        // example above.
        return String.format(Locale.ROOT, "%04d%02d%02d", year, month, day);
    }
}
