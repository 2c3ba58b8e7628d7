/*
 * Binds the found-friends layout, a FrameLayout root around the recycle layout, and performs no
 * data-driven view updates. The view model setter, reached through setVariable for
 * BR.foundFriendsViewModel, keeps nothing. Passes scheduled by invalidateAll therefore have
 * nothing to write, and executeBindings only resets dirtyFlags. The flags matter only for
 * hasPendingBindings, which reports true from construction until that first pass runs.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.viewmodel.FoundFriendsViewModel;

/**
 * Binds a FrameLayout root and one view mapped by id; the view model is accepted but never read.
 */
public class FoundFriendsFragmentBinding extends FoundFriendsBindingBase  {

    /**
     * Null since no binding layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Slot 1 holds the recycle layout, which is passed up as contentView; slot 0 is the root.
        VIEW_IDS.put(R.id.recycle_layout, 1);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * All bits are set at first so a binding counts as pending until the flags are reset.
     */
    private long dirtyFlags = -1;

    public FoundFriendsFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 must cover slots 0 and 1, or the casts below would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private FoundFriendsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, so onFieldChange is never routed to a view model.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the same lock that invalidateAll and executeBindings use.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false without touching the binding.
        if (BR.foundFriendsViewModel == variableId) {
            setFoundFriendsViewModel((FoundFriendsViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFoundFriendsViewModel(@Nullable FoundFriendsViewModel viewModel) {
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 marks everything dirty and replaces any other pending bits.
                dirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("IfCanBeSwitch")
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; there is no view to update.
            this.dirtyFlags = 0;
        }
    }
}
