/*
 * A read-only record of one ad, with no setters. MainViewModel looks ads up by id through AdCache
 * and copies the splash ad's icon, url and end date to the account. It judges the running window
 * from startDate and endDate, treating an empty date as an open side.
 */
package com.renrilio.goskibase.basebean.ad;

/**
 * One advertisement the server hands out: its picture, the link it opens and the days it runs.
 * Dates are "yyyy-MM-dd HH:mm:ss" strings, compared as text by the callers.
 */
public class ADModel {

    private int id;
    private String title;
    /** The place the ad is made for, e.g. "C.时光Banner" for the photo-times feed banner. */
    private String m_category;
    private String icon;
    private int iconWidth;
    private int iconHeight;
    private String url;
    private String startDate;
    private String endDate;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getM_category() {
        return m_category;
    }

    public String getIcon() {
        return icon;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public String getUrl() {
        return url;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
