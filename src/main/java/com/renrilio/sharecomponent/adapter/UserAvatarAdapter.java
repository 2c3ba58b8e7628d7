/*
 * Binds user header models to avatar chips in a horizontal strip. Each chip's right margin comes
 * from the user's own type and edit flag. The name label's style depends on distance mode and on
 * the grey style chosen at construction.
 */
package com.renrilio.sharecomponent.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.UserHeaderViewModel;

import java.util.List;

public class UserAvatarAdapter extends BaseBindingAdapter<UserHeaderViewModel, com.renrilio.sharecomponent.databinding.ShareAvatarBinding> {

    private boolean greyStyle = false;

    public UserAvatarAdapter(List<UserHeaderViewModel> data, boolean grey) {
        super(R.layout.share_item_user_avatar, data);
        greyStyle = grey;
    }


    @Override
    protected void convert(final com.renrilio.sharecomponent.databinding.ShareAvatarBinding binding, UserHeaderViewModel item) {
        int width = CommonUtils.dp2px(mContext, 27);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        // Users with an own type above 0 or who can edit get a 5 dp gap. Others get −5 dp, which
        // pulls the next chip closer so the neighbours overlap; at a density of 3 that is −15 px.
        params.rightMargin = CommonUtils.dp2px(mContext, item.getOwnType() > 0 || item.isCanEdit() ? 5 : -5);
        binding.rootLayout.setLayoutParams(params);

        // Distance mode shows the name with no background in the inactive color. Otherwise it uses
        // white text on a grey or translucent rounded background, depending on greyStyle.
        if (item.isDistanceMode()){
            binding.nameView.setBackground(null);
            binding.nameView.setTextColor(mContext.getResources().getColor(R.color.common_color_inact));
        }else {
            int bg = greyStyle? R.drawable.common_round_corner_grey_6_bg : R.drawable.common_round_corner_translet_5_bg;
            binding.nameView.setBackgroundResource(bg);
            binding.nameView.setTextColor(mContext.getResources().getColor(R.color.common_colorWhite));
        }
        binding.setModel(item);
    }
}
