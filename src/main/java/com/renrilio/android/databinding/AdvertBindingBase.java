/*
 * Abstract base for the advertisement layout's binding, exposing the image and the text view
 * captured at construction, and holding the view model that the subclass stores and reads during
 * binding.
 */
package com.renrilio.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.android.viewmodel.AdvertViewModel;

public abstract class AdvertBindingBase extends ViewDataBinding {
  public final ImageView avImage;

  public final TextView jumpAd;

  /**
   * Written by the subclass's setViewModel and read in its executeBindings.
   */
  protected AdvertViewModel mViewModel;

  protected AdvertBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avImage, TextView jumpAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avImage = avImage;
    this.jumpAd = jumpAd;
  }

  /**
   * Implementations must store the model and schedule a rebind.
   */
  public abstract void setViewModel(AdvertViewModel viewModel);
}
