/*
 * Holds the row text in an ObservableField so the bound row layout can show it; the constructor
 * fills it once.
 */
package com.renrilio.goskibase.widget.popupview;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

/**
 * One row of EditListPopupView: the text it shows.
 */
public class PopupViewModel extends BaseObservable {

    public ObservableField<String> title = new ObservableField<>("");

    public PopupViewModel(String title) {
        this.title.set(title);
    }
}
