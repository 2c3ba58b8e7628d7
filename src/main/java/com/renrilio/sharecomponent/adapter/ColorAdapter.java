package com.renrilio.sharecomponent.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.ColorFilterViewModel;

import java.util.List;

/**
 * Color swatches. With no RGB the image is hidden, and the white entry uses a bordered drawable
 * instead of a fill.
 */
public class ColorAdapter extends BaseBindingAdapter<ColorFilterViewModel, com.renrilio.sharecomponent.databinding.ColorFilterItemBinding> {

    public ColorAdapter(List<ColorFilterViewModel> data) {
        super(R.layout.share_item_color, data);
    }

    @Override
    protected void convert(final com.renrilio.sharecomponent.databinding.ColorFilterItemBinding binding, ColorFilterViewModel item) {
        binding.setViewModel(item);
        if (item.getRgb() == null) {
            binding.imageView.setVisibility(View.GONE);
            return;
        }
        binding.imageView.setVisibility(View.VISIBLE);
        // Matched by name, since a plain white fill would not show against the background.
        if (item.name.get().equals("\u767d")) {
            binding.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.share_round_corner_white_4_bg));
        } else {
            // getDrawable may return a drawable whose state is shared with other users. It is
            // mutated first so setting the color does not affect them. parseColor throws on a malformed RGB string.
            GradientDrawable drawable = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.common_round_corner_random_color).mutate();
            drawable.setColor(Color.parseColor(item.getRgb()));
            binding.imageView.setImageDrawable(drawable);
        }
    }

}
