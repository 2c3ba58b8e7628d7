/*
 * Shows ticket groups in a list by handing each group's view model to a data-bound row layout.
 */
package com.renrilio.sharecomponent.adapter;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.SimpleBaseBinding;
import com.renrilio.sharecomponent.viewmodel.TicketGroupViewModel;

import java.util.List;

public class RecommendTicketAdapter extends BaseBindingAdapter<TicketGroupViewModel, SimpleBaseBinding> {
    public RecommendTicketAdapter(List<TicketGroupViewModel> item) {
        super(R.layout.share_item_recommend_tickets, item);
    }

    @Override
    protected void convert(SimpleBaseBinding binding, TicketGroupViewModel item) {
        // This view-model assignment is the only per-row setup, so all row content comes from the
        // layout's bindings.
        binding.setViewModel(item);
    }
}
