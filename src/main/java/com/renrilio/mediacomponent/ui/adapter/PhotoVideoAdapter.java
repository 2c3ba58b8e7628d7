/*
 * Grid of picked media: type 1 rows show an ImageResourceViewModel thumbnail, and type 2 rows show
 * an add tile backed by a ClickEventViewModel. Tiles are square, 70dp when compact and 100dp
 * otherwise. Both sizes are converted to pixels when a view holder is created, and that always
 * happens before bindItem reads them.
 */
package com.renrilio.mediacomponent.ui.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.adapter.BaseBindingViewHolder;
import com.common.component.basiclib.adapter.BaseMultiTypeBindingAdapter;
import com.common.component.basiclib.bean.ItemHolder;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.AbstractImageViewBinding;
import com.renrilio.mediacomponent.databinding.AvatarBinding;
import com.renrilio.mediacomponent.viewmodel.ClickEventViewModel;
import com.renrilio.mediacomponent.viewmodel.ImageResourceViewModel;

import java.util.List;

public class PhotoVideoAdapter extends BaseMultiTypeBindingAdapter<ItemHolder, ViewDataBinding> {
  /**
   * Chosen once in the constructor; it picks the compact or normal size for every tile.
   */
  boolean compact;
  /**
   * Pixel sizes; they stay 0 until onCreateDefViewHolder has run.
   */
  int compactSize, normalSize;

  public PhotoVideoAdapter(List<ItemHolder> data, boolean compact) {
    super(data);
    this.compact = compact;
    addItemType(1, R.layout.media_item_photo_video);
    addItemType(2, R.layout.media_item_add_photo);
  }

  @Override
  protected void bindItem(ViewDataBinding dataBinding, ItemHolder item) {
    switch (item.getItemType()) {
      case 1:
        AvatarBinding binding = (AvatarBinding) dataBinding;
        binding.setViewModel((ImageResourceViewModel) item.getItem());
        FrameLayout.LayoutParams params;
        FrameLayout.LayoutParams containerParams;
        if (compact) {
          // The thumbnail is square, and its container is just as wide but wraps its height, so
          // views stacked in the container line up with the image.
          params = new FrameLayout.LayoutParams(compactSize, compactSize);
          containerParams = new FrameLayout.LayoutParams(compactSize, FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
          params = new FrameLayout.LayoutParams(normalSize, normalSize);
          containerParams = new FrameLayout.LayoutParams(normalSize, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        // Loads the publish URI without caching, so an image edited under the same URI is read
        // again.
        GlideUtils.loadImageNoCache(mContext,((ImageResourceViewModel) item.getItem()).getPublishUri(), binding.avatarView);
        params.gravity = Gravity.CENTER;
        binding.avatarView.setLayoutParams(params);
        // The container sits bottom-centre with a 5dp bottom margin inside its frame.
        containerParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        containerParams.bottomMargin = CommonUtils.dp2px(mContext, 5);
        binding.avatarContainer.setLayoutParams(containerParams);
        break;
      case 2:
        AbstractImageViewBinding addBinding = (AbstractImageViewBinding) dataBinding;
        addBinding.setViewModel((ClickEventViewModel) item.getItem());
        FrameLayout.LayoutParams addParams;
        if (compact) {
          // The add tile uses the same square size as thumbnails, so both row types line up.
          addParams = new FrameLayout.LayoutParams(compactSize, compactSize);
        } else {
          addParams = new FrameLayout.LayoutParams(normalSize, normalSize);
        }
        addParams.gravity = Gravity.CENTER;
        addBinding.image.setLayoutParams(addParams);
        break;
    }
  }

  @Override
  protected BaseBindingViewHolder<ViewDataBinding> onCreateDefViewHolder(ViewGroup viewGroup, int i) {
    // Converted here because mContext is available at this point, and RecyclerView creates holders
    // before it binds them; the values are computed again for each new holder.
    normalSize = CommonUtils.dp2px(mContext,100);
    compactSize = CommonUtils.dp2px(mContext,70);
    return super.onCreateDefViewHolder(viewGroup, i);
  }
}
