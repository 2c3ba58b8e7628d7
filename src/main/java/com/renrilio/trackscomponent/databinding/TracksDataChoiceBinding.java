/*
 * Declares the typed binding for the data-choice layout, exposing its toolbar, date list, value
 * and title text, summary layout and top view. TracksSummaryBinding extends it: it resolves these
 * views by array index and writes the selected item's data and title into valueText and titleText.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.trackscomponent.viewmodel.TracksDataChoiceViewModel;

public abstract class TracksDataChoiceBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final RecyclerView dateList;
    public final TextView valueText;
    public final LinearLayout maxSummaryLayout;
    public final TextView titleText;
    public final View topView;
    /**
     * TracksSummaryBinding sets this in setViewModel and reads it back in executeBindings to reach
     * selectedItem.
     */
    protected TracksDataChoiceViewModel viewModel;

    protected TracksDataChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, RecyclerView dateList, TextView valueText, LinearLayout maxSummaryLayout, TextView titleText, View topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.dateList = dateList;
        this.valueText = valueText;
        this.maxSummaryLayout = maxSummaryLayout;
        this.titleText = titleText;
        this.topView = topView;
    }
    public abstract void setViewModel(TracksDataChoiceViewModel viewModel);
}
