/*
 * Binds summary rows by handing each item to its binding as the view model; the layout id comes
 * from the caller.
 */
package com.renrilio.trackscomponent.ui.adapter;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.trackscomponent.databinding.SummaryItemBaseBinding;
import com.renrilio.trackscomponent.viewmodel.TracksSummaryItemViewModel;

import java.util.List;

public class SimpleItemAdapter extends BaseBindingAdapter<TracksSummaryItemViewModel, SummaryItemBaseBinding> {

    public SimpleItemAdapter(int layoutManager, List<TracksSummaryItemViewModel> data) {
        super(layoutManager, data);
    }

    @Override
    protected void convert(SummaryItemBaseBinding binding, TracksSummaryItemViewModel item) {
        binding.setViewModel(item);
    }
}
