/*
 * Binding for a layout whose root LinearLayout holds a toolbar and a content frame. The public
 * constructor gathers the three views into an array by the slots in sViewsWithIds, with slot 0
 * being the root. The private constructor hands the toolbar and frame to the base class. A single
 * dirty-flag word, guarded by this, records whether a rebind is pending.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.viewmodel.AddressBookViewModel;

/**
 * Layout binding with no bound expressions: the view model is accepted through setVariable but
 * ignored.
 */
public class AddressBookBindingImpl extends AddressBookBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // -1 until the first bind
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indexes cast in the private constructor: 1 for the toolbar,
        // 2 for the content frame.
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.content, 2);
    }

    public AddressBookBindingImpl(DataBindingComponent component, View view) {
        // 3 slots: the root plus the two views with ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only dirty bit; a rebind only clears it.
            dirtyFlags = 2L;
        }
        // Requested after the lock is released, as with the other writes of dirtyFlags.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Only the addressBookViewModel id is consumed; any other id returns false so the caller
        // knows it was not used.
        if (BR.addressBookViewModel == variableId) {
            setViewModel((AddressBookViewModel) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        // With no bound views, clearing the flags is the whole bind.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    private AddressBookBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // 0 local fields; the toolbar and content frame come from the ids in sViewsWithIds.
        super(component, view, 0, (Toolbar) bindings[1], (FrameLayout) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object value, int index) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public void setViewModel(AddressBookViewModel viewModel) {
    }
}
