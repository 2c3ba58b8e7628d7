/*
 * Captures the root, toolbar, province list and side bar by slot and hands three of them to the
 * base class. Binding passes only clear the pending flag that invalidateAll sets.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.goskibase.widget.sortlistview.SideBar;
import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.viewmodel.SelectProvinceViewModel;

/**
 * Layout binding with no bound expressions: the view model is accepted but never stored or read.
 */
public class SelectProvinceBindingImpl extends SelectProvinceBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // -1 until the first bind
    private long dirtyFlags = -1L;
    /**
     * Held from slot 0; only the constructor touches it.
     */
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.province_list, 2);
        sViewsWithIds.put(R.id.media_sidebar, 3);
    }

    public SelectProvinceBindingImpl(DataBindingComponent component, View view) {
        // Four slots: the root at 0, then the three ids from the static block.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 is reported too, so the view stays pending until the first
            // executeBindings.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only dirty bit; executeBindings has nothing to write, so it just clears the
            // flags.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Returns true for BR.selectProvinceViewModel even though the model is dropped, so the
        // caller sees it as consumed.
        if (BR.selectProvinceViewModel == variableId) {
            setViewModel((SelectProvinceViewModel) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        // No views depend on data; clearing the flags is all that is needed to stop
        // hasPendingBindings reporting true.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * The base class takes the toolbar, side bar and list in an order that differs from the slot
     * numbers, so each cast matches its parameter rather than its slot.
     */
    private SelectProvinceBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // 0 local fields, so onFieldChange is never driven by a registration here.
        super(component, view, 0, (Toolbar) bindings[1], (SideBar) bindings[3], (RecyclerView) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's mapping tag.
        rootLayout.setTag(null);
        setRootTag(view);
        // Sets flag 2 and schedules the single pass that clears it.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object value, int index) {
        // Always reports no change, so nothing here ever requests a rebind.
        return false;
    }

    /**
     * Intentionally empty because the layout has no expressions that use the model.
     */
    @Override
    public void setViewModel(SelectProvinceViewModel viewModel) {
    }
}
