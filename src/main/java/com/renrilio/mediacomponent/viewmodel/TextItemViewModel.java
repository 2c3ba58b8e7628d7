/*
 * A bindable holder for a single text string. The field is not initialised here, so it stays null
 * until something assigns it.
 */
package com.renrilio.mediacomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

public class TextItemViewModel extends BaseObservable {
    public ObservableField<String> text;
}
