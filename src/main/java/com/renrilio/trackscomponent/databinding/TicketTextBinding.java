/*
 * Data binding base for a layout with a single title TextView; it keeps the current
 * SkiFieldMessageViewModel in mViewModel for TicketTextBindingImpl, which shows the model's title.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.viewmodel.SkiFieldMessageViewModel;

public abstract class TicketTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Set through setViewModel; may be null.
   */
  protected SkiFieldMessageViewModel mViewModel;

  protected TicketTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setViewModel(@Nullable SkiFieldMessageViewModel viewModel);
}
