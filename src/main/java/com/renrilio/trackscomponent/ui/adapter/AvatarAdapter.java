/*
 * Binds ad rows: it loads the share picture with 4dp rounded corners into arrowImage and hands the
 * item to the binding as its model.
 */
package com.renrilio.trackscomponent.ui.adapter;

import com.ashokvarma.bottomnavigation.utils.Utils;
import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.ProfileHeaderBinding;
import com.renrilio.trackscomponent.viewmodel.ADViewModel;

import java.util.List;

public class AvatarAdapter extends BaseBindingAdapter<ADViewModel, ProfileHeaderBinding> {

    public AvatarAdapter(int layoutManager, List<ADViewModel> data) {
        super(layoutManager, data);
    }

    @Override
    protected void convert(ProfileHeaderBinding binding, ADViewModel item) {
        // The grey rounded drawable is passed along with the URL, and dp2px converts 4dp to pixels
        // for the current screen.
        GlideUtils.loadRoundedImage(mContext,R.drawable.common_round_corner_grey_bg,item.sharePic.get(),binding.arrowImage,Utils.dp2px(mContext,4));
        binding.setModel(item);
    }
}
