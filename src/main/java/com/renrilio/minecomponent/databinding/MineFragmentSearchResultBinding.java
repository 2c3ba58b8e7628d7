/*
 * Binds the search-result fragment layout, which has no observable slots and no bound expressions.
 * It only collects the root and the view with id recycle_layout, hands that view to the base
 * binding, and keeps a dirty flag so hasPendingBindings reports correctly.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.viewmodel.SearchResultViewModel;

public class MineFragmentSearchResultBinding extends SearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycle_layout, 1);
    }

    public MineFragmentSearchResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots: index 0 is the root layout and index 1 is the recycle_layout view found by
        // id.
        this(bindingComponent, view, mapBindings(
                bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private MineFragmentSearchResultBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observable slots, so nothing is registered, and onFieldChange returns false for any
        // call.
        super(bindingComponent, view, 0, (View) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks a full rebind; executeBindings writes no views, so the flag only
            // affects hasPendingBindings until the next pass clears it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for the search-result view model id; any other id returns false.
        if (BR.searchResultViewModel == variableId) {
            setViewModel((SearchResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchResultViewModel viewModel) {

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags, so hasPendingBindings turns false after a pass.
            this.mDirtyFlags = 0L;
        }
    }
}
