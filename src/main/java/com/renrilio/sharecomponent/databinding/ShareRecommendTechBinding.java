/*
 * Holds fixed references to a toolbar, a frame container and a top view for a screen tied to
 * ShareRecommendTechViewModel. It keeps no viewModel field, so a subclass's setModel has nowhere
 * here to store the model.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.ShareRecommendTechViewModel;

public abstract class ShareRecommendTechBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar commonToolbar;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final View topView;

  protected ShareRecommendTechBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar commonToolbar, FrameLayout flContainer, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.flContainer = flContainer;
    this.topView = topView;
  }

  public abstract void setModel(@Nullable ShareRecommendTechViewModel model);
}
