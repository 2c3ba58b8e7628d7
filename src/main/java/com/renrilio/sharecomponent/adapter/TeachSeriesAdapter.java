/*
 * Binds ad info view models to teaching series rows with a cover image. Items without a cover
 * whose name matches a show-more or hide-more string get a fixed expand or collapse icon instead.
 */
package com.renrilio.sharecomponent.adapter;

import android.text.TextUtils;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.AdInfoViewModel;

import java.util.List;

public class TeachSeriesAdapter extends BaseBindingAdapter<AdInfoViewModel, com.renrilio.sharecomponent.databinding.TeachSeriesItemBinding> {

    public TeachSeriesAdapter(List<AdInfoViewModel> data) {
        super(R.layout.share_layout_item_teach_series, data);
    }

    @Override
    protected void convert(final com.renrilio.sharecomponent.databinding.TeachSeriesItemBinding binding, AdInfoViewModel item) {

        binding.setViewModel(item);
        // The fixed icons are used only when the cover is null or empty and the formatted name
        // matches one of the two strings. Every other case, including an empty cover with another
        // name, goes to Glide with the default user avatar placeholder.
        if (TextUtils.isEmpty(item.getAdInfo().getCover()) && item.getFormattedName().equals(mContext.getString(R.string.common_show_more_info))){
            binding.avatar.setImageResource(R.mipmap.share_circle_show_open_more);
        } else if (TextUtils.isEmpty(item.getAdInfo().getCover()) && item.getFormattedName().equals(mContext.getString(R.string.common_hide_more_info))){
            binding.avatar.setImageResource(R.mipmap.share_circle_hide_open_more);
        } else {
            GlideUtils.loadTransformedImage(mContext, R.mipmap.common_default_user_avatar, item.getAdInfo().getCover(), binding.avatar);
        }
    }

}
