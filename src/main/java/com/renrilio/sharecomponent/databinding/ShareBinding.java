/*
 * Concrete binding for the share layout: a FrameLayout root plus a top view found by id and passed
 * up to ShareBindingBase. setVariable accepts only the shareViewModel id. The dirty-flag word only
 * records whether a pass is pending, and executeBindings clears it without touching any view.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.ShareViewModel;

public class ShareBinding extends ShareBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The top view is found by id in slot 1; the root FrameLayout takes slot 0 through its
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycle_layout, 1);
    }
    // views
    private final FrameLayout mRecycleLayout;

    // Methods
    public ShareBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the total slot count, one tagged root and one id-mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are reserved, so onFieldChange is never given a slot to handle and
        // returns false.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            );
        // The root is kept so its binding tag can be cleared once mapping has found it.
        this.mRecycleLayout = (FrameLayout) bindings[0];
        this.mRecycleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind as pending.
                mDirtyFlags = 0x2l;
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
        // Any other variable id returns false to signal that this layout does not declare it.
        if (BR.shareViewModel == variableId) {
            setViewModel((ShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ShareViewModel ViewModel) {
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock makes hasPendingBindings false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
