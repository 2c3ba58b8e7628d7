/*
 * Lazily created process-wide holder for one string value that any caller can set and read. It
 * starts as null.
 */
package com.renrilio.sharecomponent.selection;

public class SelectedFieldHolder {
    private static SelectedFieldHolder sInstance;

    private String value;

    private SelectedFieldHolder() {
    }

    public static SelectedFieldHolder getInstance() {
        if (sInstance == null) {
            synchronized (SelectedFieldHolder.class) {
                if (sInstance == null) {
                    sInstance = new SelectedFieldHolder();
                }
            }
        }
        return sInstance;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
