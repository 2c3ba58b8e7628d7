/*
 * Abstract binding holder for an icon item: it exposes the ImageView and keeps the
 * IndexCategoryViewModel in a protected field that the concrete binding assigns in setViewModel.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.IndexCategoryViewModel;

public abstract class IconBinding extends ViewDataBinding {
  public final ImageView icon;

  protected IndexCategoryViewModel mViewModel;

  protected IconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setViewModel(IndexCategoryViewModel viewModel);
}
