/*
 * Data binding base for the smart devices screen: it holds the container, toolbar, content and top
 * views from the layout, plus the current SmartDevicesViewModel, which SmartDevicesBindingImpl
 * sets and uses to wire the click handler.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.viewmodel.SmartDevicesViewModel;

public abstract class SmartDevicesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final Toolbar commonToolbar;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final View topView;

  /**
   * The model last passed to setViewModel; it is null until then and is read by executeBindings.
   */
  protected SmartDevicesViewModel mViewModel;

  protected SmartDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, Toolbar commonToolbar, FrameLayout contentLayout,
      View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.commonToolbar = commonToolbar;
    this.contentLayout = contentLayout;
    this.topView = topView;
  }

  public abstract void setViewModel(@Nullable SmartDevicesViewModel viewModel);
}
