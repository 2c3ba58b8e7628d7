/*
 * Keeps the submit view's click handler pointed at the current UserManagerViewModel. setViewModel
 * and invalidateAll set bits in mDirtyFlags under the lock and request a rebind. executeBindings
 * then takes the bits and, if either is set, installs a reusable listener that forwards clicks to
 * onCloseClick, or null when there is no model.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.UserManagerViewModel;

/**
 * Binds the user-manager layout; bit 0x1 is the view model and 0x2 full invalidation. No
 * observable fields are tracked (count 0).
 */
public class UserManagerBindingImpl extends UserManagerBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 2);
        sViewsWithIds.put(R.id.content, 3);
    }
    private final LinearLayout mboundView0;
    /**
     * Slot 1; its click calls onCloseClick on the view model.
     */
    private final TextView submit;
    // listeners
    private UserManagerBindingImpl.UserManagerClickListener mViewModelOnCloseClickAndroidViewViewOnClickListener;

    public UserManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: 0 and 1 are tagged bound views, 2 and 3 the toolbar and content container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are registered, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[2]
            , (FrameLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submit = (TextView) bindings[1];
        this.submit.setTag(null);
        // Tags the root with this binding after the views have been taken from the array and their
        // tags cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the next pass reinstalls the click listener.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable is not declared in this
        // layout.
        if (BR.userManagerViewModel == variableId) {
            setViewModel((UserManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(UserManagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks a new model; the next pass points the listener at it, or clears the
            // handler for null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userManagerViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing was registered, so no field callback can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserManagerViewModel viewModel = this.mViewModel;
        UserManagerBindingImpl.UserManagerClickListener viewModelOnCloseClickAndroidViewViewOnClickListener = null;

        // Both bits lead to the same work, because the only binding expression depends on the view
        // model alone.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // The reused listener is pointed at the current view model; a null view model
                    // yields a null listener and clears the click handler on submit.
                    viewModelOnCloseClickAndroidViewViewOnClickListener = (((mViewModelOnCloseClickAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseClickAndroidViewViewOnClickListener = new UserManagerBindingImpl.UserManagerClickListener()) : mViewModelOnCloseClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The submit view calls onCloseClick on the view model.
            this.submit.setOnClickListener(viewModelOnCloseClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class UserManagerClickListener implements View.OnClickListener{
        private UserManagerViewModel value;
        public UserManagerClickListener setValue(UserManagerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // executeBindings calls setValue only with a non-null model, so an installed listener
            // has a model here.
            this.value.onCloseClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
