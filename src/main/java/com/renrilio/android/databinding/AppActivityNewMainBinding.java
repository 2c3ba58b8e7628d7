/*
 * Binds the new main activity layout: the root FrameLayout is kept here and the LinearLayout found
 * by id is handed to MainLinearBindingBase. There are no binding expressions, so setViewModel
 * ignores its argument and executeBindings only resets the dirty flag.
 */
package com.renrilio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.android.R;

public class AppActivityNewMainBinding extends MainLinearBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // The content view fills slot 1, and slot 0 is the root frame found by its tag.
    viewsWithIds.put(R.id.ll_content, 1);
  }
  /**
   * All bits are set so a binding is reported as pending until executeBindings first runs.
   */
  private long dirtyFlags = -1L;
  // views
  private final FrameLayout contentFrame;

  public AppActivityNewMainBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: 0 for the root and 1 for ll_content.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }
  private AppActivityNewMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        );
    this.contentFrame = (android.widget.FrameLayout) bindings[0];
    this.contentFrame.setTag(null);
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
    // Matches id 136, "viewModel", and reports false for every other variable.
    if (136 == variableId) {
      setViewModel((com.renrilio.android.viewmodel.MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(com.renrilio.android.viewmodel.MainViewModel ViewModel) {
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole binding pass here.
      dirtyFlags = 0x0L;
    }
  }
}
