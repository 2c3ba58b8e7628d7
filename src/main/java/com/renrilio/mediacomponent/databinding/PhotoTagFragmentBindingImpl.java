/*
 * Binds a layout made of a single view. mapBindings fills one slot, the root, which the
 * constructor passes up as tagContainer before clearing its tag and calling invalidateAll.
 * invalidateAll raises dirty bit 0x2 and requests a rebind, and executeBindings only zeroes the
 * flags, so hasPendingBindings stays true between the two. setVariable routes BR.photoTagViewModel
 * to an empty setViewModel and returns false for every other id.
 */
package com.renrilio.mediacomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.viewmodel.PhotoTagViewModel;

/**
 * Binding for a layout with no bound expressions. The view model is accepted but never stored or
 * read, so setting it changes nothing on screen.
 */
public class PhotoTagFragmentBindingImpl extends PhotoTagFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * With a null id map and a slot count of 1, no view other than the root is captured.
   */
  private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;

  public PhotoTagFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private PhotoTagFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields are registered. The single root view is passed to the parent class as
    // moreLayout.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        );
    // tagContainer is the root view itself, so this clears the root's tag.
    this.tagContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only dirty bit, so a rebind after invalidateAll just clears it.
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

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.photoTagViewModel == variableId) {
      setViewModel((com.renrilio.mediacomponent.viewmodel.PhotoTagViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(PhotoTagViewModel ViewModel) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no bindings to apply, so clearing the flags is enough to stop hasPendingBindings
    // from reporting work.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
