/*
 * Abstract base for the main activity binding, holding the bottom navigation, content frame,
 * drawer, loading view, slider and pager that the subclass picks from its mapped views. It also
 * requires a setter for the main view model.
 */
package com.renrilio.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.renrilio.android.viewmodel.MainViewModel;
import com.renrilio.goskibase.widget.bottomnavigation.GsBottomNavigation;
import com.renrilio.goskibase.widget.share.DrawerLayout;
import com.renrilio.goskibase.widget.tracks.NoScrollViewPager;

public abstract class MainBindingBase extends ViewDataBinding {
  public final GsBottomNavigation bottomNavigation;

  public final FrameLayout contentFrame;

  public final DrawerLayout drawerLayout;

  public final View loadingView;

  public final View mineSlider;

  public final NoScrollViewPager viewPager;

  /**
   * The views are assigned in the order given, so a subclass must pass each array slot to the
   * parameter of the matching type.
   */
  protected MainBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      GsBottomNavigation bottomNavigation, FrameLayout contentFrame, DrawerLayout drawerLayout,
      View loadingView, View mineSlider, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.loadingView = loadingView;
    this.mineSlider = mineSlider;
    this.viewPager = viewPager;
  }

  /**
   * Implementations may ignore the model, as the expression-free layouts do.
   */
  public abstract void setViewModel(MainViewModel viewModel);
}
