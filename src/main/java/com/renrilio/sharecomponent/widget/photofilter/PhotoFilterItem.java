package com.renrilio.sharecomponent.widget.photofilter;

/**
 * Selectable filter option with a checked flag, a value and a display label.
 */
public interface PhotoFilterItem {
    void setChecked(boolean isChecked);

    boolean isChecked();

    String getValue();

    String getLabel();
}
