/*
 * Concrete binding for the photo-tag sidebar layout. It finds the SideBar and the anchor view by
 * resource id under a root RelativeLayout and binds no expressions. The dirty-flag cycle runs as
 * usual, but a pass only clears the flags.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;

public class ShowPhotoTagSideBarBindingImpl extends ShowPhotoTagSideBarBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // media_sidebar becomes index 2, which is passed as sideBar, and recycle_layout becomes
        // index 1, which is passed as anchorView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycle_layout, 1);
        sViewsWithIds.put(R.id.media_sidebar, 2);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public ShowPhotoTagSideBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 covers the root at index 0 plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ShowPhotoTagSideBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.renrilio.goskibase.widget.sortlistview.SideBar) bindings[2]
                , (android.view.View) bindings[1]
        );
        // Only the root's tag is cleared; the id-mapped children keep theirs.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the single bit used, and it stays set until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only showPhotoTagViewModel is accepted, and setViewModel then ignores the value.
        if (BR.showPhotoTagViewModel == variableId) {
            setViewModel((com.renrilio.mediacomponent.viewmodel.ShowPhotoTagViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrilio.mediacomponent.viewmodel.ShowPhotoTagViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears all pending bits without writing to any view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
