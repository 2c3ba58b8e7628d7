/*
 * Binds circle tag items as avatar cells in a regular or compact size, fixed at construction.
 * Pixel sizes are computed when a view holder is created, which happens before any convert for
 * that holder. Placeholder items whose image is "default" show fixed expand or collapse icons. All
 * other items load their image through Glide. Followed circles get a 1-pixel border.
 */
package com.renrilio.sharecomponent.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.common.component.basiclib.adapter.BaseBindingViewHolder;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.goskibase.viewmodel.CircleTagItemViewModel;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.UserAvatarBinding;

import java.util.List;

public class SingleCircleAdapter extends BaseBindingAdapter<CircleTagItemViewModel, com.renrilio.sharecomponent.databinding.UserAvatarBinding> {

    /**
     * The size mode is set once by the constructor and applies to every cell.
     */
    boolean isCompact = false;
    public SingleCircleAdapter(List<CircleTagItemViewModel> data,boolean isCompact) {
        super(R.layout.share_item_signle_circle, data);
        this.isCompact = isCompact;
    }

    /**
     * These sizes are 0 until onCreateDefViewHolder runs. They are recomputed with the same values
     * for each new holder.
     */
    int circleSize;
    int circleSmallSize;
    int itemWidth;
    int itemSmallWidth;

    @Override
    protected void convert(final com.renrilio.sharecomponent.databinding.UserAvatarBinding binding, CircleTagItemViewModel item) {
        binding.setViewModel(item);
        RelativeLayout.LayoutParams viewParams;
        RecyclerView.LayoutParams cParams;
        // Compact cells use a 43 dp circle in a 60 dp wide cell with a 3 dp gap. Regular cells use
        // a 50 dp circle in a 70 dp cell with a 10 dp gap. At a density of 2, a compact cell has
        // an 86 px circle and a 120 px width.
        if (isCompact){
            viewParams = new RelativeLayout.LayoutParams(circleSmallSize, circleSmallSize);
            cParams = new RecyclerView.LayoutParams(itemSmallWidth, RecyclerView.LayoutParams.WRAP_CONTENT);
            cParams.rightMargin = CommonUtils.dp2px(mContext, 3);
        } else {
            viewParams = new RelativeLayout.LayoutParams(circleSize, circleSize);
            cParams = new RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.WRAP_CONTENT);
            cParams.rightMargin = CommonUtils.dp2px(mContext, 10);
        }
        viewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        binding.mAvatarView.setLayoutParams(viewParams);
        // Both modes get the same 20 dp top margin.
        cParams.topMargin = CommonUtils.dp2px(mContext, 20);
        binding.mContainer.setLayoutParams(cParams);
        // Only items with img "default" are tested against the hide-more and show-more strings. A
        // "default" item with any other name falls through to Glide with the default avatar
        // placeholder.
        if ("default".equals(item.getImg())&&item.getShowName().equals(mContext.getString(R.string.common_hide_more_info))){
            binding.mAvatarView.setImageResource(R.mipmap.share_circle_hide_open_more);
        } else  if ("default".equals(item.getImg())&&item.getShowName().equals(mContext.getString(R.string.common_show_more_info))){
            binding.mAvatarView.setImageResource(R.mipmap.share_circle_show_open_more);
        } else {
            GlideUtils.loadTransformedImage(mContext, R.mipmap.common_default_circle_avatar, item.getImg(), binding.mAvatarView);
        }
        // Both border widths are written on every bind, so a recycled cell loses the border when
        // its new circle is not followed.
        binding.mAvatarView.setBorderWidth(item.hasFollowed() ? 1 :0);
        binding.mAvatarView.setInnerBorderWidth(item.hasFollowed() ? 1f : 0f);
    }

    /**
     * The dp sizes are converted here rather than in the constructor and cached for convert to
     * use.
     */
    @Override
    protected BaseBindingViewHolder<UserAvatarBinding> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        circleSize = CommonUtils.dp2px(mContext, 50);
        circleSmallSize = CommonUtils.dp2px(mContext, 43);
        itemWidth = CommonUtils.dp2px(mContext, 70);
        itemSmallWidth = CommonUtils.dp2px(mContext, 60);
        return super.onCreateDefViewHolder(parent, viewType);
    }
}
