/*
 * Binds record summary rows. It sets the view model, then gives the distance text the Bebas Neue
 * font and picks the row icon from the record type.
 */
package com.renrilio.trackscomponent.ui.adapter;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.StatsBaseBinding;
import com.renrilio.trackscomponent.viewmodel.RecordSummaryItemViewModel;

import java.util.List;

/**
 * @Package: com.renrilio.trackscomponent.ui.adapter
 */
public class ActivityAdapter extends BaseBindingAdapter<RecordSummaryItemViewModel, StatsBaseBinding> {

    public ActivityAdapter(int checkin, List<RecordSummaryItemViewModel> data) {
        super(checkin, data);
    }

    @Override
    protected void convert(StatsBaseBinding binding, RecordSummaryItemViewModel item) {
        binding.setViewModel(item);
        // With no record, the row gets only its view model, and the font and icon are left as they
        // were.
        if (item.record == null) {
            return;
        }
        Typeface face = ResourcesCompat.getFont(binding.distanceText.getContext(), R.font.bebasneue);
        binding.distanceText.setTypeface(face);
        // Type 1 gets the check-in icon; every other type gets the general activity icon.
        binding.iconImage.setImageResource(item.record.getType() == 1 ? R.mipmap.common_item_activity_checkin : R.mipmap.common_item_activity);
    }
}
