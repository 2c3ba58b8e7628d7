/*
 * Connects the country-selection layout to SelectCountryBinding by finding the toolbar and the
 * list by view id and passing them to the base. It watches no observable fields, and
 * executeBindings only clears the pending flag, so no view state is derived from a variable.
 */
package com.renrilio.logincomponent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.logincomponent.BR;
import com.renrilio.logincomponent.R;
import com.renrilio.logincomponent.viewmodel.SelectCountryViewModel;

public class SelectCountryBindingImpl extends SelectCountryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.country_list, 2);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public SelectCountryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 from its binding tag, and the toolbar and list at 1 and 2
        // through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SelectCountryBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // No observable slots are reserved, so onFieldChange has nothing to match and always
        // returns false.
        super(bindingComponent, root, 0
                , (Toolbar) bindings[1]
                , (RecyclerView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Reports true for selectCountryViewModel and hands the value to setViewModel, which
        // stores nothing.
        if (BR.selectCountryViewModel == variableId) {
            setViewModel((SelectCountryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SelectCountryViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, which turns hasPendingBindings false after the first pass; no
        // view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
