/*
 * Maps a linear-layout root, top view, toolbar and frame container to their fields and binds no
 * expressions: executeBindings only clears the dirty flags, and setModel discards its argument.
 * The dirty-flag methods still follow the usual cycle, so hasPendingBindings reports true after
 * construction or invalidateAll until the next executeBindings.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;

public class ShareRecommendTechBindingImpl extends ShareRecommendTechBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three ids fill slots 1 to 3 of the mapBindings array, matching the order of the super
        // constructor call; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.common_toolbar, 2);
        sViewsWithIds.put(R.id.flContainer, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1L so a binding is pending from creation; invalidateAll narrows it to 0x2, and
     * any non-zero value counts as pending.
     */
    private long mDirtyFlags = -1L;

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for the model id even though setModel keeps nothing, so callers see the
        // variable as accepted.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.renrilio.sharecomponent.viewmodel.ShareRecommendTechViewModel) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public ShareRecommendTechBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShareRecommendTechBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[2]
            , (FrameLayout) bindings[3]
            , (View) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setModel(@Nullable com.renrilio.sharecomponent.viewmodel.ShareRecommendTechViewModel Model) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (local field count 0), so no slot can reach here and the
        // result is always false.
        switch (localFieldId) {
        }
        return false;
    }
}
