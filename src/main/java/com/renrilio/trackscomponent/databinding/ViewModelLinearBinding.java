/*
 * Holds final references to two LinearLayouts and a title TextView of one layout, plus the
 * SkiRecordSummaryViewModel a subclass binds through setViewModel.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.viewmodel.SkiRecordSummaryViewModel;

public abstract class ViewModelLinearBinding extends ViewDataBinding {
  protected SkiRecordSummaryViewModel mViewModel;

  public final LinearLayout dataLayoutLeft;

  public final LinearLayout dataLayoutRight;

  public final TextView titleLabel;

  /**
   * dataLayoutLeft and dataLayoutRight share a type, so a subclass must pass them in this order,
   * or the two fields silently swap.
   */
  protected ViewModelLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dataLayoutLeft, LinearLayout dataLayoutRight, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLayoutLeft = dataLayoutLeft;
    this.dataLayoutRight = dataLayoutRight;
    this.titleLabel = titleLabel;
  }

  public abstract void setViewModel(SkiRecordSummaryViewModel viewModel);
}
