/*
 * Holds the toolbar, search layout, content frame, title text and divider of the searchable group
 * selection screen, along with a SelectGroupViewModel slot. A subclass finds the views and hands
 * them to the constructor once, then implements setViewModel. Because the view fields are final,
 * each binding instance stays tied to the views it was built with.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.mediacomponent.viewmodel.SelectGroupViewModel;

public abstract class AbstractSelectGroupSearchBinding extends ViewDataBinding {

  public final Toolbar toolbar;

  public final FrameLayout contentLayout;

  public final CommonSearchLayout searchLayout;

  public final TextView titleText;

  public final View divider;

  protected SelectGroupViewModel viewModel;

  protected AbstractSelectGroupSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, FrameLayout contentLayout,
      CommonSearchLayout searchLayout, TextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.searchLayout = searchLayout;
    this.titleText = titleText;
    this.divider = divider;
  }

  public abstract void setViewModel(SelectGroupViewModel viewModel);
}
