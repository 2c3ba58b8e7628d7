/*
 * Abstract binding holder for a layout whose one exposed view, recycleLayout, is typed only as
 * View; the concrete binding supplies that view and implements setViewModel.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.CampViewModel;

public abstract class CampBinding extends ViewDataBinding {
  public final View recycleLayout;

  protected CampBinding(Object _bindingComponent, View _root, int _localFieldCount, View recycleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleLayout = recycleLayout;
  }

  public abstract void setViewModel(CampViewModel viewModel);
}
