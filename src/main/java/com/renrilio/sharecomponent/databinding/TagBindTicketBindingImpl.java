/*
 * Maps a frame-layout root and its recycle_layout child to fields and binds no expressions:
 * executeBindings just clears the dirty flags and setModel ignores its argument.
 * hasPendingBindings is true from construction, since the flags start at -1L and invalidateAll
 * then sets 0x2, until the first executeBindings.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;

public class TagBindTicketBindingImpl extends TagBindTicketBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // recycle_layout goes to slot 1, passed to the base as recycleLayout; slot 0, the root, is
        // found without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycle_layout, 1);
    }
    // views
    @NonNull
    private final FrameLayout recycleLayout3;
    private long mDirtyFlags = -1L;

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
        boolean variableSet = true;
        // Accepts only the ticket model id and returns true for it, although setModel discards the
        // value; any other id returns false.
        if (BR.tagBindTicketViewModel == variableId) {
            setModel((com.renrilio.sharecomponent.viewmodel.TagBindTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public TagBindTicketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TagBindTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            );
        // The root is cast to FrameLayout, so the layout's root must be one.
        this.recycleLayout3 = (FrameLayout) bindings[0];
        this.recycleLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setModel(@Nullable com.renrilio.sharecomponent.viewmodel.TagBindTicketViewModel Model) {
    }

    /**
     * With a local field count of 0 nothing is observed, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
