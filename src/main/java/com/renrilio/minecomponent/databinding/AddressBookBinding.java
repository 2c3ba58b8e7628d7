/*
 * Abstract binding that holds a toolbar and a container frame as final, non-null public fields,
 * both set once in the constructor. Binding an AddressBookViewModel, which may be null, is left to
 * a subclass through the abstract setViewModel.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.viewmodel.AddressBookViewModel;

public abstract class AddressBookBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  protected AddressBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.container = container;
  }

  public abstract void setViewModel(@Nullable AddressBookViewModel viewModel);
}
