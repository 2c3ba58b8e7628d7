/*
 * Abstract parent of UserScanCodeBindingImpl. It makes four views public: the code layout, the
 * toolbar, the code image and the distance text. Every other bound view stays private in the
 * implementation.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.viewmodel.UserScanCodeViewModel;

public abstract class UserScanCodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final TextView distanceView;

  @NonNull
  public final Toolbar commonToolbar;

  @NonNull
  public final ImageView userCode;

  /**
   * Set by UserScanCodeBindingImpl.setViewModel and read once at the start of each executeBindings
   * pass. A null value makes that pass clear the bound texts, the image and the click handlers.
   */
  protected UserScanCodeViewModel mViewModel;

  protected UserScanCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout codeLayout, Toolbar commonToolbar, ImageView userCode, TextView distanceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeLayout = codeLayout;
    this.distanceView = distanceView;
    this.commonToolbar = commonToolbar;
    this.userCode = userCode;
  }

  public abstract void setViewModel(@Nullable UserScanCodeViewModel viewModel);
}
