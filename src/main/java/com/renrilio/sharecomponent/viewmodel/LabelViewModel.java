/*
 * Holds one bindable label field, which has no initializer here and stays null until assigned.
 */
package com.renrilio.sharecomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

public class LabelViewModel extends BaseObservable {
    public ObservableField<String> label;
}
