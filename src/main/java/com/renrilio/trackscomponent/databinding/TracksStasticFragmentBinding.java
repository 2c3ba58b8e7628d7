/*
 * Data-binding class for a statistics fragment layout. It maps two view slots, keeps one frame
 * layout and hands the other view to the base class. The view-model setter stores nothing and no
 * fields are observed, so a rebind only clears the dirty bits and touches no views.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.TracksStasticFragmentViewModel;

public class TracksStasticFragmentBinding extends TracksStatisticalFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 1 is the view with id recycle_layout; slot 0 is stored as the recycleLayout field.
        viewsWithIds.put(R.id.recycle_layout, 1);
    }

    private long dirtyFlags;
    private final FrameLayout recycleLayout;

    public TracksStasticFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private TracksStasticFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables can be registered, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0, (View) bindings[1]);
        this.dirtyFlags = -1;
        this.recycleLayout = (FrameLayout) bindings[0];
        this.recycleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit this class sets, and executeBindings clears it without reading
            // it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is rejected; for statisticViewModel it returns true even though
        // setViewModel keeps nothing.
        if (BR.statisticViewModel != variableId) {
            return false;
        }
        setViewModel((TracksStasticFragmentViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(TracksStasticFragmentViewModel viewModel2) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
