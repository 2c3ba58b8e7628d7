/*
 * Binding for a share list row that exposes the share flag image and the title and message texts.
 * setVariable accepts BR.shareItemViewModel, yet setViewModel keeps nothing and executeBindings
 * only resets the dirty flags, so this binding writes no row content.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.text.GsTextView;
import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.viewmodel.ShareVideoItemViewModel;

public class ShareItemBindingImpl extends ShareItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // All three child views are located by id at slots 1 to 3 of the 4-slot array; slot 0 is
        // the root RelativeLayout.
        sViewsWithIds.put(R.id.share_flag, 1);
        sViewsWithIds.put(R.id.share_title, 2);
        sViewsWithIds.put(R.id.share_msg, 3);
    }
    // views
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ShareItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShareItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The message view at slot 3 is passed before the title at slot 2; the superclass
        // parameter order decides which field each lands in.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (GsTextView) bindings[3]
            , (GsTextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        if (BR.shareItemViewModel == variableId) {
            setViewModel((ShareVideoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ShareVideoItemViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only one handled; any other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ShareVideoItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ShareVideoItemViewModel ViewModel, int fieldId) {
        // Only BR._all notifications set 0x1, which keeps hasPendingBindings true until the next
        // pass clears the flags.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing under the lock is all a pass does; it ends any pending state reported by
        // hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
