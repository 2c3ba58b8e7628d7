/*
 * Binds a photo item layout whose only bound view is its root LinearLayout. It registers no
 * observables and writes no view, so its binding work is limited to setting and clearing its dirty
 * flag. The constructor maps the one view, clears its tag, marks the root and calls invalidateAll
 * to schedule the first pass.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.viewmodel.PhotoViewModel;

public class PhotoItemBinding extends PhotoBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    // variables
    @Override
    public void setViewModel(@Nullable PhotoViewModel viewModel) {
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true before invalidateAll
     * narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1;

    public PhotoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks the library for exactly one bound view, slot 0, which is the root; the null include
        // and id tables mean no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PhotoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the number of observable local fields, so onFieldChange has nothing to
        // dispatch and always returns false.
        super(bindingComponent, root, 0
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized (this) {
            // 0x2 is the only bit this binding uses; executeBindings clears it without touching a
            // view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id returns false, which tells the caller that the
        // variable was not applied.
        if (BR.model == variableId) {
            setViewModel((PhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
}
