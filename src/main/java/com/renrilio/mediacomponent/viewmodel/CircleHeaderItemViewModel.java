/*
 * Header-row view model holding one observable text, set in the constructor, and a fixed item type
 * so an adapter keyed on getItemType can pick its layout.
 */
package com.renrilio.mediacomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.common.component.basiclib.bean.ItemTyped;

/**
 * Single read-only text row reported as item type 2.
 */
public class CircleHeaderItemViewModel extends BaseObservable implements ItemTyped {
    public ObservableField<String> text = new ObservableField<>("");

    public CircleHeaderItemViewModel(String text) {
        this.text.set(text);
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
