/*
 * Holds fixed references to an icon, a title text view and their relative-layout root, plus a
 * bindable SkiFieldShareViewModel that a subclass may set. This base declares no setModel, so how
 * viewModel is assigned is left entirely to the subclass.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.SkiFieldShareViewModel;

public abstract class ShareRelativeBinding extends ViewDataBinding  {
  @Bindable
  protected SkiFieldShareViewModel viewModel;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleView;

  protected ShareRelativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, RelativeLayout rootLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }
}
