/*
 * Binds a layout whose root is the video RecyclerView, handed to the FullScreenVideoBinding base
 * as videoList. Construction maps the root into one slot, clears its tag, marks the root and calls
 * invalidateAll, which sets bit 1 and requests a rebind. executeBindings then only zeroes the
 * flags. setVariable accepts only BR.fullScreenVideoViewModel and forwards it to an empty
 * setViewModel, so binding a model changes nothing on screen.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.viewmodel.FullScreenVideoViewModel;

/**
 * Binds a layout that holds only the video list; no view model value is read.
 */
public class FullScreenVideoBindingImpl extends FullScreenVideoBinding {

    /**
     * No included layouts and, below, no id-only views, so mapBindings fills just slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    public FullScreenVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot is enough: the root RecyclerView sits at index 0 and no other view has an id
        // entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FullScreenVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[0]
                );
        // Clears the layout tag that mapBindings used to locate the list.
        this.videoList.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 1 alone; no other bit is ever set
                // in this class.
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
        boolean variableSet = true;
        // Returns true for this id even though the model is dropped, so callers see it as
        // accepted; any other id gives false.
        if (BR.fullScreenVideoViewModel == variableId) {
            setViewModel((FullScreenVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FullScreenVideoViewModel ViewModel) {
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole binding pass; afterwards hasPendingBindings reports
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
