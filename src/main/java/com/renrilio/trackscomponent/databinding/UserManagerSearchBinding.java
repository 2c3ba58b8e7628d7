/*
 * Holds final references to a plain View, a CommonSearchLayout and a CheckBox of one layout, and
 * declares setViewModel for a UserManagerViewModel.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.trackscomponent.viewmodel.UserManagerViewModel;

public abstract class UserManagerSearchBinding extends ViewDataBinding {
  public final View topView;

  public final CommonSearchLayout searchLayout;

  public final CheckBox selectAllCheckBox;

  protected UserManagerSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topView, CommonSearchLayout searchLayout, CheckBox selectAllCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topView = topView;
    this.searchLayout = searchLayout;
    this.selectAllCheckBox = selectAllCheckBox;
  }

  /**
   * This class keeps no mViewModel field, so a subclass that binds a view model must hold it
   * itself.
   */
  public abstract void setViewModel(UserManagerViewModel viewModel);
}
