/*
 * Binds a SelectGroupViewModel to a layout with a toolbar, search layout, content frame and title,
 * so that a tap on the title text calls the model's checkLogin. The constructor maps six views,
 * passes the toolbar, content frame, search layout, title and top view to the superclass, and
 * keeps the root. setViewModel and invalidateAll raise dirty bits and request a rebind.
 * executeBindings then attaches one reused SelectGroupClickListener to the title, or null when
 * there is no model. The model is not registered as an observable, so only assigning a new model
 * or invalidating causes a rebind.
 */
package com.renrilio.mediacomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.viewmodel.SelectGroupViewModel;

public class SelectGroupBinding extends AbstractSelectGroupSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 2 to 5. Slot 0 is the root and slot 1 the title text, as the
        // private constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.common_toolbar, 3);
        sViewsWithIds.put(R.id.search_layout, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
    }
    
    private final LinearLayout mRootLayout;

    /**
     * Built on the first bind that has a model and kept afterwards; only its model reference
     * changes.
     */
    private SelectGroupClickListener mCallback;

    // Bit 1: view model changed; bit 2: full rebind requested
    private long mDirtyFlags = -1L;

    public SelectGroupBinding(DataBindingComponent bindingComponent, View root) {
        // Size 6 covers the highest slot, 5, that the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        // Mask 3 in executeBindings includes bit 2, so this alone reattaches the title listener.
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean variableSet = true;
        // Any other id returns false; an obj of another type throws ClassCastException.
        if (BR.selectGroupViewModel == variableId) {
            this.setViewModel((SelectGroupViewModel) obj);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(SelectGroupViewModel viewModel) {
        // With zero local fields and no updateRegistration, changes inside the model do not
        // trigger a rebind; only a new assignment does.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.selectGroupViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SelectGroupViewModel viewModel = this.viewModel;
        SelectGroupBinding.SelectGroupClickListener clickListener = null;
        // For example, flags of 2 after invalidateAll give 2 & 3 = 2, so the listener is set even
        // if the model did not change.
        long viewModelDirty = dirtyFlags & 3L;
        // A null model leaves clickListener null, which removes the title's click handler below.
        if (viewModelDirty != 0L && viewModel != null) {
            SelectGroupBinding.SelectGroupClickListener callback = this.mCallback;
            if (callback == null) {
                callback = new SelectGroupBinding.SelectGroupClickListener();
                this.mCallback = callback;
            }
            clickListener = callback.bindModel(viewModel);
        }

        if (viewModelDirty != 0L) {
            this.titleText.setOnClickListener(clickListener);
        }

    }

    private SelectGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[3], (FrameLayout) bindings[5], (CommonSearchLayout) bindings[4], (TextView) bindings[1], (View) bindings[2]);
        // Removes the tag that mapBindings used to locate the title.
        this.titleText.setTag((Object) null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag((Object) null);
        this.setRootTag(root);
        // Starts with the full-rebind bit, so the first pass sets the title listener.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is nothing to handle.
        return false;
    }

    public static class SelectGroupClickListener implements View.OnClickListener{
        private SelectGroupViewModel viewModel;

        public SelectGroupBinding.SelectGroupClickListener bindModel(SelectGroupViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model, ready to pass straight to setOnClickListener.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            // Passes the clicked view to checkLogin on the model captured by the latest bindModel
            // call.
            this.viewModel.checkLogin(v);
        }
    }

}
