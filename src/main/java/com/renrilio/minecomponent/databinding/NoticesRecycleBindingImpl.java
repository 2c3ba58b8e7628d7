/*
 * Binding for a notices list layout that only holds the container frame and the recycler layout
 * view. setVariable accepts the list view model, but setViewModel keeps nothing and
 * executeBindings only clears the dirty flags, so this binding writes to no view.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.viewmodel.UserNoticesListViewModel;

public class NoticesRecycleBindingImpl extends MyNoticesListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler layout is found by id at slot 1; slot 0 is the root frame.
        sViewsWithIds.put(R.id.recycle_layout, 1);
    }
    private long mDirtyFlags = -1L;

    public NoticesRecycleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NoticesRecycleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (View) bindings[1]
            );
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit; it only keeps hasPendingBindings true until the next
            // executeBindings clears it.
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
        // Returns true for BR.noticeListViewModel so callers treat the variable as known; the
        // value itself goes to the empty setViewModel below.
        if (BR.noticeListViewModel == variableId) {
            setViewModel((UserNoticesListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(UserNoticesListViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
