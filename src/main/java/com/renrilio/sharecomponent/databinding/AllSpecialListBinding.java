/*
 * Abstract data-binding holder for a list screen layout: it keeps direct references to the toolbar
 * and the content frame, and leaves wiring the AllSpecialListViewModel to a concrete subclass that
 * implements setViewModel.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.AllSpecialListViewModel;

public abstract class AllSpecialListBinding extends ViewDataBinding {
  public final Toolbar commonToolbar;

  public final FrameLayout contentLayout;

  protected AllSpecialListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar commonToolbar, FrameLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.contentLayout = contentLayout;
  }

  public abstract void setViewModel(AllSpecialListViewModel viewModel);
}
