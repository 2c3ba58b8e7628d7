/*
 * Binding for a row whose only view is its root LinearLayout, with no data-driven content. It
 * accepts a CareGroupItemViewModel under BR.groupViewModel through setVariable, and reacts to a
 * whole-object change of observed field 0 by setting bit 0x1. executeBindings writes no views; it
 * only clears the dirty flags, which ends the pending state reported by hasPendingBindings.
 */
package com.renrilio.logincomponent.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.logincomponent.BR;

public class ShowMoreGroupBinding extends BaseItemBinding  {

    /**
     * No include or id tables, so mapBindings yields a single slot holding the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // Dirty flag
    private   long mDirtyFlags = -1L;
    public ShowMoreGroupBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 sizes the views array to one slot, the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ShowMoreGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed local field, which onFieldChange maps to the group model.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting dirty keeps hasPendingBindings true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.groupViewModel; a value of another type under that id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.groupViewModel == variableId) {
            setViewModel((com.renrilio.logincomponent.viewmodel.CareGroupItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.renrilio.logincomponent.viewmodel.CareGroupItemViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renrilio.logincomponent.viewmodel.CareGroupItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renrilio.logincomponent.viewmodel.CareGroupItemViewModel ViewModel, int fieldId) {
        // A BR._all change sets bit 0x1 and returns true; any other property id returns false.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing every pending bit under the lock is the whole binding pass, since there are no
        // bound views to write.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
