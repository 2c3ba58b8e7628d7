/*
 * Holds fixed references to an avatar image and its linear-layout root, plus a bindable
 * TagSuggestViewModel that the subclass's setModel stores; setModel accepts null, so code reading
 * viewModel must handle its absence.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.TagSuggestViewModel;

public abstract class ShareUserBinding extends ViewDataBinding  {
  @Bindable
  protected TagSuggestViewModel viewModel;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final LinearLayout rootLayout;

  protected ShareUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.rootLayout = rootLayout;
  }

  public abstract void setModel(@Nullable TagSuggestViewModel model);
}
