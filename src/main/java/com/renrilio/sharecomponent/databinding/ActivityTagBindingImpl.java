/*
 * Binds a FrameLayout root with one id-mapped view, recycle_layout, which is passed to the base
 * class; nothing is bound from data. The dirty flags exist only so a rebind shows as pending after
 * invalidateAll and as done after executeBindings. setVariable recognizes BR.activityTagViewModel
 * and hands it to setViewModel, which discards it.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.ActivityTagViewModel;

/**
 * Binding for the tag layout with no bound values. It only captures the root and the
 * recycle_layout view.
 */
public class ActivityTagBindingImpl extends ActivityTagBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1;
    private final FrameLayout rootLayout;

    static {

        // recycle_layout takes slot 1 of the two-slot bindings array; slot 0 is the root
        // FrameLayout.
        VIEW_IDS.put(R.id.recycle_layout, 1);
    }

    public ActivityTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2
                , INCLUDES, VIEW_IDS));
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
            // 2 is the only flag value ever stored. Any nonzero value counts as pending.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than BR.activityTagViewModel leaves variableSet false.
        if (BR.activityTagViewModel == variableId) {
            setViewModel((ActivityTagViewModel) variable);
        } else variableSet = false;
        return variableSet;
    }

    /**
     * The view model is not stored, and no dirty bit is set.
     */
    @Override
    public void setViewModel(ActivityTagViewModel viewModel) {
    }

    @Override
    protected void executeBindings() {
        // No views are written here; the pass only clears the flags, so hasPendingBindings() reports nothing
        // pending afterwards.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private ActivityTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 matches the empty onFieldChange(); no observable slots exist.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared after mapping has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so a pending rebind exists from construction onward.
        invalidateAll();
    }

}
