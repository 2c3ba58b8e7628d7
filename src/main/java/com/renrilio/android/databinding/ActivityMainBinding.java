/*
 * Binds the main activity layout, which has no binding expressions. The constructor maps seven
 * views from the root, passes six of them to MainBindingBase and keeps the root FrameLayout
 * itself. Setting the view model stores nothing, and executeBindings only clears the pending flag.
 */
package com.renrilio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.android.R;

public class ActivityMainBinding extends MainBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Values are slot indexes in the array that mapBindings returns. Slots 0 to 2 are absent here
    // because they are the root, drawer and content views, which are found by their tags.
    viewsWithIds.put(R.id.mine_slider, 3);
    viewsWithIds.put(R.id.loadingLayout, 4);
    viewsWithIds.put(R.id.view_pager, 5);
    viewsWithIds.put(R.id.bottomNavigationBar, 6);
  }
  /**
   * Starts with all bits set so hasPendingBindings reports true until the first executeBindings.
   */
  private long dirtyFlags = -1L;
  // views
  private final FrameLayout rootLayout;

  public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
    // 7 is the size of the bindings array, slots 0 to 6, matching the highest index 6 in
    // viewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }
  private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.renrilio.goskibase.widget.bottomnavigation.GsBottomNavigation) bindings[6]
        , (android.widget.FrameLayout) bindings[2]
        , (com.renrilio.goskibase.widget.share.DrawerLayout) bindings[1]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[3]
        , (com.renrilio.goskibase.widget.tracks.NoScrollViewPager) bindings[5]
        );
    // The views located by tag have their tags reset to null once they are captured. The root gets
    // its own tag through setRootTag.
    this.contentFrame.setTag(null);
    this.drawerLayout.setTag(null);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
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
      // Only bit 0x2 is used, because no variable has its own bit in this class.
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
    // 136 is "viewModel" in the mapper's name table, and any other id reports false so the caller
    // knows the variable does not apply.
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
      // There are no expressions to evaluate, so executing only marks the binding clean.
      dirtyFlags = 0x0L;
    }
  }
}
