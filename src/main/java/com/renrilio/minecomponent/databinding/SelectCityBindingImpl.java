/*
 * Maps the city picker's root, toolbar, list and side bar into fields and does nothing else at
 * bind time. No view reads data, so the dirty flags only track whether the one pending pass has
 * run.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.viewmodel.SelectCityViewModel;

/**
 * Root binding for the city picker layout. It binds no variables, and only maps the toolbar, list
 * and side bar views.
 */
public class SelectCityBindingImpl extends SelectCityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids are captured as fields without being data-bound. The values are their slots in
        // the bindings array of size 4.
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.city_list, 2);
        sViewsWithIds.put(R.id.media_sidebar, 3);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * -1 makes hasPendingBindings true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public SelectCityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root; slots 1 to 3 are the ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SelectCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (com.renrilio.goskibase.widget.sortlistview.SideBar) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag left from mapping.
        this.rootLayout.setTag((Object)null);
         setRootTag(root);
        // Replaces the -1 with 0x2 and schedules the one pass that clears it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for BR.cityViewModel even though setViewModel keeps nothing, so callers see
        // the variable as consumed.
        if (BR.cityViewModel == variableId) {
            setViewModel((SelectCityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SelectCityViewModel ViewModel) {
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is only a "rebind once" marker. executeBindings just clears it.
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No registrations are ever made, so there is nothing to mark dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the same lock as invalidateAll and hasPendingBindings keeps the three
            // consistent.
            this.dirtyFlags = 0;
        }
    }
}
