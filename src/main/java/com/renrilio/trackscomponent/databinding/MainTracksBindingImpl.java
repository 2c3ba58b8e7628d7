/*
 * Binds the main tracks layout, whose only mapped view is the root FrameLayout, which is handed to
 * the parent as its container. The binding watches no observable fields, so the dirty-flag cycle
 * is all it does: invalidateAll sets a flag and schedules a rebind, executeBindings clears the
 * flag, and hasPendingBindings reports whether that pass is still owed.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.viewmodel.MainTracksViewModel;

/**
 * The layout has no bound expressions. Bit 0x2 is only a full-invalidation marker.
 */
public class MainTracksBindingImpl extends MainTracksBinding {

    /**
     * Both tables are null because the layout has no included layouts and no views that are mapped
     * by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // values
    // 统计，脏变量
    private long mDirtyFlags = -1L;
    public MainTracksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the root view is mapped, so the array has one slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MainTracksBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared, so no observable is ever registered for onFieldChange to
        // handle.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
        );
        // The container's tag is cleared, and setRootTag then tags the root with this binding so
        // the root view can be traced back to it.
        this.container.setTag(null);
        setRootTag(root);
        // 运行时绑定所有值
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MainTracksViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(@Nullable MainTracksViewModel viewModel) {
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Any nonzero value works here, because hasPendingBindings only compares against zero
            // and executeBindings reads no bits.
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Nothing to bind. Clearing the flags is what lets hasPendingBindings report false
        // afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
