/*
 * Locates the main screen's top view, a pager and a bottom navigation bar, and hands them to the
 * base class without binding any data to them. It accepts a MainViewModel under variable id 136,
 * but setViewModel keeps no reference, so executeBindings only clears the pending flags.
 * invalidateAll still requests a rebind, which does nothing more than reset those flags.
 */
package com.renrilio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.renrilio.android.R;
import com.renrilio.android.viewmodel.MainViewModel;

public class MainBinding extends MainFragmentBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All three child views are found by id in slots 1 to 3. Slot 0, the root, comes from its
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.bottomNavigationBar, 3);
    }
    // views
    private long dirtyFlags = -1L;
    private final FrameLayout rootLayout;

    public MainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * dirtyFlags starts at -1, so this is true until executeBindings resets it to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for 136, which reports the variable as handled.
        if (136 == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(com.renrilio.android.viewmodel.MainViewModel viewModel) {
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags under the lock is all a rebind does here; after that,
        // hasPendingBindings reports false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private MainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are reserved, and the mapped views go in base parameter order: slots
        // 3, 1, 2.
        super(bindingComponent, root, 0
        , (com.renrilio.goskibase.widget.bottomnavigation.GsBottomNavigation) bindings[3]
        , (android.view.View) bindings[1]
        , (com.renrilio.goskibase.widget.tracks.NoScrollableViewPager) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a rebind, which only clears the flags.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
