/*
 * Data binding for a layout whose root FrameLayout holds one view with the recycle_layout id,
 * which the superclass receives from slot 1. The collectionViewModel variable is accepted by
 * setVariable but setViewModel drops it, so the only state is the dirty flags: they start with
 * every bit set, invalidateAll sets 0x2 and requests a rebind, and executeBindings clears them.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;

/**
 * Binding for a layout with one id-mapped view at index 1; it has no expressions, so the view
 * model is accepted but never read.
 */
public class UserCollectionFragmentBinding extends UserCollectionBinding {

    /**
     * No included layouts, so mapBindings takes views only from the tagged root and the id map.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The value is the slot in the bindings array that mapBindings fills; the superclass takes
        // that slot as its View.
        sViewsWithIds.put(R.id.recycle_layout, 1);
    }
    // views
    private final android.widget.FrameLayout recycleLayout;

    public UserCollectionFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 for the tagged root FrameLayout, index 1 for the view with the id
        // recycle_layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UserCollectionFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            );
        // The field named recycleLayout holds slot 0, the root, while the view that carries the
        // recycle_layout id goes to the superclass from slot 1.
        this.recycleLayout = (android.widget.FrameLayout) bindings[0];
        this.recycleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the "null" flag is set; flag 0x1 stays clear because setViewModel never
                // raises it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading the flags under the same lock that invalidateAll and executeBindings write
            // them under keeps this answer consistent across threads.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id, including ones this layout does not declare, makes setVariable return
        // false and leaves the binding untouched.
        if (BR.collectionViewModel == variableId) {
            setViewModel((com.renrilio.sharecomponent.viewmodel.UserCollectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Left empty, so the model passed in is dropped and no rebind happens; setVariable still
     * returns true for it.
     */
    @Override
    public void setViewModel(com.renrilio.sharecomponent.viewmodel.UserCollectionViewModel ViewModel) {
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so this only clears the flags so that hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is never a field change to handle.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): collectionViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
