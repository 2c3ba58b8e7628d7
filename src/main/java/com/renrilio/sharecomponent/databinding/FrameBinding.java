/*
 * Binds a layout whose only tracked view is a FrameLayout container, handed to
 * FrameContainerBinding. The constructor maps the root's tagged views once, clears the container
 * tag and ends with invalidateAll, which sets bit 0x2 and requests a rebind, so hasPendingBindings
 * reports true until executeBindings runs. Dirty-flag reads and writes are guarded by
 * synchronizing on the instance. setVariable accepts only the shareListViewModel id, and
 * executeBindings just clears the flags, so no view property is written.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.viewmodel.ShareListViewModel;

public class FrameBinding extends FrameContainerBinding {

    /**
     * With no included layouts and no id-only views, mapBindings finds views by tag alone; its
     * count of 1 matches the single bindings[0] entry read below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    public FrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[0]
                );
        // The tag marked the view for mapping; clearing it afterwards leaves the tag free for
        // other use.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a whole-object change (BR._all) sets bit 0x1; changes to single properties return false
     * and request no rebind.
     */
    private boolean onChangeViewModelFlag(ShareListViewModel ViewModelFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlag((ShareListViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.shareListViewModel == variableId) {
            setViewModel((ShareListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ShareListViewModel  ViewModel) {
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
