/*
 * Concrete binding for the activity list layout. It locates the root LinearLayout and five child
 * views by id, hands them to the base class fields, and keeps only dirty-flag bookkeeping. No
 * observable fields are registered: the count passed up is 0 and onFieldChange always returns
 * false. executeBindings only clears the flags, so after the first pass hasPendingBindings reports
 * false.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.component.basiclib.widget.tablayout.SlidingTabLayout;
import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.TracksActivityListViewModel;

public class TracksActivityListBindingImpl extends TracksActivityListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its index in the bindings array; index 0 is kept for the root container,
        // so mapBindings is asked for 6 slots.
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.common_toolbar, 2);
        sViewsWithIds.put(R.id.result_layout, 3);
        sViewsWithIds.put(R.id.shareHomeTab, 4);
        sViewsWithIds.put(R.id.tag_pager, 5);
    }

    @NonNull
    private final LinearLayout container;

    // values
    // 统计，脏变量
    private long mDirtyFlags = -1L;
    public TracksActivityListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TracksActivityListBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow parameter order, not array order: for example, bindings[2]
        // (common_toolbar) becomes toolbar, and bindings[1] (top_view) is passed last as topView.
        super(bindingComponent, root, 0, (Toolbar) bindings[2],
                (LinearLayout) bindings[3],
                (SlidingTabLayout) bindings[4],
                (ViewPager) bindings[5],
                (View) bindings[1]
        );

        container = (LinearLayout) bindings[0];
        container.setTag(null);
        setRootTag(root);

        invalidateAll();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((TracksActivityListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TracksActivityListViewModel viewModel) {
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }

    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 0x2 only makes the flags non-zero so the rebind requested next has pending work; no
            // code here tests which bit is set.
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
