/*
 * Binds speed rows and sizes the bottom container as a bar whose width is the top container's
 * width times firstValue divided by secondValue.
 */
package com.renrilio.trackscomponent.ui.adapter;

import android.view.ViewGroup;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.FrameContainerBinding;
import com.renrilio.trackscomponent.viewmodel.StatsItemViewModel;

import java.util.List;

/**
 *@Package: com.renrilio.trackscomponent.ui.adapter
 */
public class SpeedLineAdapter extends BaseBindingAdapter<StatsItemViewModel, FrameContainerBinding> {

    public SpeedLineAdapter(List<StatsItemViewModel> data) {
        super(R.layout.tracks_item_speed_line, data);
    }


    @Override
    protected void convert(FrameContainerBinding binding, StatsItemViewModel item) {
        binding.setViewModel(item);
        // Posted so the top container has been laid out and getWidth returns its actual width.
        binding.mTopContainer.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = binding.mBottomContainer.getLayoutParams();
                // Example: first 30, second 60 and a top width of 400 give 400 * 0.5 = 200 pixels.
                // Multiplying by 1.0f makes the division floating-point.
                layoutParams.width = (int) (binding.mTopContainer.getWidth() * (item.getFirstValue() * 1.0f / item.getSecondValue()));
                binding.mBottomContainer.setLayoutParams(layoutParams);
            }
        });
    }
}
