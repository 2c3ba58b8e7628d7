/*
 * Abstract holder for a detail screen's Toolbar and ImageView, plus the PhotoMatchDetailViewModel
 * they show. Subclasses supply the views from the inflated layout and implement setViewModel.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.PhotoMatchDetailViewModel;

public abstract class PhotoMatchDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final ImageView imageView;

  /**
   * Stays null here; only a subclass's setViewModel assigns it.
   */
  protected PhotoMatchDetailViewModel viewModel;

  protected PhotoMatchDetailBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.imageView = imageView;
  }

  public abstract void setViewModel(PhotoMatchDetailViewModel viewModel);
}
