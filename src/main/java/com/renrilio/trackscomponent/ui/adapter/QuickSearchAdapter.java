/*
 * Binds quick-search rows with the fixed tracks_item_quick_search layout by handing each
 * SkiFieldMessageViewModel to its binding.
 */
package com.renrilio.trackscomponent.ui.adapter;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.TicketTextBinding;
import com.renrilio.trackscomponent.viewmodel.SkiFieldMessageViewModel;

import java.util.List;

/**
 *@Package: com.renrilio.trackscomponent.ui.adapter
 */
public class QuickSearchAdapter extends BaseBindingAdapter<SkiFieldMessageViewModel, TicketTextBinding> {

    /**
     * The layout is fixed, so callers pass only the data list.
     */
    public QuickSearchAdapter(List<SkiFieldMessageViewModel> data) {
        super(R.layout.tracks_item_quick_search, data);
    }

    @Override
    protected void convert(TicketTextBinding binding, SkiFieldMessageViewModel item) {

        binding.setViewModel(item);
    }
}
