/*
 * Read-only pair of a ski field's name and icon; with no setters, both keep their parsed values
 * and are null when absent.
 */
package com.renrilio.goskibase.basebean.share;

/**
 * A ski field that has photos, as listed in the "fdat" feed item: its name (also the tag its
 * photo screen opens with) and icon.
 */
public class PhotoSkiField {

    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
