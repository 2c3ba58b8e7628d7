/*
 * Holds final references to a Toolbar and a FrameLayout of one layout, plus the
 * UserManagerViewModel a subclass binds through setViewModel.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.viewmodel.UserManagerViewModel;

public abstract class UserManagerBinding extends ViewDataBinding {
  protected UserManagerViewModel mViewModel;

  public final Toolbar commonToolbar;

  public final FrameLayout contentLayout;

  /**
   * Both views arrive already found by the subclass and are assigned once, so they are never
   * replaced.
   */
  protected UserManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar commonToolbar, FrameLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.contentLayout = contentLayout;
  }

  public abstract void setViewModel(UserManagerViewModel viewModel);
}
