/*
 * Pairs a bindable label with an enabled flag; neither is initialized here, so both start null.
 */
package com.renrilio.trackscomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

public class ToggleItemViewModel extends BaseObservable {

    public
    ObservableField<String> text;
    public
    ObservableField<Boolean> enabled;
}
