/*
 * Concrete binding for the person-search layout that only locates views. The four child views are
 * found by resource id, and the root LinearLayout sits at index 0. No expression reads the view
 * model, so a bind pass merely clears the dirty flags, although invalidateAll and
 * hasPendingBindings follow the usual cycle.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;

public class SelectPersonSearchBindingImpl extends SelectPersonSearchBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Indices 1 to 4 are assigned by resource id, and index 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.common_toolbar, 2);
        sViewsWithIds.put(R.id.search_layout, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public SelectPersonSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SelectPersonSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved, which matches onFieldChange returning false for
        // every slot.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.widget.FrameLayout) bindings[4]
                , (com.renrilio.goskibase.widget.searchview.CommonSearchLayout) bindings[3]
                , (android.view.View) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this binding sets; hasPendingBindings reports true until
            // executeBindings clears it.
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
        if (BR.selectPersonViewModel == variableId) {
            setViewModel((com.renrilio.mediacomponent.viewmodel.SelectPersonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Keeps no reference to the model and schedules no rebind; setVariable still returns true for
     * selectPersonViewModel.
     */
    @Override
    public void setViewModel(@Nullable com.renrilio.mediacomponent.viewmodel.SelectPersonViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass consists only of clearing the flags, so hasPendingBindings turns false after the
        // first pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
