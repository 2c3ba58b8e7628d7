/*
 * Holds the section letter shared by sortable list items and writes it first in the parcel. A
 * subclass must therefore call the Parcel constructor before reading its own fields, and call
 * super.writeToParcel before writing them, to keep the read and write orders matched.
 */
package com.renrilio.goskibase.basebean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the items that are listed by the first letter of their title (users, tags). The letter
 * is kept here and travels in the parcel ahead of the subclass's own fields.
 */
public abstract class BaseSort implements Parcelable {

    private String sortLetters;

    public BaseSort() {
    }

    protected BaseSort(Parcel in) {
        this.sortLetters = in.readString();
    }

    /**
     * The text the sorting and the section letter are taken from.
     */
    public abstract String getTitle();

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sortLetters);
    }
}
