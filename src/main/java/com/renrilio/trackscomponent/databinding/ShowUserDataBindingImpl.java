/*
 * Binds the smart devices layout, whose only mapped view is its root LinearLayout, and registers
 * no observables. setVariable accepts BR.smartDevicesViewModel, but setViewModel stores nothing.
 * invalidateAll and executeBindings therefore only set and clear dirtyFlags, which drives
 * hasPendingBindings.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.viewmodel.SmartDevicesViewModel;

/**
 * Binding for the smart devices layout. It has no expressions, so the only dirty bit is bit 1, the
 * rebind request.
 */
public class ShowUserDataBindingImpl extends BaseTracksBinding {

    /**
     * Both tables are null: the layout has no included layouts and no views mapped by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsMap = null;

    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public ShowUserDataBindingImpl(DataBindingComponent component, View view) {
        // A single slot holds the root view, and no id map is needed.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, includes, viewIdsMap));
    }

    private ShowUserDataBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Zero observed fields, so onFieldChange never has a field to handle.
        super(component, view, 0
        );
        // The all-ones value is overwritten a few statements later by invalidateAll, which sets it
        // to 2.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (2) marks a pending rebind; executeBindings only clears it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // The variable is accepted so layouts can set it, even though setViewModel stores nothing.
        if (BR.smartDevicesViewModel == variableId) {
            // A value of any other type fails at this cast, even though the value is then ignored.
            setViewModel((SmartDevicesViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SmartDevicesViewModel viewModel) {
        // Nothing in this layout is bound to the view model.
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to 0 makes hasPendingBindings return false until the next invalidateAll.
            dirtyFlags = 0;
        }
    }
}
