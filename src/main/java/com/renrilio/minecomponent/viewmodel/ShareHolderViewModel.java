/*
 * Groups observable count, title, description, caption and label values for a share header. The
 * count starts at 0 and the strings start empty.
 */
package com.renrilio.minecomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

public class ShareHolderViewModel extends BaseObservable {
    public ObservableField<Integer> count = new ObservableField<>(0);
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> desc = new ObservableField<>("");
    public ObservableField<String> caption = new ObservableField<>("");
    public ObservableField<String> label = new ObservableField<>("");

    /**
     * With the constructor private, instances can only be created inside this class.
     */
    private ShareHolderViewModel() {}

}
