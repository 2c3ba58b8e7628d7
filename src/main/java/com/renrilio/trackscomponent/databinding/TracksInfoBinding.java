/*
 * Holds the info layout's six value TextViews, stored as final fields from the constructor
 * arguments in declaration order, plus a protected SkiDetailViewModel field.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.viewmodel.SkiDetailViewModel;

public abstract class TracksInfoBinding extends ViewDataBinding {

    protected TracksInfoBinding(Object obj, View view, int i,
                                TextView valueOne,
                                TextView valueTwo,
                                TextView valueThree,
                                TextView valueFour,
                                TextView valueFive,
                                TextView valueSix) {
        super(obj, view, i);

        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
    }

    /**
     * No setter is declared here, so viewModel can only be assigned from subclasses or from
     * classes in this package.
     */
    protected SkiDetailViewModel viewModel;

    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final TextView valueFive;
    public final TextView valueSix;

}
