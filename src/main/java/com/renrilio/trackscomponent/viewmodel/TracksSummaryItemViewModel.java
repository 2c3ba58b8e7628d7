/*
 * Binds one TracksSummaryItemData and remembers the list position it was built for; the position
 * is fixed at construction, while summary can be replaced through its observable field.
 */
package com.renrilio.trackscomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.trackscomponent.model.TracksSummaryItemData;

public class TracksSummaryItemViewModel extends BaseObservable {
    public ObservableField<TracksSummaryItemData> summary= new ObservableField<>();
    private int position;

    public TracksSummaryItemViewModel(int position, TracksSummaryItemData data) {
        this.summary.set(data);
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
