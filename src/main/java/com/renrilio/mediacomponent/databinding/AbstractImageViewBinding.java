/*
 * Wraps a layout whose only named view is one ImageView, with a ClickEventViewModel slot that a
 * subclass fills in setViewModel; the image reference is set once at construction.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.viewmodel.ClickEventViewModel;

public abstract class AbstractImageViewBinding extends ViewDataBinding {

  public final ImageView image;

  protected ClickEventViewModel viewModel;

  protected AbstractImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setViewModel(ClickEventViewModel viewModel);
}
