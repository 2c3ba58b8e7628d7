/*
 * Wraps one video cover candidate for a bindable list item. The constructor copies the cover's
 * selected flag and path into observable fields, and later selection changes go through those
 * fields.
 */
package com.renrilio.mediacomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.mediacomponent.model.VideoCoverData;

public class CoverItemViewModel extends BaseObservable {

    public ObservableField<Boolean> selected = new ObservableField<>(false);
    public ObservableField<String> coverPath = new ObservableField<>("");

    VideoCoverData coverData;

    public CoverItemViewModel(VideoCoverData coverData) {
        this.coverData = coverData;

        selected.set(coverData.isSelected());
        coverPath.set(coverData.getCoverData());
    }

    public String getCoverData() {
        return coverData.getCoverData();
    }

    /**
     * Selection is read from and written to the observable field only, so the wrapped
     * VideoCoverData keeps the selected value it had at construction.
     */
    public boolean isSelected() {
        return selected.get();
    }

    public void setSelected(boolean selected) {
        this.selected.set(selected);
    }
}
