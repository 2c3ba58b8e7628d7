/*
 * Concrete binding for the refreshable photo list: the constructor maps the three layout views,
 * passing the FrameLayout at index 0 as contentLayout and the refresh layout and RecyclerView
 * found by id at indices 1 and 2. Nothing observes the view model, so the dirty flags only record
 * a full invalidation, which executeBindings clears.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.component.basiclib.widget.listrefresh.RecyclerRefreshLayout;
import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.SkiFieldEveryDatePhotoViewModel;

public class SkiFieldEveryDatePhotoBindingImpl extends SkiFieldEveryDatePhotoBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
    // These two views are found by id; contentLayout, at slot 0, comes from its binding tag, which
    // the constructor then clears.
    sViewsWithIds.put(R.id.common_recyclerview, 2);
  }
  /**
   * Starts with every bit set; invalidateAll in the constructor narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public SkiFieldEveryDatePhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SkiFieldEveryDatePhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, since no observable is registered.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (FrameLayout) bindings[0]
        , (RecyclerRefreshLayout) bindings[1]
        );
    this.contentLayout.setTag(null);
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
    // Returns false for any other variable id, so the caller can tell that the layout did not
    // accept it.
    if (BR.skiFieldEveryDatePhotoViewModel == variableId) {
      setSkiFieldEveryDatePhotoViewModel((SkiFieldEveryDatePhotoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  // Nothing in this layout is bound to the view model.
  @Override
  public void setSkiFieldEveryDatePhotoViewModel(SkiFieldEveryDatePhotoViewModel SkiFieldEveryDatePhotoViewModel) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flags, so hasPendingBindings turns false after a pass.
      mDirtyFlags = 0;
    }
  }
}
