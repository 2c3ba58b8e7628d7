/*
 * Shows a CircleViewModel's title on the toolbar of a screen made of a toolbar, a search layout
 * and a content frame. The constructor maps the view tree into an indexed array, hands three of
 * its views to the superclass, and marks everything dirty so the first pass sets the title.
 * setVariable or setViewModel then set bit 0x1 and request a rebind, and executeBindings takes and
 * clears the dirty bits under the lock before writing the title. No observable field is
 * registered, so a title change inside the view model reaches the toolbar only after another
 * setViewModel or invalidateAll.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.CircleViewModel;

public class CircleDetailBinding extends CircleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The search layout takes slot 2 and the content frame slot 3 of the bindings array; slot
        // 0 is the root and slot 1 the toolbar.
        sViewsWithIds.put(R.id.search_layout, 2);
        sViewsWithIds.put(R.id.content, 3);
    }

    private final LinearLayout rootLayout;

    // dirty flag bits: 0x1 view model, 0x2 invalidate all
    private long mDirtyFlags = -1L;
    public CircleDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots hold the root, toolbar, search layout and content frame.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CircleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable ids, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (FrameLayout) bindings[3]
            , (CommonSearchLayout) bindings[2]
            );
        this.toolbar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to set the title, to null if no view model has been
        // given yet.
        invalidateAll();
    }

    // Invalidate data binding
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Has pending data binding updates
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
        if (BR.circleViewModel == variableId) {
            setViewModel((CircleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CircleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.circleViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        CircleViewModel viewModel = mViewModel;
        // The mask 0x3 covers the view model bit and the invalidate-all bit; for example, right
        // after construction the flags are 0x2, so 0x2 & 0x3 is nonzero and the title is written.
        long dirtyViewModel = dirtyFlags & 0x3L;
        if (dirtyViewModel != 0 && viewModel != null) {
            viewModelTitle = viewModel.getTitle();
        }
        if (dirtyViewModel != 0) {
            this.toolbar.setTitle(viewModelTitle);
        }
    }
}
