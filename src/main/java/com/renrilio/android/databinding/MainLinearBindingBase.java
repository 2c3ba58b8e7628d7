/*
 * Abstract base for a main screen binding whose only exposed view is a LinearLayout, and which
 * requires a setter for the main view model.
 */
package com.renrilio.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renrilio.android.viewmodel.MainViewModel;

public abstract class MainLinearBindingBase extends ViewDataBinding {
  public final LinearLayout linearLayout;

  protected MainLinearBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
  }

  /**
   * Part of the contract even where the subclass's implementation stores nothing.
   */
  public abstract void setViewModel(MainViewModel viewModel);
}
