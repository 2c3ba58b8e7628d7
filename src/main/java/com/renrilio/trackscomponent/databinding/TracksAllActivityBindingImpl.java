/*
 * Turns the activity list layout into a binding with nothing to evaluate. The constructor maps
 * three slots and passes the root frame as emptyContainer, with the two id-mapped views, to the
 * base. It then links the root to this binding and invalidates. After that the only live state is
 * the dirty word, which invalidateAll sets and executeBindings clears.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.component.basiclib.widget.listrefresh.RecyclerRefreshLayout;
import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.TracksActivityListViewModel;

/**
 * List binding with no expressions: no observable fields and a view model that is never stored or
 * read.
 */
public class TracksAllActivityBindingImpl extends TracksAllActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these two views get fields; slot 0 is the root container.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.common_recyclerview, 2);
    }
    /**
     * Starts with every bit set so bindings are pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public TracksAllActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root frame at 0, the refresh layout at 1 and the list at 2, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TracksAllActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (FrameLayout) bindings[0]
            , (RecyclerRefreshLayout) bindings[1]
            );
        // emptyContainer is the root view itself (slot 0), so this clears the root's plain tag
        // before setRootTag links the root to this binding.
        this.emptyContainer.setTag(null);
        setRootTag(root);
        // Sets bit 2 and requests the first bind, which only clears the flags.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since both -1 and 2 are
            // nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit used marks a full rebind, which executeBindings simply clears.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Responds to the listViewModel variable id, not viewModel.
        if (BR.listViewModel == variableId) {
            setViewModel((TracksActivityListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel(@Nullable TracksActivityListViewModel ViewModel) {
    }
    @Override
    protected void executeBindings() {
        // Nothing is bound; clearing the flags is enough to stop hasPendingBindings from reporting
        // work.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
