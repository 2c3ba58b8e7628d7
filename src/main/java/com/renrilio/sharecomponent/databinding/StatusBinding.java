/*
 * Abstract holder for one ImageView and the ColorFilterViewModel that drives it. StatusBindingImpl
 * supplies the view from the layout and implements setViewModel, storing the model in the
 * protected viewModel field.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.ColorFilterViewModel;

public abstract class StatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  protected ColorFilterViewModel viewModel;

  protected StatusBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setViewModel(ColorFilterViewModel viewModel);
}
