/*
 * Binds a LinearLayout root holding a toolbar and a content FrameLayout, both found by id and
 * passed to the base class. It observes nothing and binds nothing: setVariable accepts
 * BR.allSpecialListViewModel, but setViewModel keeps no reference. The dirty flags only record
 * whether a rebind is pending after invalidateAll, and executeBindings clears them.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;

/**
 * Layout binding with no bound expressions. The toolbar and content views are exposed only through
 * the superclass fields.
 */
public class AllSpecialListBindingImpl extends AllSpecialListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar and content occupy slots 1 and 2 of the 3-slot bindings array. Slot 0 is the
        // root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.content, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 marks every bit until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only invalidation bit. No expression reads it.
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
        // The variable is accepted and forwarded, but setViewModel stores nothing.
        if (BR.allSpecialListViewModel == variableId) {
            setViewModel((com.renrilio.sharecomponent.viewmodel.AllSpecialListViewModel) variable);
        }
        else {
            // Unknown ids return false, which tells the caller that this binding does not own that
            // variable.
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind. The only work is clearing the flags so hasPendingBindings returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public AllSpecialListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The view tree is walked once at construction. Later code uses the array entries and
        // never looks the views up again.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AllSpecialListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable slots, so onFieldChange is never dispatched a field id.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (FrameLayout) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }
    /**
     * Accepts null and ignores its argument either way. No dirty bit is set, so the call never
     * schedules a rebind.
     */
    @Override
    public void setViewModel(@Nullable com.renrilio.sharecomponent.viewmodel.AllSpecialListViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no field ids are registered, so every call returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }
}
