/*
 * Binds ski-field day photos to checkable image cells: each bind refreshes the item's sellable and
 * liked flags, sizes the image from the item's own width and height, loads the picture and wires
 * the checkbox. Checkbox taps are logged with Umeng and then either rejected at the selection cap
 * or forwarded to the listener.
 */
package com.renrilio.sharecomponent.adapter;

import android.text.TextUtils;
import android.widget.FrameLayout;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.CheckFrameBinding;
import com.renrilio.sharecomponent.listener.PhotoCheckListener;
import com.renrilio.sharecomponent.selection.PhotoSelectionManager;
import com.renrilio.sharecomponent.viewmodel.PhotoDetailViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/*

    场地详情适配器

 */

public class SkiFieldDayAdapter extends BaseBindingAdapter<PhotoDetailViewModel, CheckFrameBinding>{

    PhotoCheckListener listener;
    private boolean limitSelection;

    public SkiFieldDayAdapter(List<PhotoDetailViewModel> data, PhotoCheckListener listener,       boolean limitSelection) {
        super(R.layout.share_item_ski_field_every_day, data);
        this.listener = listener;
        this.limitSelection = limitSelection;
    }

    @Override
    protected void convert(CheckFrameBinding binding, PhotoDetailViewModel item) {

        binding.setViewModel( item );
        // Sellable only when the adapter was built with limitSelection and the item has no ad URL;
        // with limitSelection false no item is sellable.
        item.setSellable( limitSelection && TextUtils.isEmpty( item.getAdUrl() ) );
        // Liked mirrors the shared PhotoSelectionManager, so rebinding reflects selections made
        // elsewhere.
        item.setLiked( PhotoSelectionManager.getInstance().isSelected( item.getId() ) );
        //设置布局显示
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams( item.width.get(), item.height.get() );
        binding.imageView.setLayoutParams( param );
        GlideUtils.loadImage(mContext, binding.imageView, item.getPic() );

        binding.checkBox.setOnClickListener(v->{
            MobclickAgent.onEvent(mContext,"v3_photos_select_click");

            // Checking is refused once 30 photos are already selected: the box is unchecked again
            // and the listener hears nothing. Unchecking is never blocked, since isChecked is
            // false then.
            if(binding.checkBox.isChecked() && PhotoSelectionManager.getInstance().getCount()>=30){
                ToastHelper.showToastById(mContext,R.string.share_set_max_selected_count);
                binding.checkBox.setChecked(false);
            }else if( listener != null ){
                listener.onPhotoChecked( item.getPhoto(), binding.checkBox.isChecked() );
            }
        });

    }

}
