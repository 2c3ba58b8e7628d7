/*
 * Declares the abstract binding for the ski-field photo fragment layout. The constructor passes
 * the binding component, root and observable-field count straight to ViewDataBinding, and keeps
 * the recycleLayout view in a final field that callers read directly.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.SkiFieldPhotoViewModel;

/**
 * Base type exposing recycleLayout as a plain View; the view model setter may store nothing.
 */
public abstract class SkiFieldPhotoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View recycleLayout;

  protected SkiFieldPhotoFragmentBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, View recycleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleLayout = recycleLayout;
  }

  /**
   * The implementation shown makes this a no-op.
   */
  public abstract void setViewModel(SkiFieldPhotoViewModel viewModel);
}
