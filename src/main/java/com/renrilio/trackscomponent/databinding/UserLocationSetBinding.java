/*
 * Holds typed, final references to four TextViews, a Toolbar and a CustomSettingItemView of one
 * layout, plus the UserLocationSetViewModel a subclass binds through setViewModel.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.setting.CustomSettingItemView;
import com.renrilio.trackscomponent.viewmodel.UserLocationSetViewModel;

public abstract class UserLocationSetBinding extends ViewDataBinding {
  protected UserLocationSetViewModel mViewModel;

  public final TextView addTimeTips;

  public final TextView cancleHide;

  public final Toolbar commonToolbar;

  public final TextView friendsTips;

  public final TextView selfTips;

  public final CustomSettingItemView userFriendList;

  /**
   * Four arguments share the TextView type, so a subclass must keep this exact order (addTimeTips,
   * cancleHide, commonToolbar, friendsTips, selfTips, userFriendList), or the fields silently
   * swap.
   */
  protected UserLocationSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addTimeTips, TextView cancleHide, Toolbar commonToolbar, TextView friendsTips,
      TextView selfTips, CustomSettingItemView userFriendList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTimeTips = addTimeTips;
    this.cancleHide = cancleHide;
    this.commonToolbar = commonToolbar;
    this.friendsTips = friendsTips;
    this.selfTips = selfTips;
    this.userFriendList = userFriendList;
  }

  public abstract void setViewModel(UserLocationSetViewModel viewModel);
}
