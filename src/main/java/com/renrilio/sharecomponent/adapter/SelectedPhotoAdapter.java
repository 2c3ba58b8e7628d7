/*
 * Shows selected ski photos as fixed-size tiles: the width passed in sets every tile, the height
 * is derived from it, and convert applies that size with margins before loading the picture URL
 * through GlideUtils.
 */
package com.renrilio.sharecomponent.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.ImageItemBindingBase;
import com.renrilio.sharecomponent.viewmodel.SkiPhotoViewModel;

import java.util.List;

/*

    滑雪照片进入选中的适配器

 */

public class SelectedPhotoAdapter extends BaseBindingAdapter<SkiPhotoViewModel,ImageItemBindingBase> {

    int itemWidth = 0;
    int itemHeight = 0;

    public SelectedPhotoAdapter(List<SkiPhotoViewModel> data, int width) {
        super(R.layout.share_item_selected_photo, data);
        this.itemWidth = width;
        // Height is 76% of the width, truncated; a 500 px width gives 380 px.
        this.itemHeight = (int)(itemWidth*0.76);
    }

    @Override
    protected void convert(ImageItemBindingBase binding, SkiPhotoViewModel item) {

        binding.setViewModel( item );

        ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(itemWidth, itemHeight);
        // Every tile gets 15dp of space below and 10dp on its left.
        layoutParams.bottomMargin = CommonUtils.dp2px(mContext,15f);
        layoutParams.leftMargin = CommonUtils.dp2px(mContext,10 );

        binding.container.setLayoutParams( layoutParams );

        // 显示
        GlideUtils.loadImage(mContext, binding.image, item.getPicUrl() );

    }

}
