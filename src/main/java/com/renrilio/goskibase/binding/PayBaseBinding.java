/*
 * Abstract binding for a pay layout: it passes its constructor arguments straight to
 * ViewDataBinding and requires subclasses to accept a PayBaseViewModel.
 */
package com.renrilio.goskibase.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.viewmodel.PayBaseViewModel;

public abstract class PayBaseBinding extends ViewDataBinding {
  protected PayBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setViewModel(@Nullable PayBaseViewModel viewModel);

}
