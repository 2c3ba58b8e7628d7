/*
 * Binds a CircleTopPeopleViewModel to a click handler on the inner frame of a linear-layout root.
 * setModel stores the model, marks it dirty and asks for a rebind; executeBindings later snapshots
 * and clears the dirty bits under the object lock, then installs a cached TopPeopleClickListener
 * that forwards clicks to the model's onRefreshClick. No observable fields are watched, so only
 * setModel or invalidateAll trigger a new bind.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;

public class CircleTopPeopleBindingImpl extends CircleTopPeopleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the recycle_layout view is looked up by id, into slot 2; slots 0 and 1 (the root
        // and the frame) are found without it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycle_layout, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout recycleLayout2;
    // listeners
    private TopPeopleClickListener mOldClickListener;
    /**
     * Bit 0x1 means the model changed and 0x2 means everything is invalid; starting at -1L sets
     * all bits, so hasPendingBindings is true before the first bind.
     */
    private long mDirtyFlags = -1L;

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.circleTopPeopleViewModel == variableId) {
            setModel((com.renrilio.sharecomponent.viewmodel.CircleTopPeopleViewModel) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // localize variables for thread safety.
        com.renrilio.sharecomponent.viewmodel.CircleTopPeopleViewModel model = viewModel;
        TopPeopleClickListener clickListener = null;
        // Mask 0x3 covers both bits. With a null model clickListener stays null, so the frame's
        // click listener is cleared below rather than left pointing at an old model.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            // reuse the cached listener, bound to the current model
            clickListener = (((mOldClickListener == null) ? (mOldClickListener = new TopPeopleClickListener()) : mOldClickListener).setViewModel(model));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.recycleLayout2.setOnClickListener(clickListener);
        }
    }

    public CircleTopPeopleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Clearing each tag after the cast releases the tag mapBindings used to find the view;
     * invalidateAll at the end schedules the first bind.
     */
    private CircleTopPeopleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recycleLayout2 = (FrameLayout) bindings[1];
        this.recycleLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setModel(@Nullable com.renrilio.sharecomponent.viewmodel.CircleTopPeopleViewModel Model) {
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.circleTopPeopleViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    public static class TopPeopleClickListener implements android.view.View.OnClickListener{
        private com.renrilio.sharecomponent.viewmodel.CircleTopPeopleViewModel value;
        /**
         * Returns this for chaining, or null when value is null, so a null model yields no
         * listener.
         */
        public TopPeopleClickListener setViewModel(com.renrilio.sharecomponent.viewmodel.CircleTopPeopleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onRefreshClick(view); 
        }
    }
}
