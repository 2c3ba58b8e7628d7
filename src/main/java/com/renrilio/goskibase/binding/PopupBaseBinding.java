/*
 * Abstract binding for a popup layout that keeps the current PopupViewModel in a protected field
 * shared with its subclass, which must implement setViewModel to store and observe it.
 */
package com.renrilio.goskibase.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.popupview.PopupViewModel;

public abstract class PopupBaseBinding extends ViewDataBinding {

  protected PopupBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  protected PopupViewModel mViewModel;
  public abstract void setViewModel(@Nullable PopupViewModel viewModel);
}
