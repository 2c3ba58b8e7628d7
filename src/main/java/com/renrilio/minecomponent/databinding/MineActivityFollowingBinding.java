/*
 * Binds the following-activity layout so the toolbar title follows the view model's observable
 * title field. setViewModel or a change to that field sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later snapshots the flags, re-subscribes to the current title field and
 * writes its value to the toolbar. Each read or write of the flags happens under the instance
 * lock.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.viewmodel.FollowingActivityViewModel;

public class MineActivityFollowingBinding extends FollowingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the content frame is found by id, at index 2; the other two of the three slots hold
        // the root layout (0) and the toolbar (1).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
    }

    /**
     * Value 1 marks the title field, 2 the view model and 4 a full rebind; -1 sets every bit, so
     * the first pass covers all three.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public MineActivityFollowingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private MineActivityFollowingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One observable slot, slot 0, which executeBindings uses for the title field.
        super(bindingComponent, view, 1, (Toolbar) bindings[1], (FrameLayout) bindings[2]);
        commonToolbar.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only a whole-value notification (BR._all) marks the title dirty; any other property id
     * returns false and triggers no rebind.
     */
    private boolean onChangeTitle(@NonNull ObservableField<String> title, int localFieldId) {
        if (localFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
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
            // Assigns rather than ORs, replacing pending bits with the full-rebind value 4, which
            // the mask of 7 in executeBindings still covers.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTitle((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.followingActivityViewModel == variableId) {
            setViewModel((FollowingActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FollowingActivityViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.followingActivityViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets changes that arrive while the views are
            // written set new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FollowingActivityViewModel viewModel = this.viewModel;
        String title = null;
        long dirtyMask = dirtyFlags & 7L;
        if (dirtyMask != 0L) {
            ObservableField<String> title1 = null;
            if (viewModel != null) {
                title1 = viewModel.title;
            }
            // Moves slot 0 to the current title field and drops the subscription to a previous
            // model's field; with a null view model the slot is left unregistered and the toolbar
            // title is set to null.
            updateRegistration(0, title1);
            if (title1 != null) {
                title = title1.get();
            }
        }
        if (dirtyMask != 0L) {
            this.commonToolbar.setTitle(title);
        }
    }
}
