/*
 * Concrete binding for a pay layout whose only mapped view is a RelativeLayout root. It accepts a
 * view-model variable but binds no expressions, so a rebind pass only clears the dirty flags.
 */
package com.renrilio.goskibase.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.BR;
import com.renrilio.goskibase.viewmodel.PayBaseViewModel;

public class PayBaseBindingImpl extends PayBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mContainer;

    // control flags
    private long mDirtyFlags = -1L;
    /**
     * Maps a single view (index 0, the root) with no included layouts and no id lookups, then
     * hands the array to the private constructor.
     */
    public PayBaseBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PayBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots are reserved because nothing is registered for change
        // notifications here.
        super(bindingComponent, root, 0
            );
        this.mContainer = (RelativeLayout) bindings[0];
        this.mContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the single invalidate-all bit; the flags remain non-zero, and
            // hasPendingBindings true, until executeBindings resets them.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the payViewModel variable id is recognised; any other id returns false so the
        // caller knows the variable was not taken here.
        if (BR.payViewModel == variableId) {
            setViewModel((PayBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PayBaseViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, the pass only resets the flags under the same lock
            // the other flag accessors use.
            mDirtyFlags = 0;
        }
    }
}
