/*
 * Binds a layout whose only mapped view is a root LinearLayout to a FeedItemViewModel. One
 * dirty-flag word tracks pending work: invalidateAll sets bit 0x2 and schedules a rebind, an
 * adInfo change on the observed view model sets bit 0x1, and executeBindings zeroes it.
 * hasPendingBindings just reports whether any bit is set.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.viewmodel.FeedItemViewModel;

public class ItemBindingImpl extends BaseBinding {

 /**
  * Both are null because the layout includes no other layouts and no child view is looked up by
  * id.
  */
 private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
 private final LinearLayout root;

    // dirty flag
 private  long mDirtyFlags = -1L;

    public ItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With no ids to map, mapBindings fills a one-slot array whose slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                );
        this.root = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done, then stores this binding on the root
        // so DataBindingUtil.getBinding can find it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial -1 becomes 2 and any pending 0x1 bit is
                // dropped until the next change.
                mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id leaves the binding untouched and returns
        // false. A value of another type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((FeedItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(FeedItemViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field 0 is the observed view model; every other id reports no change.
            return onChangeViewModel((FeedItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FeedItemViewModel ViewModel, int fieldId) {
        // Returning true tells ViewDataBinding the change matters so it can request a rebind;
        // other field ids are ignored.
        if (fieldId == BR.adInfo) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
