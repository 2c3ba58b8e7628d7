/*
 * Binds circle tag view models into avatar rows, loading each avatar and outlining the ones the
 * user follows.
 */
package com.renrilio.android.ui.circle;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.android.R;
import com.renrilio.android.databinding.AvatarBindingBase;
import com.renrilio.goskibase.viewmodel.CircleTagItemViewModel;

import java.util.List;

public class CircleBarAdapter extends BaseBindingAdapter<CircleTagItemViewModel, AvatarBindingBase> {

    public CircleBarAdapter(List<CircleTagItemViewModel> viewModels) {
        super(R.layout.app_item_user_follow_circle, viewModels);
    }

    @Override
    protected void convert(AvatarBindingBase binding, CircleTagItemViewModel viewModel) {
        // The literal "default" marks the follow-all entry, which uses a bundled icon; other
        // values are image sources loaded with a placeholder.
        if ("default".equals(viewModel.getImg())) {
            binding.avatarImage.setImageResource(R.mipmap.common_community_follow_all);
        } else {
            GlideUtils.loadTransformedImage(mContext, R.mipmap.common_default_circle_avatar, viewModel.getImg(), binding.avatarImage);
        }
        binding.setViewModel(viewModel);
        // Followed circles get a one-unit outer and inner border; others get zero, which resets
        // any border set earlier on the same view.
        binding.avatarImage.setBorderWidth(viewModel.hasFollowed() ? 1 : 0);
        binding.avatarImage.setInnerBorderWidth(viewModel.hasFollowed() ? 1.0F : 0.0F);
    }

}
