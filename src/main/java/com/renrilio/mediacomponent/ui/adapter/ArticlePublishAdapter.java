/*
 * Editable list for composing an article, with type 2 rows holding an ArticleViewModel and type 1
 * rows holding an ArticleTracksItemViewModel. Each bind binds the view model and then attaches
 * fresh click lambdas that capture that row's ItemHolder and forward to the optional
 * ArticleClickListener. The lambdas read clickListener when a click happens, so setClickListener
 * takes effect on rows that are already bound.
 */
package com.renrilio.mediacomponent.ui.adapter;

import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.adapter.BaseMultiTypeBindingAdapter;
import com.common.component.basiclib.bean.ItemHolder;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.ChooseItemBinding;
import com.renrilio.mediacomponent.databinding.PhotoItemBindingBase;
import com.renrilio.mediacomponent.viewmodel.ArticleViewModel;
import com.renrilio.mediacomponent.viewmodel.ArticleTracksItemViewModel;

import java.util.List;

public class ArticlePublishAdapter extends BaseMultiTypeBindingAdapter<ItemHolder, ViewDataBinding> {
  /**
   * May be null; every click handler checks it and does nothing while it is unset.
   */
  ArticleClickListener clickListener;

  public ArticlePublishAdapter(List<ItemHolder> data) {
    super(data);
    // The type numbers must match the bindings cast in bindItem: PhotoItemBindingBase for 2,
    // ChooseItemBinding for 1.
    addItemType(2, R.layout.media_item_publish_article);
    addItemType(1, R.layout.media_item_publish_article_tracks);
  }

  @Override
  protected void bindItem(ViewDataBinding dataBinding, ItemHolder item) {
    switch (item.getItemType()) {
      case 2:
        bindPublishArticle((PhotoItemBindingBase) dataBinding, item);
        break;
      case 1:
        bindPublishTracks((ChooseItemBinding) dataBinding, item);
        break;
    }

  }

  private void bindPublishArticle(PhotoItemBindingBase binding, ItemHolder item) {
    ArticleViewModel viewModel = (ArticleViewModel) item.getItem();
    binding.setViewModel(viewModel);

    // With neither image nor video, the default photo drawable is shown directly; with an image,
    // Glide loads it using that same drawable as placeholder.
    if (TextUtils.isEmpty(viewModel.getImagePath()) && TextUtils.isEmpty(viewModel.getVideoPath())) {
      binding.mAvatarImage.setImageResource(R.mipmap.media_article_photo_default);
    } else if (!TextUtils.isEmpty(viewModel.getImagePath())) {
      GlideUtils.loadImageWithPlaceholder(mContext,binding.mAvatarImage, viewModel.getImagePath(), R.mipmap.media_article_photo_default);
    }

    // The delete icon reports onItemDelete with this row's holder, so the handler gets the item
    // and not a position that could go stale.
    binding.mIconView.setOnClickListener(v -> {
      if (clickListener != null) {
        clickListener.onItemDelete(item);
      }
    });

    // Both the image and its surrounding layout report onItemPhotoClick, so a tap anywhere on the
    // media area acts the same.
    binding.mAvatarImage.setOnClickListener(v -> {
      if (clickListener != null) {
        clickListener.onItemPhotoClick(item);
      }
    });

    binding.mRecycleLayout.setOnClickListener(v -> {
      if (clickListener != null) {
        clickListener.onItemPhotoClick(item);
      }
    });

    // Tapping the text reports onItemTextClick for editing the body text.
    binding.mNameText.setOnClickListener(v -> {
      if (clickListener != null) {
        clickListener.onItemTextClick(item);
      }
    });
  }

  /**
   * 绑定轨迹数据
   */
  private void bindPublishTracks(ChooseItemBinding binding, ItemHolder item) {
    ArticleTracksItemViewModel viewModel = (ArticleTracksItemViewModel) item.getItem();
    binding.setViewModel(viewModel);
    // The tracks row shares onItemDelete with article rows, and the holder's type tells the
    // handler which kind was removed.
    binding.iconView.setOnClickListener(view -> {
      if (clickListener != null) {
        clickListener.onItemDelete(item);
      }
    });

    // The footer area opens the tracks through onTracksClick.
    binding.footerLayout.setOnClickListener(view -> {
      if (clickListener != null) {
        clickListener.onTracksClick(item);
      }
    });
  }

  /**
   * Replaces the single listener; passing null turns every click off.
   */
  public void setClickListener(ArticleClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public interface ArticleClickListener {
    void onItemDelete(ItemHolder item);

    void onItemTextClick(ItemHolder item);

    void onItemPhotoClick(ItemHolder item);

    void onTracksClick(ItemHolder item);
  }
}
