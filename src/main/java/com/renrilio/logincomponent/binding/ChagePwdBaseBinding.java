/*
 * Holds the views of a layout with two password inputs, a submit button, an agree check box, a
 * phone code row, a toolbar container and a top view as final fields, together with the
 * ChagePwdViewModel those views are bound to. The constructor hands the binding component, root
 * view and number of observed fields to ViewDataBinding and keeps each view it receives, while a
 * subclass decides through setViewModel how the model reaches the views.
 */
package com.renrilio.logincomponent.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.logincomponent.viewmodel.ChagePwdViewModel;

public abstract class ChagePwdBaseBinding extends ViewDataBinding {
  public final Button submitButton;

  public final LinearLayout phoneCodeLayout;

  public final TextView phoneTitle;

  public final CheckBox agreeCheckBox;

  public final FrameLayout toolbarLayout;

  public final View topView;

  public final EditText passwordEdit;

  public final EditText confirmPasswordEdit;

  /**
   * Written only by the subclass's setViewModel; it may be null, and the subclass reads it again
   * on every rebind.
   */
  protected ChagePwdViewModel viewModel;

  protected ChagePwdBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, LinearLayout phoneCodeLayout, TextView phoneTitle,
      CheckBox agreeCheckBox, FrameLayout toolbarLayout, View topView, EditText passwordEdit,
      EditText confirmPasswordEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.phoneCodeLayout = phoneCodeLayout;
    this.phoneTitle = phoneTitle;
    this.agreeCheckBox = agreeCheckBox;
    this.toolbarLayout = toolbarLayout;
    this.topView = topView;
    this.passwordEdit = passwordEdit;
    this.confirmPasswordEdit = confirmPasswordEdit;
  }

  /**
   * The implementation shown stores the model, marks it dirty and requests a rebind so the views
   * take up its values.
   */
  public abstract void setViewModel(ChagePwdViewModel viewModel);
}
