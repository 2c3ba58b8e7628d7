/*
 * Holds typed references to the toolbar, search layout, content frame and top view of the area
 * comment screen, handed in once by a subclass constructor that has already found them. What
 * setViewModel does with an AreaCommentViewModel is left to the subclass, and this class keeps no
 * view model field of its own.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.mediacomponent.viewmodel.AreaCommentViewModel;

public abstract class AbstractAreaCommentBinding extends ViewDataBinding {

  public final Toolbar toolbar;

  public final FrameLayout contentLayout;

  public final CommonSearchLayout searchLayout;

  public final View topView;

  protected AbstractAreaCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, FrameLayout contentLayout, CommonSearchLayout searchLayout, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.searchLayout = searchLayout;
    this.topView = topView;
  }

  public abstract void setViewModel(AreaCommentViewModel viewModel);

}
