/*
 * Binds a layout whose only mapped view is its root LinearLayout, which is handed to
 * LinearBindingBase. The flow matches the other expression-free bindings here: setting the view
 * model does nothing, and executeBindings just clears the dirty flag.
 */
package com.renrilio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityTestFlutterBinding extends LinearBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Null because no view is looked up by id, and the single slot comes from the root's tag.
   */
  private static final SparseIntArray viewsWithIds = null;
  private long dirtyFlags = -1L;

  public ActivityTestFlutterBinding(DataBindingComponent bindingComponent, View root) {
    // One slot, index 0, for the root LinearLayout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }
  private ActivityTestFlutterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        );
    this.linearLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the only dirty bit this class uses.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Unlike the other bindings, which check 136, this one answers to 51, "flutterViewModel" in
    // the mapper's name table.
    if (51 == variableId) {
      setViewModel((com.renrilio.android.viewmodel.TestFlutterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The view model is ignored.
   */
  public void setViewModel(com.renrilio.android.viewmodel.TestFlutterViewModel ViewModel) {
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so this only clears the flags.
      dirtyFlags = 0x0L;
    }
  }
}
