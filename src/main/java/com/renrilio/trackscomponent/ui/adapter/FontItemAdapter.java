/*
 * Binds summary rows to their view model and sets the title label's font to Bebas Neue on every
 * bind.
 */
package com.renrilio.trackscomponent.ui.adapter;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.ViewModelLinearBinding;
import com.renrilio.trackscomponent.viewmodel.SkiRecordSummaryViewModel;

import java.util.List;

/**
 *@Package: com.renrilio.trackscomponent.ui.adapter
 */
public class FontItemAdapter extends BaseBindingAdapter<SkiRecordSummaryViewModel, ViewModelLinearBinding> {

    public FontItemAdapter(int item_font, List<SkiRecordSummaryViewModel> otherData) {
        super(item_font, otherData);
    }

    @Override
    protected void convert(ViewModelLinearBinding binding, SkiRecordSummaryViewModel item) {
        binding.setViewModel(item);
        // The font is looked up through the label's context each time a row is bound.
        Typeface face = ResourcesCompat.getFont(binding.titleLabel.getContext(), R.font.bebasneue);
        binding.titleLabel.setTypeface(face);
    }
}
