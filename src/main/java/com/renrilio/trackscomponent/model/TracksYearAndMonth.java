/*
 * Holds two String arrays and two lists of String arrays and passes them between components as a
 * Parcelable. writeToParcel, the Parcel constructor and readFromParcel all use one order:
 * skiYearShow, skiYears, skiMonths, skiMonthShow.
 */
package com.renrilio.trackscomponent.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TracksYearAndMonth implements Parcelable {

    private String[] skiYearShow;
    private String[] skiYears;

    private List<String[]> skiMonths;
    private List<String[]> skiMonthShow;

    public TracksYearAndMonth(){}

    public String[] getSkiYearShow() {
        return skiYearShow;
    }

    public void setSkiYearShow(String[] skiYearShow) {
        this.skiYearShow = skiYearShow;
    }

    public String[] getSkiYears() {
        return skiYears;
    }

    public void setSkiYears(String[] skiYears) {
        this.skiYears = skiYears;
    }

    public List<String[]> getSkiMonths() {
        return skiMonths;
    }

    public void setSkiMonths(List<String[]> skiMonths) {
        this.skiMonths = skiMonths;
    }

    public List<String[]> getSkiMonthShow() {
        return skiMonthShow;
    }

    public void setSkiMonthShow(List<String[]> skiMonthShow) {
        this.skiMonthShow = skiMonthShow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(this.skiYearShow);
        dest.writeStringArray(this.skiYears);
        // writeList stores each String[] element with a type tag, so the lists can hold arrays of
        // any length.
        dest.writeList(this.skiMonths);
        dest.writeList(this.skiMonthShow);
    }

    protected TracksYearAndMonth(Parcel in) {
        // createStringArray returns null when a null array was written, so these fields can come
        // back null.
        this.skiYearShow = in.createStringArray();
        this.skiYears = in.createStringArray();

        // readList appends to the list it is given, so a new list is created first; a null list
        // that was written comes back empty rather than null.
        this.skiMonths = new ArrayList<>();
        in.readList(skiMonths, String[].class.getClassLoader());
        this.skiMonthShow = new ArrayList<>();
        in.readList(skiMonthShow, String[].class.getClassLoader());
    }

    public static final Creator<TracksYearAndMonth> CREATOR = new Creator<TracksYearAndMonth>() {
        @Override
        public TracksYearAndMonth createFromParcel(Parcel source) {
            return new TracksYearAndMonth(source);
        }

        @Override
        public TracksYearAndMonth[] newArray(int size) {
            return new TracksYearAndMonth[size];
        }
    };

    /**
     * Replaces all four fields in the same order as the constructor, creating new lists so
     * repeated reads do not add to earlier contents.
     */
    public void readFromParcel(Parcel in) {
        this.skiYearShow = in.createStringArray();
        this.skiYears = in.createStringArray();

        this.skiMonths = new ArrayList<>();
        in.readList(skiMonths, String[].class.getClassLoader());
        this.skiMonthShow = new ArrayList<>();
        in.readList(skiMonthShow, String[].class.getClassLoader());
    }
}
