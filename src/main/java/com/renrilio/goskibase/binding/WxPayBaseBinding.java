/*
 * Abstract binding for a WxPay layout that exposes its icon ImageView and ProgressWheel as public
 * final references assigned in the constructor; subclasses must accept a WxPayViewModel through
 * setViewModel.
 */
package com.renrilio.goskibase.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.ProgressWheel;
import com.renrilio.gosking.wxapi.WxPayViewModel;

public abstract class WxPayBaseBinding extends ViewDataBinding {

  protected WxPayBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, ProgressWheel progressWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIcon = icon;
    this.mProgressWheel = progressWheel;
  }
  public abstract void setViewModel(@Nullable WxPayViewModel viewModel);
  public final ImageView mIcon;
  public final ProgressWheel mProgressWheel;

}
