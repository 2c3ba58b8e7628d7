/*
 * Binds tag suggestion models to recommendation rows and shows an avatar icon only for tags that
 * have one.
 */
package com.renrilio.sharecomponent.adapter;

import android.text.TextUtils;
import android.view.View;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.TagSuggestViewModel;

import java.util.List;

public class RecommendTagAdapter extends BaseBindingAdapter<TagSuggestViewModel, com.renrilio.sharecomponent.databinding.ShareUserBinding> {

    public RecommendTagAdapter(List<TagSuggestViewModel> data) {
        super(R.layout.share_item_index_recom_tag, data);
    }


    @Override
    protected void convert(final com.renrilio.sharecomponent.databinding.ShareUserBinding binding, TagSuggestViewModel item) {
        binding.setModel(item);

        // A null or empty icon hides the avatar. Otherwise the avatar is shown and loaded with the
        // default circle placeholder. Both branches set visibility, so recycled rows reset
        // correctly.
        if (TextUtils.isEmpty(item.tag.getIcon())){
            binding.avatarView.setVisibility(View.GONE);
        } else {
            binding.avatarView.setVisibility(View.VISIBLE);
            GlideUtils.loadTransformedImage(binding.avatarView.getContext(), R.mipmap.common_default_circle_circle, item.tag.getIcon(), binding.avatarView);
        }

    }

    /**
     * Returns the base count unchanged.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

}
