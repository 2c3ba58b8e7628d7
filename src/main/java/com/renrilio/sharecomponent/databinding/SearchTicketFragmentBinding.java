/*
 * Exposes one view, recycle_layout, to its base class and binds no expressions. The view model
 * setter ignores its argument, so the dirty bit is set only by invalidateAll and each rebind just
 * clears it.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.SearchTicketViewModel;

/**
 * Binding for a layout with no bound expressions; only the view with id recycle_layout is handed
 * to the base class.
 */
public class SearchTicketFragmentBinding extends SearchTicketBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the view id to slot 1 of the array that mapBindings fills; slot 0 is the root.
        sViewsWithIds.put(R.id.recycle_layout, 1);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1;

    public SearchTicketFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 must cover every slot used below (0 and 1), or the bindings array is too
        // short.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SearchTicketFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, and bindings[1] is the recycle_layout view mapped in the
        // static block.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            );
        // Slot 0 is the root LinearLayout; its tag is cleared once mapping no longer needs it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending rebind from the start, so hasPendingBindings reports true until
        // executeBindings has run.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only flag this binding uses; any non-zero value makes
            // hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x2L;
        } 
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, because no observable fields are registered; every change is reported as not
        // handled.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The argument is dropped: nothing is stored and no rebind is requested.
     */
    @Override
    public void setViewModel(@Nullable SearchTicketViewModel ViewModel) {
    }
    
    

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for the view model id although the setter keeps nothing, so callers see the
        // variable as accepted.
        if (BR.searchTicketViewModel == variableId) {
            setViewModel((SearchTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * With no expressions to evaluate, a rebind only clears the flags.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
