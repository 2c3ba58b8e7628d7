/*
 * Holds typed, non-null references to the views of a screen built from a coordinator layout, app
 * bar, toolbar, header, sliding tabs with a view pager, a floating action button and an upload
 * progress bar, plus a bindable CircleHomeViewModel. The constructor hands the binding component,
 * root view and observed-field count to ViewDataBinding and then stores each view once, so every
 * reference stays fixed for the binding's lifetime. A concrete subclass supplies setModel and the
 * binding logic that reads viewModel.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.component.basiclib.widget.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renrilio.goskibase.widget.progress.UploadProgressBar;
import com.renrilio.sharecomponent.viewmodel.CircleHomeViewModel;
import com.renrilio.sharecomponent.widget.circle.CircleHeaderView;

public abstract class CircleHomeBinding extends ViewDataBinding {
  /**
   * Kept protected so the concrete subclass can store and read it; setModel accepts null, so this
   * field may be null.
   */
  @Bindable
  protected CircleHomeViewModel viewModel;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final CircleHeaderView headerView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView countView;

  @NonNull
  public final Toolbar commonToolbar;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final UploadProgressBar uploadProgress;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters arrive in a different order from the field declarations and each view is matched to
   * its field by name, so a subclass must pass the views in this parameter order.
   */
  protected CircleHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar commonToolbar, AppBarLayout appBar, CircleHeaderView headerView,
      FloatingActionButton fab, TextView titleView, SlidingTabLayout tabLayout, ViewPager viewPager,
      CoordinatorLayout coordinatorLayout, UploadProgressBar uploadProgress, TextView countView,
      ImageView coverImage, LinearLayout rootLayout, TextView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.appBar = appBar;
    this.headerView = headerView;
    this.fab = fab;
    this.titleView = titleView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.coordinatorLayout = coordinatorLayout;
    this.uploadProgress = uploadProgress;
    this.countView = countView;
    this.coverImage = coverImage;
    this.rootLayout = rootLayout;
    this.hintView = hintView;
  }

  public abstract void setModel(@Nullable CircleHomeViewModel model);

}
