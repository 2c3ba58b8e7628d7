/*
 * Abstract base for a circle screen binding. It holds the list, title, tab strip, pager and upload
 * progress views given at construction as public final fields, and a view model field that
 * subclasses fill through setViewModel.
 */
package com.renrilio.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.common.component.basiclib.widget.tablayout.SlidingTabLayout;
import com.renrilio.android.viewmodel.CircleViewModel;

public abstract class CircleFragmentBindingBase extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView titleView;

  public final SlidingTabLayout tabLayout;

  public final ViewPager viewPager;

  public final com.renrilio.goskibase.widget.progress.UploadProgressBar uploadProgress;

  /**
   * Protected, so the subclass's setViewModel can store it and its binding pass can read it.
   */
  protected CircleViewModel viewModel;

  protected CircleFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView titleView, SlidingTabLayout tabLayout,
      ViewPager viewPager,
      com.renrilio.goskibase.widget.progress.UploadProgressBar uploadProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.uploadProgress = uploadProgress;
  }

  /**
   * Implementations decide whether the model is stored and bound.
   */
  public abstract void setViewModel(CircleViewModel viewModel);
}
