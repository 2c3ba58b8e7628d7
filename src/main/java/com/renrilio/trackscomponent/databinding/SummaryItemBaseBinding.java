/*
 * Base for a summary-item binding that exposes no view fields; it only keeps the
 * TracksSummaryItemViewModel, which a subclass stores through setViewModel.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.viewmodel.TracksSummaryItemViewModel;

public abstract class SummaryItemBaseBinding extends ViewDataBinding {
  protected TracksSummaryItemViewModel mViewModel;

  protected SummaryItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(TracksSummaryItemViewModel viewModel);
}
