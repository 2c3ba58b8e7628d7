/*
 * Data binding base for a quick ticket search layout: it holds the recycle_layout view as
 * recycleLayout and declares setViewModel, which QuickSearchTicketBindingImpl implements.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.viewmodel.QuickSearchTicketViewModel;

public abstract class QuickSearchTicketBinding extends ViewDataBinding {
  @NonNull
  public final View recycleLayout;

  protected QuickSearchTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View recycleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleLayout = recycleLayout;
  }

  public abstract void setViewModel(@Nullable QuickSearchTicketViewModel viewModel);
}
