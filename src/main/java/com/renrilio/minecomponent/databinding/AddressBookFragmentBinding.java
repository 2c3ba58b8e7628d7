/*
 * Connects the address-book layout to the data-binding runtime. The public constructor resolves
 * the views into a three-slot array, and the private one hands the list area and search layout to
 * the base class and then queues a first pass with invalidateAll. Flags live in mDirtyFlags under
 * the object's lock: hasPendingBindings reports them and executeBindings clears them. A view model
 * reaches setViewModel through setVariable, but setViewModel keeps nothing, so later passes change
 * no view.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.viewmodel.AddressBookViewModel;

/**
 * Binding for the address-book screen. It binds the list container and search layout and has no
 * data-driven views.
 */
public class AddressBookFragmentBinding extends AddressBookBaseBinding  {

    /**
     * Null because the layout includes no other binding layouts; mapBindings receives it
     * unchanged.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViews;
    static {
        // Maps the untagged ids to indices 1 and 2; index 0 is the root, 3 slots in all.
        sViews = new SparseIntArray();
        sViews.put(R.id.recycle_layout, 1);
        sViews.put(R.id.search_layout, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, all bits set, so the binding reads as pending until the first executeBindings;
     * the constructor's invalidateAll replaces it with 0x2 right away.
     */
    private long mDirtyFlags = -1L;

    public AddressBookFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3
                , includes, sViews));
    }
    private AddressBookFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange never receives a notification.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (CommonSearchLayout) bindings[2]
        );
        // Slot 0 always holds the root LinearLayout; its tag is cleared here, and setRootTag then
        // records this binding on the root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a flag set from another thread
        // is seen.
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
            // 0x2 is the full-rebind bit; executeBindings only clears it.
            mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.addressBookViewModel and returns false for other ids.
        if (BR.addressBookViewModel == variableId) {
            setViewModel((AddressBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddressBookViewModel vm) {
    }

    @Override
    protected void executeBindings() {
        // With no data-driven views, a bind pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
