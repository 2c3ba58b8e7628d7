/*
 * Holds three observable strings that all start empty rather than null, so bound views show
 * nothing until a caller sets them.
 */
package com.renrilio.mediacomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

/**
 * Row with a title, an avatar URL (subtitle) and a name (caption), as MediaTitleBinding shows it.
 */
public class SelectGroupItemViewModel extends BaseObservable {
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> subtitle = new ObservableField<>("");
    public ObservableField<String> caption = new ObservableField<>("");
}
