/*
 * Turns the voice list layout into a binding that only keeps its view model; no view is updated
 * from the model. The constructor maps three slots (root, toolbar, list), links the root to this
 * binding and invalidates. setViewModel stores the model, sets a dirty bit, notifies observers and
 * requests a rebind. executeBindings then just resets the dirty word.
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
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.SpeakerListViewModel;

/**
 * Voice list binding with no expressions: the view model is kept for the screen, the rows are
 * filled by the list's adapter.
 */
public class TracksActivitySpeakerListBindingImpl extends TracksActivitySpeakerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root container.
        sViewsWithIds.put(R.id.common_toolbar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    private final LinearLayout mboundView0;
    /**
     * Starts at -1 so the binding counts as pending before the constructor's invalidateAll
     * replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public TracksActivitySpeakerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0 plus the two ids mapped above at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TracksActivitySpeakerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // The root LinearLayout is kept here only so that its tag can be cleared.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Matches BR.viewModel only; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SpeakerListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel(@Nullable SpeakerListViewModel ViewModel) {
        // Stored without updateRegistration, so later changes inside the model trigger nothing
        // here.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 differs from invalidateAll's bit 2, but either one only makes
            // hasPendingBindings true until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flags completes the bind.
            mDirtyFlags = 0;
        }
    }
}
