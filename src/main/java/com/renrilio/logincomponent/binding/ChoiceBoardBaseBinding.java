/*
 * Exposes a confirm button, a content container and an overlay view as final fields of a binding,
 * along with a ChoiceBoardKindsViewModel that a subclass applies through setViewModel. The
 * constructor passes the component, root and observed-field count to ViewDataBinding and keeps the
 * views it is given.
 */
package com.renrilio.logincomponent.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.renrilio.logincomponent.viewmodel.ChoiceBoardKindsViewModel;

public abstract class ChoiceBoardBaseBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final FrameLayout contentLayout;

  public final View overlayView;

  protected ChoiceBoardKindsViewModel viewModel;

  protected ChoiceBoardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, FrameLayout contentLayout, View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.overlayView = overlayView;
  }

  public abstract void setViewModel(ChoiceBoardKindsViewModel viewModel);
}
