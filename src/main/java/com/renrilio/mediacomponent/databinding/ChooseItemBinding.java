/*
 * Declares the typed handle for an item layout bound to an ArticleTracksItemViewModel. It exposes
 * six views as final fields, each set once in the constructor, and keeps the current view model in
 * a protected field that is never assigned in this class.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.viewmodel.ArticleTracksItemViewModel;

public abstract class ChooseItemBinding extends ViewDataBinding {

  public final ImageView iconView;
  public final LinearLayout firstRow;
  public final LinearLayout secondRow;
  public final LinearLayout thirdRow;
  public final TextView labelText;
  public final LinearLayout footerLayout;
  protected ArticleTracksItemViewModel viewModel;

  protected ChooseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow,
      TextView labelText, LinearLayout footerLayout) {
    // The local field count tells the base class how many observable slots to reserve for change
    // listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.labelText = labelText;
    this.footerLayout = footerLayout;
  }

  /**
   * Abstract, so the concrete binding decides how the model is stored and when the views are
   * refreshed.
   */
  public abstract void setViewModel(ArticleTracksItemViewModel viewModel);
}
