/*
 * Declares the abstract binding for a teaching-series item. The constructor passes its arguments
 * to ViewDataBinding and keeps the avatar view. The protected viewModel field holds whatever model
 * a subclass stores; the shown constructor never sets it, so it starts null.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.sharecomponent.viewmodel.AdInfoViewModel;

/**
 * Base type exposing a single avatar view bound to an AdInfoViewModel.
 */
public abstract class TeachSeriesItemBinding extends ViewDataBinding {
  @NonNull
  public final NiceImageView avatar;

  protected AdInfoViewModel viewModel;

  protected TeachSeriesItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, NiceImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }

  /**
   * Implementations decide which AdInfoViewModel fields reach the avatar.
   */
  public abstract void setViewModel(AdInfoViewModel viewModel);
}
