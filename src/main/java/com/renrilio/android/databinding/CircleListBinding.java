/*
 * Binds a CircleViewModel to a screen with a list, an upload progress bar, a tab strip and a
 * pager. The only thing it wires is the title view's click, which goes to the model's
 * onTitleClick. setViewModel and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, then installs the listener, or clears
 * it when no model is set. The model is not observed, so only setViewModel or invalidateAll
 * refreshes the listener.
 */
package com.renrilio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.common.component.basiclib.widget.tablayout.SlidingTabLayout;
import com.renrilio.android.R;
import com.renrilio.android.viewmodel.CircleViewModel;
import com.renrilio.goskibase.widget.progress.UploadProgressBar;

public class CircleListBinding extends CircleFragmentBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Created lazily on the first bind with a non-null model and reused for later models.
     */
    private CircleFragmentClickListener clickListener;

    /**
     * Starts at -1, which keeps hasPendingBindings true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;
    private final CoordinatorLayout coordinatorLayout;

    static {
        // Slots 2 to 5 are located by view id. Slot 0, the root, and slot 1, which holds the
        // TextView, come from binding tags.
        sViewsWithIds.put(R.id.circle_list, 2);
        sViewsWithIds.put(R.id.upload_progress, 3);
        sViewsWithIds.put(R.id.shareHomeTab, 4);
        sViewsWithIds.put(R.id.shareViewPager, 5);
    }

    public CircleListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone makes executeBindings rebind, because it tests the two low bits
            // together.
            dirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Uses the same variable id 20 as CircleBinding, since both bind a CircleViewModel.
        if (20 == variableId) {
            setViewModel((CircleViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(com.renrilio.android.viewmodel.CircleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CircleViewModel viewModel = this.viewModel;

        CircleListBinding.CircleFragmentClickListener viewModelOnTitleClick = null;

        // Bit 0 marks a new model and bit 1 an invalidation, and either one rebinds the listener.
        // For example, 2 & 3 = 2.
        long dirtyFlagsAndCount = dirtyFlags & 0b11L;

        if (dirtyFlagsAndCount != 0 && viewModel != null) {
            viewModelOnTitleClick
                    = this.clickListener == null
                    ? this.clickListener = new CircleListBinding.CircleFragmentClickListener()
                    : this.clickListener;
            viewModelOnTitleClick
                    = viewModelOnTitleClick.bind(viewModel);
        }
        if ((dirtyFlagsAndCount) != 0) {

            // Passing null removes any earlier listener, so clearing the model stops title clicks
            // from reaching the old one.
            this.titleView.setOnClickListener(viewModelOnTitleClick);

        }
    }

    private CircleListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapped views go to the superclass constructor in its parameter order, not in slot
        // order: 2, 1, 4, 5, 3.
        super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        , (SlidingTabLayout) bindings[4]
        , (ViewPager) bindings[5]
        , (UploadProgressBar) bindings[3]
        );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Schedules the first bind.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations

    public static class CircleFragmentClickListener implements View.OnClickListener {
        private CircleViewModel value;

        public CircleFragmentClickListener bind(CircleViewModel value) {
            this.value = value;
            // Null for a null model tells executeBindings to install no listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Called only after bind has stored a non-null model.
            this.value.onTitleClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
