/*
 * Binds match rows: it loads the cover into the icon view with 4dp rounded corners and sets the
 * item as the binding's view model.
 */
package com.renrilio.trackscomponent.ui.adapter;

import com.ashokvarma.bottomnavigation.utils.Utils;
import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.TracksTabItemBaseBinding;
import com.renrilio.trackscomponent.viewmodel.SkiMatchItemViewModel;

import java.util.List;

/**
 * @Package: com.renrilio.trackscomponent.ui.adapter
 */
public class RoundImageAdapter extends BaseBindingAdapter<SkiMatchItemViewModel, TracksTabItemBaseBinding> {

    public RoundImageAdapter(int layoutManager, List<SkiMatchItemViewModel> data) {
        super(layoutManager, data);
    }

    @Override
    protected void convert(TracksTabItemBaseBinding binding, SkiMatchItemViewModel item) {
        // The image is loaded before the view model is set; the grey rounded drawable is passed
        // along with the URL.
        GlideUtils.loadRoundedImage(mContext, R.drawable.common_round_corner_grey_bg,item.cover.get(),binding.icon, Utils.dp2px(mContext,4));
        binding.setViewModel(item);
    }
}
