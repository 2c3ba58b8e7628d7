/*
 * Builds the photo-theme binding from two slots: the recycle_layout view in slot 1 goes up as
 * container, and the root FrameLayout from slot 0 is kept here. The constructor's invalidateAll
 * sets dirty bit 0x2 and requests a rebind. executeBindings then clears the flags under the lock,
 * and hasPendingBindings reports whether that has happened yet. Only BR.photoThemeViewModel is
 * accepted by setVariable, and setViewModel drops it.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;

/**
 * Photo-theme binding with no expressions: the model is ignored and binding only clears the dirty
 * flags.
 */
public class PhotoThemeFragmentBindingImpl extends PhotoThemeFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id recycle_layout becomes container; the field named recycleLayout holds
        // slot 0, the root.
        sViewsWithIds.put(R.id.recycle_layout, 1);
    }

    // views
    private final android.widget.FrameLayout recycleLayout;
    private long mDirtyFlags;

    public PhotoThemeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 views: slot 0 is the root FrameLayout, slot 1 the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PhotoThemeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because nothing is observed.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            );
        // Assigned after super returns rather than at declaration; the invalidateAll below
        // replaces it with 0x2 straight away.
        this.mDirtyFlags = -1L;
        this.recycleLayout = (android.widget.FrameLayout) bindings[0];
        this.recycleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the "null" bit; executeBindings clears it without touching a view.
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
        if (BR.photoThemeViewModel == variableId) {
            setViewModel((com.renrilio.mediacomponent.viewmodel.PhotoThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.renrilio.mediacomponent.viewmodel.PhotoThemeViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // setViewModel never touches mDirtyFlags, so bit 0x1 from the mapping below is never
            // raised and only 0x2 is ever cleared here.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
