/*
 * Binds a special-detail layout whose root is a LinearLayout holding a top view, a toolbar and a
 * container. The constructors map four views, hand the three children to the superclass with zero
 * observable fields, and end with invalidateAll. The layout has no binding expression, so
 * setViewModel keeps nothing and onFieldChange never reports a change. executeBindings just clears
 * mDirtyFlags, which hasPendingBindings reads under the same lock.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.SpecialDetailViewModel;

/**
 * Binds the special-detail layout under a LinearLayout root. The view model is accepted, but no
 * view reads it.
 */
public class SpecialUserListBinding extends SpecialDetailBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // All three child views are found by id: 1 is the top view, 2 the toolbar and 3 the
        // container.
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.common_toolbar, 2);
        sViewsWithIds.put(R.id.container, 3);
    }
    // views
    private final LinearLayout mRootLayout;

    // Methods
    public SpecialUserListBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the total view count: the root at slot 0 plus the three id-mapped children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SpecialUserListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing in this layout observes the model.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[2]
            , (FrameLayout) bindings[3]
            , (View) bindings[1]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        // The root is stored only so its tag can be cleared; no later method reads mRootLayout.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * This assigns rather than ORs, which loses nothing here because there is no other flag to
     * keep.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag; executeBindings just clears it, so a rebind changes no
                // view.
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
        // Returns true for specialDetailViewModel even though the value is not stored.
        if (BR.specialDetailViewModel == variableId) {
            setViewModel((SpecialDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The body is empty: the argument, null or not, is ignored, so no view ever shows model data.
     */
    @Override
    public void setViewModel(SpecialDetailViewModel ViewModel) {
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock pairs with the write in invalidateAll, so hasPendingBindings
        // turns false once this pass has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
