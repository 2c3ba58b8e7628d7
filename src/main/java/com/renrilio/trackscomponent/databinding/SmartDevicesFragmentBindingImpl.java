/*
 * Binds the smart-devices layout's root LinearLayout to a data binding that observes nothing and
 * updates no view. The constructor maps one view slot, clears the root's tag, links the root to
 * this binding and then calls invalidateAll. invalidateAll sets a dirty bit and requests a rebind.
 * executeBindings later only resets that bit. The dirty word is the only mutable state, and it is
 * always read and written under this binding's own monitor.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.viewmodel.SmartDevicesViewModel;

/**
 * Binds a layout that has only a root view and no expressions, so there is nothing to update.
 */
public class SmartDevicesFragmentBindingImpl extends SmartDevicesBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 so hasPendingBindings reports true even before the constructor's invalidateAll
     * replaces it.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mRoot;

    public SmartDevicesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, the root at index 0; no ids are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SmartDevicesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of the single full-rebind bit; any nonzero value is enough for
                // hasPendingBindings to report work.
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
        // Only BR.smartDevicesViewModel is recognized; any other id returns false so the caller
        // can tell this layout has no such variable.
        if (BR.smartDevicesViewModel == variableId) {
            setViewModel((SmartDevicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SmartDevicesViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so no observable is ever routed here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Just clears the flags so hasPendingBindings reports false after one pass.
                mDirtyFlags = 0x0L;
        }
    }
}
