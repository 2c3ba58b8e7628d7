/*
 * Serializable pair of a year string and a list of month numbers. Because it is Serializable,
 * SkiTracksHistory can store a list of them with Parcel.writeList.
 */
package com.renrilio.goskibase.basebean.skitracks;

import java.io.Serializable;
import java.util.List;

public class SkiDate implements Serializable {

    private String year;
    private List<Integer> month;

    public List<Integer> getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public void setMonth(List<Integer> month) {
        this.month = month;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
