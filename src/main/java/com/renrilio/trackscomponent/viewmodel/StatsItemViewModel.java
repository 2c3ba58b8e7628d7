/*
 * Holds a count and two float values for a stats item, exposing them both as display text and as
 * raw numbers.
 */
package com.renrilio.trackscomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

public class StatsItemViewModel extends BaseObservable {
    ObservableField<String>  count = new ObservableField<>("0");
    ObservableField<String> firstText = new ObservableField<>("0");
    ObservableField<String> secondText = new ObservableField<>("0");
    private float firstValue;
    private float secondValue;

    public StatsItemViewModel(int count, float firstValue, float secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.count.set(String.valueOf(count));
        this.firstText.set(String.valueOf(firstValue));
        this.secondText.set(String.valueOf(secondValue));
    }

    /**
     * Zero is replaced by 1, so this never returns zero; the text set in the constructor still
     * shows the real value, e.g. 0f displays "0.0" while this returns 1.0.
     */
    public float getSecondValue() {
        return secondValue==0f?1f:secondValue;
    }

    public ObservableField<String> getFirstText() {
        return firstText;
    }

    public float getFirstValue() {
        return firstValue==0f?1f:firstValue;
    }

    public ObservableField<String> getCount() {
        return count;
    }

}
