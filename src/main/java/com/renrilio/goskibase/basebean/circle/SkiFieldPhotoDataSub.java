/*
 * Holds a single read-only picture URL, with no setter.
 */
package com.renrilio.goskibase.basebean.circle;

/**
 * One photo of a ski field's day: its picture URL.
 */
public class SkiFieldPhotoDataSub {

    private String pic;

    public String getPic() {
        return pic;
    }
}
