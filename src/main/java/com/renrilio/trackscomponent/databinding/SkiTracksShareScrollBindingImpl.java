/*
 * Maps the views of a layout holding a ViewPager and a SmartTabLayout without binding any data. No
 * observable slots are registered, setViewModel keeps no reference to its argument, and
 * executeBindings only clears mDirtyFlags. As a result, hasPendingBindings reports work only until
 * the first pass runs.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;

public class SkiTracksShareScrollBindingImpl extends SkiTracksShareScrollBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view pager and tab layout take slots 1 and 2; slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.share_fragment_viewpager, 1);
        sViewsWithIds.put(R.id.tablayout, 2);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Apart from the initial -1, which the constructor's invalidateAll overwrites, only 0x2 is
     * ever stored.
     */
    private long mDirtyFlags = -1L;

    public SkiTracksShareScrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SkiTracksShareScrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for the shareScrollViewModel id after handing the value to setViewModel;
        // any other id returns false.
        if (BR.shareScrollViewModel == variableId) {
            setViewModel((com.renrilio.trackscomponent.viewmodel.SkiTracksShareScrollViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.renrilio.trackscomponent.viewmodel.SkiTracksShareScrollViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, clearing the flags is the whole pass; it still takes the lock so
        // hasPendingBindings sees a consistent value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
