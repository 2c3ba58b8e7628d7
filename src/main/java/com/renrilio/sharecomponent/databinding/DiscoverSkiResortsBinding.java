/*
 * Concrete binding for the discover layout. The public constructor maps the inflated view tree
 * into an array through mapBindings, and the private one casts its slots into the base class's
 * view fields, then calls invalidateAll to schedule a first pass. No expression is bound, so
 * executeBindings only clears the dirty flags. With a local field count of zero, nothing is
 * observed for changes.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;

public class DiscoverSkiResortsBinding extends DiscoverSkiResortsBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to array slots: top view to 1, toolbar to 2 and container to 3. Slot 0 holds
     * the root LinearLayout, which is why the array size passed to mapBindings is 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.common_toolbar, 2);
        sViewsWithIds.put(R.id.container, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public DiscoverSkiResortsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DiscoverSkiResortsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once mapping is done, and setRootTag then attaches this binding to
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 1 alone marks a full rebind as pending, and hasPendingBindings stays
                // true until executeBindings clears the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the resortsViewModel id is accepted; any other id returns false, so the caller can
        // tell the variable does not belong to this layout.
        if (BR.resortsViewModel == variableId) {
            setViewModel((com.renrilio.sharecomponent.viewmodel.DiscoverSkiResortsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.renrilio.sharecomponent.viewmodel.DiscoverSkiResortsViewModel ViewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resortsViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
