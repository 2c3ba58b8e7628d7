/*
 * Wraps a layout with a LinearLayout root and one child found by id, and has no values to bind.
 * The constructor maps both views, clears the root's tag and calls invalidateAll, which sets the
 * dirty bit and requests a rebind. executeBindings later only clears that bit, so
 * hasPendingBindings reports true until the first pass has run.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.SkiActivityViewModel;

/**
 * Binding for the ski-activity layout. Its single mapped view is recycle_layout, and no fields are
 * observed.
 */
public class SkiActivitySubBindingImpl extends SkiActivitySubBinding  {

    /**
     * Null because this layout maps no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycle_layout, 1);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so a pending binding is reported even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public SkiActivitySubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and recycle_layout at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SkiActivitySubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots: no observable is ever registered, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            );
        // Slot 0 is the root LinearLayout; the plain tag it carried during mapping is cleared
        // here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only dirty bit this binding uses.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use, so it
            // sees their latest write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the skiActivityViewModel variable id is accepted. Any other id returns false.
        if (com.renrilio.sharecomponent.BR.skiActivityViewModel == variableId) {
            setViewModel((SkiActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SkiActivityViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, every change notification is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from the view model, so this only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
