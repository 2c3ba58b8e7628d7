/*
 * Pairs a cover value held as a String with a selection flag. Both are mutable, so a list of
 * covers can move the selection by toggling the flags in place.
 */
package com.renrilio.mediacomponent.model;

public class VideoCoverData {
    private String coverData;
    private boolean isSelected;

    public VideoCoverData(String coverData, boolean isSelected) {
        this.coverData = coverData;
        this.isSelected = isSelected;
    }

    public String getCoverData() {
        return coverData;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCoverData(String coverData) {
        this.coverData = coverData;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
