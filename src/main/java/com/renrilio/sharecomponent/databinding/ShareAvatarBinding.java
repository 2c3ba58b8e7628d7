/*
 * Holds fixed references to an avatar image, a name text view and their linear-layout root,
 * together with a bindable UserHeaderViewModel; a subclass supplies setModel, which accepts null,
 * and whatever binding reads viewModel. The constructor passes its first three arguments to
 * ViewDataBinding before storing the views.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.sharecomponent.viewmodel.UserHeaderViewModel;

public abstract class ShareAvatarBinding extends ViewDataBinding  {
  @Bindable
  protected UserHeaderViewModel viewModel;

  @NonNull
  public final NiceImageView avatarImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView nameView;

  protected ShareAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, NiceImageView avatarImage, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.nameView = nameView;
  }

  public abstract void setModel(@Nullable UserHeaderViewModel model);
}
