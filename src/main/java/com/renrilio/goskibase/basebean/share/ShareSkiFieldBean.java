/*
 * Three fields are read from JSON keys that differ from their Java names, so the SerializedName
 * values, not the field names, have to match the server's keys; the two int flags default to 0
 * when absent.
 */
package com.renrilio.goskibase.basebean.share;

import com.google.gson.annotations.SerializedName;

/**
 * The ski field photo card of the feed ("timesResort"): field name, number of photos taken there
 * (compared with the count stored at the last visit to show a new-photo badge), icon, background
 * picture, description, city, the line about the latest uploads, the field's tag id and whether
 * photos can be printed there (printer = 1).
 */
public class ShareSkiFieldBean {

    private String name;
    /**
     * photo holds the photo count read from "num", not a picture, and an absent count reads as 0.
     */
    @SerializedName("num")
    private int photo;
    @SerializedName("pic")
    private String icon;
    @SerializedName("photoUrl")
    private String bg;
    private String desc;
    private String city;
    private String showUpPhotos;
    private String tid;
    private int printer;

    public String getName() {
        return name;
    }

    public int getPhoto() {
        return photo;
    }

    public String getIcon() {
        return icon;
    }

    public String getBg() {
        return bg;
    }

    public String getDesc() {
        return desc;
    }

    public String getCity() {
        return city;
    }

    public String getShowUpPhotos() {
        return showUpPhotos;
    }

    public String getTid() {
        return tid;
    }

    /**
     * Any printer value other than 1, including an absent one read as 0, means the field cannot
     * print photos.
     */
    public boolean hasPrinter() {
        return printer == 1;
    }
}
