/*
 * Concrete binding for a person-selection layout with a sidebar. It locates a SideBar and a plain
 * view by resource id under a root FrameLayout and passes them to SelectPersonBinding. No
 * expression reads the view model, so invalidating and rebinding only set and clear the dirty
 * flags.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;

public class SelectPersonSidebarBindingImpl extends SelectPersonBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // media_sidebar maps to index 2, which is passed on as the SideBar, and recycle_layout
        // maps to index 1, which is passed on as the plain View.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycle_layout, 1);
        sViewsWithIds.put(R.id.media_sidebar, 2);
    }
    // views
    private final android.widget.FrameLayout rootLayout;

    public SelectPersonSidebarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: the root at index 0 plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SelectPersonSidebarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are reserved, matching onFieldChange, which returns false.
        super(bindingComponent, root, 0
                , (com.renrilio.goskibase.widget.sortlistview.SideBar) bindings[2]
                , (android.view.View) bindings[1]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is cleared; the two id-mapped children keep theirs.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 stands for a full invalidate; executeBindings resets it to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.selectPersonViewModel == variableId) {
            setViewModel((com.renrilio.mediacomponent.viewmodel.SelectPersonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Does nothing with the model, yet the setVariable path for selectPersonViewModel still
     * reports success.
     */
    @Override
    public void setViewModel(@Nullable com.renrilio.mediacomponent.viewmodel.SelectPersonViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
