/*
 * Concrete binding for the camp layout: the constructor maps the inflated views, keeps the
 * FrameLayout at index 0 and hands the view with id recycle_layout to CampBinding. No observable
 * is bound, so the dirty flags only track a full invalidation, which executeBindings clears.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.CampViewModel;

public class CampBindingImpl extends CampBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views listed here are found by id rather than by binding tag; recycle_layout lands in slot 1
    // of the two-slot array built below.
    sViewsWithIds.put(R.id.recycle_layout, 1);
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
   * bit 0x2.
   */
  private long mDirtyFlags = -1L;
  private final FrameLayout mboundView0;

  public CampBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CampBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: this binding registers no observables, so onFieldChange never has an id
    // to handle.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.campViewModel == variableId) {
      setViewModel((CampViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  // Nothing in this layout is bound to the view model.
  @Override
  public void setViewModel(CampViewModel CampViewModel) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags makes hasPendingBindings report false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
