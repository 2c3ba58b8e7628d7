/*
 * Binds tracks bar title rows with the fixed tracks_item_ski_tracks_bar layout by setting each
 * TitleViewModel on its binding.
 */
package com.renrilio.trackscomponent.ui.adapter;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.TextItemBinding;
import com.renrilio.trackscomponent.viewmodel.TitleViewModel;

import java.util.List;

/**
 * @Package: com.renrilio.trackscomponent.ui.adapter
 */
public class TracksBarAdapter extends BaseBindingAdapter<TitleViewModel, TextItemBinding> {

    public TracksBarAdapter(List<TitleViewModel> data) {
        super(R.layout.tracks_item_ski_tracks_bar, data);
    }

    @Override
    protected void convert(TextItemBinding binding, TitleViewModel item) {
        binding.setViewModel(item);
    }
}
