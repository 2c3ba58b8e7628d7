/*
 * Binds the liked-notifications screen: the constructor maps a three-slot array into the root
 * layout, a content frame and the recycle layout, then marks the binding dirty. No fields are
 * observed, setNtcLikedViewModel stores nothing, and executeBindings only resets the dirty flags,
 * so setVariable with the ntcLikedViewModel id returns true without changing any view.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.viewmodel.NtcLikedViewModel;

public class NtcLikedBinding extends NtcLikedBindingBase  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Only the recycle layout is found by id, at slot 2; slots 0 and 1 are located by
        // mapBindings without an id entry.
        VIEWS_WITH_IDS.put(R.id.recycle_layout, 2);
    }
    // views
    private final LinearLayout rootLayout;
    
    private long dirtyFlags = -1L;

    public NtcLikedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private NtcLikedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The recycle layout is passed as a plain View, and the 0 reserves no observed-field
        // slots.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (View) bindings[2]
            );
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.contentFrame.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 is the only flag written; hasPendingBindings stays true until
                // executeBindings zeroes it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the ntcLikedViewModel id is claimed; other ids return false.
        if (BR.ntcLikedViewModel == variableId) {
            setNtcLikedViewModel((NtcLikedViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setNtcLikedViewModel(@Nullable NtcLikedViewModel NtcLikedViewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
