/*
 * Abstract binding holder for a refreshable photo list layout: it exposes the RecyclerView, the
 * content FrameLayout and the RecyclerRefreshLayout, and leaves the view-model setter to the
 * concrete binding.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.component.basiclib.widget.listrefresh.RecyclerRefreshLayout;
import com.renrilio.sharecomponent.viewmodel.SkiFieldEveryDatePhotoViewModel;

public abstract class SkiFieldEveryDatePhotoBinding extends ViewDataBinding {
  public final RecyclerView commonRecyclerview;

  public final FrameLayout contentLayout;

  public final RecyclerRefreshLayout swipeRefreshLayout;

  /**
   * Stores the three views given by the subclass, which pulls them from its mapped view array.
   */
  protected SkiFieldEveryDatePhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView commonRecyclerview, FrameLayout contentLayout,
      RecyclerRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonRecyclerview = commonRecyclerview;
    this.contentLayout = contentLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setSkiFieldEveryDatePhotoViewModel(
      SkiFieldEveryDatePhotoViewModel skiFieldEveryDatePhotoViewModel);
}
