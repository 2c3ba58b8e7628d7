/*
 * Abstract binding holder for a tip text layout that exposes its TextView, textView7, and keeps a
 * ShareSummaryViewModel in a protected field for the concrete binding to set.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.ShareSummaryViewModel;

public abstract class TipTextBinding extends ViewDataBinding {
  public final TextView textView7;

  protected ShareSummaryViewModel mViewModel;

  protected TipTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView7 = textView7;
  }

  public abstract void setViewModel(ShareSummaryViewModel viewModel);
}
