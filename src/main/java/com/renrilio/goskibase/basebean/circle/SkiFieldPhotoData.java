/*
 * Groups photo entries for one creation day with a count and a list of strings. getDay and setDay
 * read and write the hour field, and setDay accepts only an ArrayList even though the field is a
 * List. The fields are public, so callers can also bypass the accessors.
 */
package com.renrilio.goskibase.basebean.circle;

import java.util.ArrayList;
import java.util.List;

public class SkiFieldPhotoData {
    public String createDay;
    public int num;
    public List<SkiFieldPhotoDataSub> data;
    public List<String> hour;


    public String getCreateDay() {
        return createDay;
    }

    public List<String> getDay() {
        return hour;
    }

    public int getNum() {
        return num;
    }

    public List<SkiFieldPhotoDataSub> getPhotoDatas() {
        return data;
    }

    public void setCreateDay(String createDay) {
        this.createDay = createDay;
    }

    public void setDay(ArrayList<String> hour) {
        this.hour = hour;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPhotoDatas(List<SkiFieldPhotoDataSub> data) {
        this.data = data;
    }
}
