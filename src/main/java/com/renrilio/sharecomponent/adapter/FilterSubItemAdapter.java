/*
 * Binds color filter view models to swatch rows. An item with an RGB string gets a tinted rounded
 * shape, and one without gets the white rounded background.
 */
package com.renrilio.sharecomponent.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.ColorFilterViewModel;

import java.util.List;

/**
 * 颜色筛选标签适配器
 */
public class FilterSubItemAdapter extends BaseBindingAdapter<ColorFilterViewModel, com.renrilio.sharecomponent.databinding.StatusBinding> {

    public FilterSubItemAdapter(List<ColorFilterViewModel> data) {
        super(R.layout.share_fliter_sub_item, data);
    }

    @Override
    protected void convert(final com.renrilio.sharecomponent.databinding.StatusBinding binding, ColorFilterViewModel item) {
        binding.setViewModel(item);
        if (item.getRgb() != null) {
            // The drawable is mutated before tinting, so this row's color does not change other
            // users of the same resource. parseColor reads a string such as "#FF0000" and throws
            // on a malformed one.
            GradientDrawable drawable = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.common_round_corner_random_color).mutate();
            drawable.setColor(Color.parseColor(item.getRgb()));
            binding.imageView.setImageDrawable(drawable);
        } else {
            binding.imageView.setImageResource(R.drawable.share_round_corner_white_4_bg);
        }
    }

}
