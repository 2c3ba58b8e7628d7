/*
 * Concrete binding for a layout whose root is a CycleViewPager. mapBindings fills a one-slot
 * array, and the private constructor passes slot 0 up to CycleViewPagerBinding. A single
 * dirty-flag word records whether a rebind is pending, and executeBindings writes no view values;
 * it only clears that word.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.basebean.ADInfo;
import com.renrilio.goskibase.widget.cycleviewplayer.CycleViewPager;
import com.renrilio.sharecomponent.BR;

public class BannerBinding extends CycleViewPagerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view here is looked up by id, so there is no id-to-slot table; the pager is found as
        // the root, slot 0.
        sViewsWithIds = null;
    }

    // Methods
    public BannerBinding(DataBindingComponent bindingComponent, View root) {
        // The count 1 is the size of the array mapBindings returns; the private constructor reads
        // index 0 from it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CycleViewPager) bindings[0]
            );
        // The tag was only needed to find the view while mapping, so it is reset to null once the
        // reference is held.
        this.cycleViewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class sets, and it marks a full rebind as pending.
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
        // Any other variable id returns false, so the caller can tell that the variable does not
        // belong to this layout.
        if (BR.adInfo == variableId) {
            setAdInfo((ADInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdInfo(ADInfo AdInfo) {
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll means hasPendingBindings reports false
            // after this pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
