/*
 * Binds a layout with no bound expressions: the binding keeps the root and the container, observes
 * no fields, and its executeBindings only clears the dirty flags. setVariable accepts a
 * SpecialUserViewModel, but setViewModel keeps nothing.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.viewmodel.SpecialUserViewModel;

public class SpecialUserBindingImpl extends SpecialUserBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // recycle_layout is found by id and placed in slot 1, the slot that is passed to the base
        // class as recycleView.
        sViewsWithIds.put(R.id.recycle_layout, 1);
    }
    private final LinearLayout recycleLayout;
    private long mDirtyFlags = -1L;

    public SpecialUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SpecialUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0 , (android.view.View) bindings[1]
            );
        this.recycleLayout = (LinearLayout) bindings[0];
        this.recycleLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so hasPendingBindings reports true until the first executeBindings
        // runs.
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
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // BR.viewModel still counts as set (true) even though setViewModel stores nothing.
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel :
                setViewModel((SpecialUserViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    // The layout binds nothing from the view model.
    @Override
    public void setViewModel(SpecialUserViewModel ViewModel) {
    }

    @Override
    protected void executeBindings() {
        // There is nothing to draw, so clearing the flags is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
