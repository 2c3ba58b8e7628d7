/*
 * Abstract binding that exposes seven views as final, non-null public fields: an app bar, a
 * background image, a name text, a UserInfoHeaderView, a SlidingTabLayout paired with a ViewPager,
 * and a container frame. The bound PersonViewModel is kept in the protected mPersonViewModel field
 * so subclasses can read it. Storing the model is left to subclasses through the abstract
 * setPersonViewModel.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.component.basiclib.widget.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.renrilio.goskibase.viewmodel.PersonViewModel;
import com.renrilio.goskibase.widget.headerview.UserInfoHeaderView;

public abstract class PersonFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final UserInfoHeaderView headerView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected PersonViewModel mPersonViewModel;

  /**
   * The parameters come in a different order from the field declarations. Each one is assigned by
   * name, so a reordering here must keep each view matched to the field of the same name.
   */
  protected PersonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, AppBarLayout appBar, SlidingTabLayout tabLayout, ViewPager viewPager,
      TextView nameView, FrameLayout container, UserInfoHeaderView headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.background = background;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.nameView = nameView;
    this.container = container;
    this.headerView = headerView;
  }

  public abstract void setPersonViewModel(@Nullable PersonViewModel personViewModel);
}
