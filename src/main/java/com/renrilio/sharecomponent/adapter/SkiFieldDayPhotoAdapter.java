/*
 * Lays out ski-field daily photos as rounded thumbnails with a checkbox each, sized from a third
 * of the screen width. Tile width is computed on the first bind and cached, the corner radius is
 * set when the adapter attaches to its RecyclerView, and selection state is read from
 * PhotoSelectionManager on every bind.
 */
package com.renrilio.sharecomponent.adapter;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.utils.Utils;
import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DeviceUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.CheckFrameBinding;
import com.renrilio.sharecomponent.listener.PhotoCheckListener;
import com.renrilio.sharecomponent.selection.PhotoSelectionManager;
import com.renrilio.sharecomponent.viewmodel.PhotoDetailViewModel;

import java.util.List;

/*

    场地每日照片适配器

 */

public class SkiFieldDayPhotoAdapter extends BaseBindingAdapter<PhotoDetailViewModel, CheckFrameBinding> {

    int itemWidth = 0;
    int cornerRadius = 0;
    PhotoCheckListener listener;

    public SkiFieldDayPhotoAdapter(List<PhotoDetailViewModel> data, PhotoCheckListener listener) {
        super(R.layout.share_item_ski_field_every_day, data);
        this.listener = listener;
    }

    @Override
    protected void convert(CheckFrameBinding binding, PhotoDetailViewModel item) {
        binding.setViewModel( item );

        // Computed once; a 1080 px screen gives tiles 360 px wide and frames 270 px tall.
        if( itemWidth == 0 ){
            itemWidth = (int)(DeviceUtils.getScreenWidth(mContext) * 1f /3);
        }
        item.setLiked(PhotoSelectionManager.getInstance().isSelected(item.getId()));
        FrameLayout.LayoutParams flayoutParams = new FrameLayout.LayoutParams(itemWidth, (int)(itemWidth * 0.75));
        flayoutParams.leftMargin = CommonUtils.dp2px(mContext, 20);
        binding.frameLayout.setLayoutParams(flayoutParams);

        GlideUtils.loadRoundedImage( mContext, R.drawable.common_round_corner_grey_bg, item.getPic(), binding.imageView, cornerRadius );

        // The box is reset from the shared selection on each bind, so a reused row never shows
        // another photo's state.
        binding.checkBox.setChecked(PhotoSelectionManager.getInstance().isSelected(item.getId()));

        binding.checkBox.setOnClickListener( v -> {
            // Same 30-photo cap as the day adapter; here the listener is called without a null
            // check, so one must be passed in.
            if(binding.checkBox.isChecked() && PhotoSelectionManager.getInstance().getCount()>= 30){
                ToastHelper.showToastById(mContext,R.string.share_set_max_selected_count);
                binding.checkBox.setChecked(false);
            }else{
                listener.onPhotoChecked( item.getPhoto(), binding.checkBox.isChecked() );
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Until attachment cornerRadius stays 0, so images bound before then are loaded with
        // radius 0.
        cornerRadius = Utils.dp2px(recyclerView.getContext(), 4);
    }
}
