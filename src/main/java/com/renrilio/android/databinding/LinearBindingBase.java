/*
 * Abstract base that only exposes the layout's LinearLayout, passed in by the subclass after view
 * mapping.
 */
package com.renrilio.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearBindingBase extends ViewDataBinding {
  /**
   * Final, so the reference captured at construction stays fixed for the binding's life.
   */
  public final LinearLayout linearLayout;

  protected LinearBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
  }
}
