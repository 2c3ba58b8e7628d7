/*
 * Declares the views of one checkable list row: a check box, an icon, title and subtitle texts and
 * the row container. It also keeps a TagSortViewModel slot. A subclass locates the views, passes
 * them to the constructor and implements setViewModel to store the model and request a rebind of
 * the row.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.viewmodel.TagSortViewModel;

public abstract class AbstractCheckItemBinding extends ViewDataBinding {

  public final CheckBox checkBox;

  public final ImageView image;

  public final RelativeLayout rootLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Stays null until setViewModel is called; the subclass reads it on each binding pass.
   */
  protected TagSortViewModel viewModel;

  protected AbstractCheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView image, RelativeLayout rootLayout, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.image = image;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(TagSortViewModel viewModel);
}
