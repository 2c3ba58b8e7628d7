/*
 * Binds a group member fragment layout whose only mapped view is its root FrameLayout, and watches
 * no observables. The model passed to setViewModel is not stored, so the dirty-flag cycle only
 * tracks whether the scheduled pass has run: invalidateAll sets a flag and requests a rebind, and
 * executeBindings clears it.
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
import com.renrilio.trackscomponent.viewmodel.ShowGroupMemberViewModel;

/**
 * Same shape as MainTracksBindingImpl: a single root container, no observables, and a model that is
 * ignored.
 */
public class ShowGroupMemberFragmentBindingImpl extends ShowGroupMemberFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Slot 0 of the bindings array, the layout's root.
     */
    @NonNull
    private final FrameLayout container;
    // values
    // 统计，脏变量
    private long mDirtyFlags = -1L;
    public ShowGroupMemberFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough, because only the root is mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ShowGroupMemberFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared, so onFieldChange never receives a slot to handle.
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then replaces it with this binding.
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
        // Only BR.groupMemberViewModel is accepted; other ids return false.
        if (BR.groupMemberViewModel == variableId) {
            setViewModel((ShowGroupMemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(@Nullable ShowGroupMemberViewModel viewModel) {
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
            // Any nonzero value marks a pass as owed; no code reads which bit is set.
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Only clears the flags, so hasPendingBindings returns false after the first pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
