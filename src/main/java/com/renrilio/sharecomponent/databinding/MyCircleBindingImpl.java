/*
 * Looks up the toolbar, search button and frame container through an id map and hands them to
 * MyCircleBinding. No observable slots are registered. The setViewModel override has an empty
 * body, and executeBindings writes nothing to any view. The dirty flags therefore only track
 * whether a rebind is pending, and executeBindings clears them.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.MyCircleViewModel;

public class MyCircleBindingImpl extends MyCircleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to the index the constructor casts: toolbar 1, search button 2, container
        // 3. Index 0 is the root layout.
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.ib_search, 2);
        sViewsWithIds.put(R.id.fl_container, 3);
    }
    // views
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public MyCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four views: the root plus the three id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MyCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, so onFieldChange never has anything to dispatch.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (FrameLayout) bindings[3]
            , (ImageButton) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 only keeps hasPendingBindings true until the next executeBindings.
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
        // The viewModel id is accepted and reported as set; any other id returns false.
        if (com.renrilio.sharecomponent.BR.viewModel == variableId) {
            setViewModel((MyCircleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MyCircleViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, every notification returns false and marks nothing dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so zeroing the flags is the whole pass and makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
