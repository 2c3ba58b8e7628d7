/*
 * Declares six bindable text fields for a ski detail view; none is initialized here, so each is
 * null until a caller assigns it.
 */
package com.renrilio.trackscomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

public class SkiDetailViewModel extends BaseObservable {
    public ObservableField<String> location;
    public ObservableField<String> name;
    public ObservableField<String> date;
    public ObservableField<String> duration;
    public ObservableField<String> distance;
    public ObservableField<String> count;
}
