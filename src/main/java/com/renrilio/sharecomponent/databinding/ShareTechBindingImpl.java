/*
 * Finds five views by id in the layout and passes them to ShareTechBinding. It registers no
 * observable slots, and setViewModel has an empty body. executeBindings only clears the dirty
 * flags, so the binding holds views for callers and pushes no values into them.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.tablayout.SlidingTabLayout;
import com.renrilio.goskibase.widget.tracks.NoScrollableViewPager;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.ShareTechViewModel;

public class ShareTechBindingImpl extends ShareTechBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to the index the constructor casts: top view 1, toolbar 2, tabs 3, result
        // layout 4, pager 5. Index 0 is the root layout.
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.common_toolbar, 2);
        sViewsWithIds.put(R.id.shareHomeTab, 3);
        sViewsWithIds.put(R.id.result_layout, 4);
        sViewsWithIds.put(R.id.tag_pager, 5);
    }
    // views
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ShareTechBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six views: the root plus the five id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShareTechBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes are reordered to match the superclass parameters: toolbar 2, result layout
        // 4, tabs 3, pager 5, top view 1.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[2]
            , (LinearLayout) bindings[4]
            , (SlidingTabLayout) bindings[3]
            , (NoScrollableViewPager) bindings[5]
            , (View) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 only keeps hasPendingBindings true until executeBindings runs.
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
            setViewModel((ShareTechViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ShareTechViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots exist, so every notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
