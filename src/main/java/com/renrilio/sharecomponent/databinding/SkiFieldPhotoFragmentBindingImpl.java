/*
 * Implements the ski-field photo binding for a layout with no binding expressions. The public
 * constructor maps the two views under the root. The private constructor hands recycle_layout to
 * the superclass, keeps the root FrameLayout, then calls invalidateAll to set a flag and request a
 * rebind. Each later executeBindings only clears dirtyFlags, so hasPendingBindings turns false
 * after the first pass. A view model given through setVariable or setViewModel never reaches a
 * view.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;

/**
 * This layout has no binding expressions, so the view model is never stored and executeBindings
 * only clears the flags.
 */
public class SkiFieldPhotoFragmentBindingImpl extends SkiFieldPhotoFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // recycle_layout has index 1 and is looked up by id, then passed to the superclass as a
        // plain View.
        viewsWithIds.put(com.renrilio.sharecomponent.R.id.recycle_layout, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout recycleLayout4;

    // State
    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        // The lock guards dirtyFlags, which invalidateAll and executeBindings also change only
        // under this lock, so this read sees their latest write.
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
            // 0x2 is the only flag, and nothing reads it except hasPendingBindings.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered because the super call declares 0 local fields.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Starts as true and becomes false only for an unknown id, which tells the caller that the
        // variable belongs to some other binding.
        boolean __result = true;
        // The call returns true for a matching id even though setViewModel discards the value.
        if (BR.skiFieldPhotoViewModel == variableId) {
            setViewModel((com.renrilio.sharecomponent.viewmodel.SkiFieldPhotoViewModel) variable);
        }
        else {
            __result = false;
        }
        return __result;
    }

    /**
     * The body is empty and the argument is dropped, so passing null or any model has the same
     * effect: none.
     */
    @Override
    public void setViewModel(@Nullable com.renrilio.sharecomponent.viewmodel.SkiFieldPhotoViewModel ViewModel) {
    }

    @Override
    protected void executeBindings() {

        // Clearing the flags is the whole bind; without it hasPendingBindings would stay true
        // forever.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    public SkiFieldPhotoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views: the root FrameLayout at 0 and recycle_layout at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private SkiFieldPhotoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
        );
        this.recycleLayout4 = (FrameLayout) bindings[0];
        this.recycleLayout4.setTag(null);
        setRootTag(root);
        // This call comes last, so the first rebind is requested only after every view field has
        // been assigned.
        invalidateAll();
    }

}
