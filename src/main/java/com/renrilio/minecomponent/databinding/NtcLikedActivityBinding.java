/*
 * Binds the liked-notices screen: a LinearLayout root with a toolbar and a content frame that the
 * base class holds. The public constructor maps the root and both id views into three slots, and
 * the private one casts them in order and queues a first pass. No observable is registered and
 * setNtcViewModel keeps nothing, so every pass only clears dirtyFlags. hasPendingBindings turns
 * false after the first pass.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.viewmodel.NtcViewModel;

/**
 * Binds a LinearLayout root holding a toolbar and a content frame, both mapped by id; nothing
 * binds to the view model.
 */
public class NtcLikedActivityBinding extends ToolbarBindingBase  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.common_toolbar, 1);
        // Slots 1 and 2 must match the casts in the private constructor: 1 is the Toolbar and 2 is
        // the FrameLayout.
        VIEW_IDS.put(R.id.content, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with all bits set so the binding counts as pending until the flags are reset.
     */
    private long dirtyFlags = -1;

    public NtcLikedActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 3 covers the root at slot 0 plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private NtcLikedActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (FrameLayout) bindings[2]
            );
        // Only the root's tag is cleared; the id-mapped views keep their own tags.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag records this binding on the root view.
        setRootTag(root);
        // Runs last so the views are in place before the first pass is requested.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the lock used by invalidateAll and executeBindings.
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
        // Accepts only BR.ntcViewModel; any other id returns false and changes nothing.
        if (BR.ntcViewModel == variableId) {
            setNtcViewModel((NtcViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores nothing and requests no rebind, since no expression reads the view model.
     */
    public void setNtcViewModel(@Nullable NtcViewModel viewModel) {
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "invalidate all" bit; assigning it drops any other pending bits.
                dirtyFlags = 0x2L;
        }
        // Schedules executeBindings; the flags stay 0x2 until that pass runs.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no property change ever marks this binding dirty.
        return false;
    }

    @Override
    @SuppressWarnings("IfCanBeSwitch")
    protected void executeBindings() {
        synchronized(this) {
            // No views are updated; this only resets the flags so hasPendingBindings returns
            // false.
            this.dirtyFlags = 0;
        }
    }
}
