/*
 * Binds user items into avatar rows for a list that shows at most three entries. Each of the first
 * three gets its own framed background, chosen from the item's own position field rather than the
 * adapter position.
 */
package com.renrilio.sharecomponent.adapter;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.AvatarBinding;
import com.renrilio.sharecomponent.viewmodel.UserItemViewModel;

import java.util.List;

public class RecommendPhotographAdapter extends BaseBindingAdapter<UserItemViewModel, AvatarBinding> {

    public RecommendPhotographAdapter(List<UserItemViewModel> data) {
        super(R.layout.share_recommend_photograph_item, data);
    }

    @Override
    public int getItemCount() {
        // The count is capped at three even when getData holds more, so later items are never
        // shown. An empty list gives zero.
        return Math.min(getData().size(), 3);
    }

    @Override
    protected void convert(AvatarBinding binding, UserItemViewModel item) {
        binding.setViewModel(item);
        // The switch reads item.position. A value outside 0 to 2 sets no background here, so a
        // recycled frame keeps whatever it already had.
        switch (item.position) {
            case 0:
                binding.frameLayout.setBackground(binding.frameLayout.getResources().getDrawable(R.mipmap.share_photograph_lv1));
                break;
            case 1:
                binding.frameLayout.setBackground(binding.frameLayout.getResources().getDrawable(R.mipmap.share_photograph_lv2));
                break;
            case 2:
                binding.frameLayout.setBackground(binding.frameLayout.getResources().getDrawable(R.mipmap.share_photograph_lv3));
                break;
        }
    }
}
