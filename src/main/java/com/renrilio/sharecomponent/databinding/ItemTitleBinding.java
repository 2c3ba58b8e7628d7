/*
 * Abstract binding holder for a titled item that exposes the content frame and the title text view
 * and keeps a SkiFieldPhotoItemViewModel for the concrete binding to set.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.SkiFieldPhotoItemViewModel;

public abstract class ItemTitleBinding extends ViewDataBinding {
  public final FrameLayout contentLayout;

  public final TextView title;

  protected SkiFieldPhotoItemViewModel mModel;

  /**
   * The argument order is title, then contentLayout, which is the reverse of the field order.
   */
  protected ItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, FrameLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.title = title;
  }

  public abstract void setModel(SkiFieldPhotoItemViewModel model);
}
