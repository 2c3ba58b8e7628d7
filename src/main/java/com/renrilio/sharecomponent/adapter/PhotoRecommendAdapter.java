/*
 * Multi-type adapter whose convert dispatches on the holder's item type: type 40 binds a
 * ShareListViewModel to a container row, and type 41 binds a PhotoPlaceholderViewModel to a row
 * holding a horizontal RecyclerView. Items of any other type are left unbound.
 */
package com.renrilio.sharecomponent.adapter;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.component.basiclib.adapter.BaseBindingViewHolder;
import com.common.component.basiclib.adapter.BaseMultiItemAdapter;
import com.common.component.basiclib.bean.ItemHolder;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DeviceUtils;
import com.renrilio.goskibase.callback.FollowClickCallback;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.FrameContainerBinding;
import com.renrilio.sharecomponent.databinding.TicketRecyclerBaseBinding;
import com.renrilio.sharecomponent.viewmodel.PhotoPlaceholderViewModel;
import com.renrilio.sharecomponent.viewmodel.ShareListViewModel;

import java.util.ArrayList;
import java.util.List;

/*

    相簿的 & 推荐摄影师的adapter

 */

public class PhotoRecommendAdapter extends BaseMultiItemAdapter<ItemHolder, ViewDataBinding> {

    public PhotoRecommendAdapter(List<ItemHolder> data) {
        super(data);
        // These type numbers must match the values convert checks; each maps to its own layout.
        addItemType(40, R.layout.share_item_photoraph);
        addItemType(41, R.layout.share_layout_recom_photo_ski_field);
    }

    @Override
    protected void convert(ViewDataBinding binding, ItemHolder item) {
        int itemType = item.getItemType();
        if(itemType == 40){
            // For type 40 the binding must be a FrameContainerBinding and the payload a
            // ShareListViewModel, or the casts throw.
            bindPhotoHeader( (FrameContainerBinding) binding, (ShareListViewModel) item.getItem() );
        } else if(itemType == 41){
            bindSkiFieldPhotos( binding, item );
        }
    }

    //绑定header
    private void bindPhotoHeader(FrameContainerBinding binding, ShareListViewModel viewModel) {

        binding.setViewModel( viewModel );
        // Removes every child the container still holds from an earlier bind of this reused row.
        binding.container.removeAllViews();
        viewModel.getSelectedIndex();

    }

    //相似滑雪场样式
    private void bindSkiFieldPhotos(ViewDataBinding binding, ItemHolder data) {
        // For type 41 the payload must be a PhotoPlaceholderViewModel and the binding a
        // TicketRecyclerBaseBinding.
        PhotoPlaceholderViewModel item = (PhotoPlaceholderViewModel) data.getItem();
        TicketRecyclerBaseBinding holder = (TicketRecyclerBaseBinding)binding;
        holder.setViewModel( item );
        //设置相似滑雪场Adapter
        RecommendPhotoAdapter adapter = new RecommendPhotoAdapter(new ArrayList<>());

        // Horizontal and not reversed, so nested items run left to right.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
        holder.recyclerView.setAdapter(adapter);
    }

    @Override
    protected BaseBindingViewHolder<ViewDataBinding> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int width = DeviceUtils.getScreenWidth(mContext);
        int margin = CommonUtils.dp2px(mContext, 40);
        return super.onCreateDefViewHolder(parent, viewType);
    }

    public void setFollowClickListener( FollowClickCallback followClick ){
    }

}
