/*
 * Pairs a fixed string value with bindable text and checked fields. Text starts equal to the value
 * and checked starts false; setChecked changes only the observable.
 */
package com.renrilio.sharecomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

public class CheckableTextViewModel extends BaseObservable {
    public ObservableField<String> text = new ObservableField<>("");
    public ObservableField<Boolean> checked = new ObservableField<>(false);

    private String value;

    public CheckableTextViewModel(String val) {
        value=val;
        text.set(value);
        checked.set(false);
    }

    public String getValue() {
        return value;
    }

    public void setChecked(boolean flag) {
        checked.set(flag);
    }

}
