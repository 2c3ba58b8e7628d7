/*
 * Binds circle member view models into rows. It picks the badge text size from each member's own
 * type and stamps every member with the source tag given to the constructor.
 */
package com.renrilio.sharecomponent.adapter;

import android.util.TypedValue;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.CircleMemberViewModel;

import java.util.List;

public class CircleKolAdapter extends BaseBindingAdapter<CircleMemberViewModel, com.renrilio.sharecomponent.databinding.SkiCardBinding> {

    private String sourceTag;
    public CircleKolAdapter(List<CircleMemberViewModel> data, String tag) {
        super(R.layout.share_item_circle_kol, data);
        sourceTag = tag;
    }

    @Override
    protected void convert(final com.renrilio.sharecomponent.databinding.SkiCardBinding binding, CircleMemberViewModel item) {
        // Any own type above 0 gets 12 sp badge text. Zero or a negative value gets 18 sp.
        if (item.getOwnType() > 0){
            binding.mBadgeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else {
            binding.mBadgeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
        // This overwrites the item's tag name on each bind, so every member shown by this adapter
        // carries the same source tag.
        item.setTagName(sourceTag);
        binding.setViewModel(item);
    }
}
