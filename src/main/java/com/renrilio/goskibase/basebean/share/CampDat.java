/*
 * Read-only description of a camp on sale with two derived answers: getIsRecommend turns the int
 * flag into a boolean, and isOutdated compares the start date with the start of today.
 */
package com.renrilio.goskibase.basebean.share;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A ski camp or activity on sale: name, city, cover picture, starting price, space-separated tags,
 * whether it is recommended (1), its start date ("yyyy-MM-dd") and the page that sells it.
 */
public class CampDat {

    private String name;
    private String city;
    private String cover;
    private double price;
    private String tags;
    private int isRecommend;
    private String startDate;
    private String url;

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getCover() {
        return cover;
    }

    public double getPrice() {
        return price;
    }

    public String getTags() {
        return tags;
    }

    public boolean getIsRecommend() {
        // Any value other than 1, including an absent flag read as 0, counts as not recommended.
        return isRecommend == 1;
    }

    public String getUrl() {
        return url;
    }

    /**
     * True when the camp started before today; an unknown or unreadable start date counts as not
     * outdated.
     */
    public boolean isOutdated() {
        // Only the first ten characters, the date part, are parsed, so a longer timestamp still
        // works; anything shorter cannot hold a full yyyy-MM-dd date.
        if (startDate == null || startDate.length() < 10) {
            return false;
        }
        try {
            Date start = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(startDate.substring(0, 10));
            Calendar today = Calendar.getInstance();
            // Today is cut back to midnight and before is strict, so a camp starting today is not
            // outdated; only a start date of yesterday or earlier is.
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            return start.before(today.getTime());
        } catch (ParseException e) {
            return false;
        }
    }
}
