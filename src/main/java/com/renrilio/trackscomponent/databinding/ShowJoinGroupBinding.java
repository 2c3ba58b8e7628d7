/*
 * Holds typed, final references to a Toolbar, an EditText, a TextView and two plain Views of one
 * layout, plus the ShowJoinGroupViewModel a subclass binds. A concrete subclass finds the views,
 * passes them to the constructor and implements setViewModel. Because the fields are final, each
 * reference stays fixed for the life of the binding.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.viewmodel.ShowJoinGroupViewModel;

public abstract class ShowJoinGroupBinding extends ViewDataBinding {
  protected ShowJoinGroupViewModel mViewModel;

  public final Toolbar commonToolbar;

  public final EditText groupIdInput;

  public final TextView joinGroupView;

  public final View dividerView;

  public final View spaceView;

  protected ShowJoinGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar commonToolbar, EditText groupIdInput, TextView joinGroupView, View dividerView,
      View spaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.groupIdInput = groupIdInput;
    this.joinGroupView = joinGroupView;
    this.dividerView = dividerView;
    this.spaceView = spaceView;
  }

  public abstract void setViewModel(ShowJoinGroupViewModel viewModel);
}
