/*
 * Holds one check-in record for a list row and turns its position and score into bindable text
 * once, when the item is built.
 */
package com.renrilio.goskibase.viewmodel;

import androidx.databinding.ObservableField;

import com.renrilio.goskibase.basebean.CheckIn;

public class CheckInItemViewModel extends androidx.databinding.BaseObservable {

    CheckIn checkIn;

    public ObservableField<String> scoreText = new ObservableField<>("");
    public ObservableField<String> dayText = new ObservableField<>("");

    public CheckInItemViewModel(CheckIn checkIn, int index) {
        this.checkIn = checkIn;
        // The index is zero-based, so index 0 gives "1天"; a score of 5 gives "+5". Later changes
        // to the record do not refresh either field.
        dayText.set((index + 1) + "天");
        scoreText.set("+" + checkIn.getScore());
    }

    public CheckIn getCheckIn() {
        return checkIn;
    }
}
