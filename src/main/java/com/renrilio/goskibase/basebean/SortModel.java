package com.renrilio.goskibase.basebean;

import android.text.TextUtils;

/**
 * Wraps a data item together with the letter strings used to order or group it.
 */
public class SortModel<T> {
    private String letters;
    private String sortLetters;
    private T data;

    public T getData() {
        return data;
    }

    public String getLetters() {
        // Returns "" instead of null or empty text, so callers can compare the result without a
        // null check.
        return TextUtils.isEmpty(letters) ? "" : letters;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
