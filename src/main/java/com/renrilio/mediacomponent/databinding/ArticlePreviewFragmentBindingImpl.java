/*
 * Binds the article preview layout, which has no binding expressions. Construction maps the layout
 * into two slots, passes the recycle_layout view from slot 1 to the superclass, clears the root's
 * tag, and calls invalidateAll to raise dirty bit 0x2 and request a rebind. setVariable routes
 * only BR.articlePreviewViewModel to setViewModel, which drops the value. executeBindings
 * therefore only zeroes mDirtyFlags under the lock, so hasPendingBindings is true from
 * invalidateAll until the next pass runs.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;

/**
 * Binding for the article preview layout; it has no binding expressions, only an id-mapped view.
 */
public class ArticlePreviewFragmentBindingImpl extends ArticlePreviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // recycle_layout must stay at slot 1 to match the bindings[1] argument given to the
        // superclass.
        sViewsWithIds.put(R.id.recycle_layout, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRecycleLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ArticlePreviewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at index 0 and the recycle layout view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ArticlePreviewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never has anything to route.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            );
        // Slot 0 is the root, so this field holds the root FrameLayout; the view with id
        // recycle_layout goes to the superclass from slot 1.
        this.mRecycleLayout = (android.widget.FrameLayout) bindings[0];
        this.mRecycleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag; executeBindings reads it but applies nothing.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.articlePreviewViewModel == variableId) {
            setViewModel((com.renrilio.mediacomponent.viewmodel.ArticlePreviewViewModel) variable);
        }
        else {
            // Any other id leaves its value unused and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrilio.mediacomponent.viewmodel.ArticlePreviewViewModel ViewModel) {
        // no binding expression reads the view model
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (the count passed up is 0), so no field change can arrive
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass, which is what makes hasPendingBindings return
            // false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
