/*
 * Single bindable title field, left null until a caller assigns it.
 */
package com.renrilio.trackscomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

public class TitleViewModel extends BaseObservable  {
    public ObservableField<String> title;
}
