/*
 * Holds the single recycle layout view of the group selection screen, passed in by a subclass, and
 * leaves the handling of a SelectGroupViewModel to that subclass's setViewModel.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.viewmodel.SelectGroupViewModel;

public abstract class AbstractSelectGroupBinding extends ViewDataBinding {

  public final View recycleLayout;

  protected AbstractSelectGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View recycleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleLayout = recycleLayout;
  }

  public abstract void setViewModel(SelectGroupViewModel viewModel);

}
