/*
 * Declares the abstract binding for the ease_item_edit_type layout. It holds the
 * EditTypeItemViewModel variable and offers static factories that either inflate that layout or
 * bind an already inflated view, returning the concrete binding the data binding framework
 * creates. Each short overload fills in the default binding component and calls the longer
 * deprecated one, which makes the actual inflateInternal or bind call with the layout id.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.popupview.EditTypeItemViewModel;

public abstract class EaseItemEditTypeBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setTypeViewModel; read back through getTypeViewModel and by the bindings
   * that fill the item's text.
   */
  protected EditTypeItemViewModel mTypeViewModel;

  protected EaseItemEditTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation in EaseItemEditTypeBindingImpl stores the model in mTypeViewModel and
   * schedules a rebind.
   */
  public abstract void setTypeViewModel(EditTypeItemViewModel typeViewModel);

  public EditTypeItemViewModel getTypeViewModel() {
    return mTypeViewModel;
  }

  /**
   * The non-deprecated overloads delegate with DataBindingUtil.getDefaultComponent() as the component.
   */
  public static EaseItemEditTypeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EaseItemEditTypeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (EaseItemEditTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ease_item_edit_type, root,
        attachToRoot, component);
  }

  public static EaseItemEditTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EaseItemEditTypeBinding inflate(LayoutInflater inflater, Object component) {
    return (EaseItemEditTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ease_item_edit_type, null,
        false, component);
  }

  public static EaseItemEditTypeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EaseItemEditTypeBinding bind(View view, Object component) {
    return (EaseItemEditTypeBinding) ViewDataBinding.bind(component, view, R.layout.ease_item_edit_type);
  }
}
