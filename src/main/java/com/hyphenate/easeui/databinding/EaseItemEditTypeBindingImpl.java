/*
 * Concrete binding that shows the model's observable type string in the TextView inside the root
 * FrameLayout. setTypeViewModel and observer callbacks through onFieldChange each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and rewrites the text. Bit 0 tracks the type field, bit 1 the model, and bit 2 a full
 * invalidation.
 */
package com.hyphenate.easeui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.hyphenate.easeui.BR;

public class EaseItemEditTypeBindingImpl extends EaseItemEditTypeBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public EaseItemEditTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EaseItemEditTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed slots: slot 0 for the model's type field and slot 1 for
        // the model itself, matching the ids in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 2 alone, which passes the 0x7 test in executeBindings, so the first
                // pass writes the text even before any model is set.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.typeViewModel == variableId) {
            setTypeViewModel((com.hyphenate.easeui.popupview.EditTypeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTypeViewModel(com.hyphenate.easeui.popupview.EditTypeItemViewModel TypeViewModel) {
        // Moves slot 1's observer to the new model so that its BR._all notifications reach
        // onChangeTypeViewModel.
        updateRegistration(1, TypeViewModel);
        this.mTypeViewModel = TypeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.typeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTypeViewModelType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTypeViewModel((com.hyphenate.easeui.popupview.EditTypeItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTypeViewModelType(androidx.databinding.ObservableField<java.lang.String> TypeViewModelType, int fieldId) {
        // Only a BR._all notification counts; any other property id returns false and marks
        // nothing dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTypeViewModel(com.hyphenate.easeui.popupview.EditTypeItemViewModel TypeViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared inside the lock so that bits set while binding wait for the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String typeViewModelTypeGet = null;
        com.hyphenate.easeui.popupview.EditTypeItemViewModel typeViewModel = mTypeViewModel;
        androidx.databinding.ObservableField<java.lang.String> typeViewModelType = null;

        // Every flag shares the 0x7 mask, so any change rereads the text. For example, a type
        // field change sets 0x1, and 0x1 & 0x7 = 1 lets the block run.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read typeViewModel.type
                    typeViewModelType = (typeViewModel != null) ? typeViewModel.type : null;

                    // Re-registered on each pass so that replacing the model also moves slot 0's
                    // observer to the new model's field.
                    updateRegistration(0, typeViewModelType);


                    if (typeViewModelType != null) {
                        typeViewModelTypeGet = typeViewModelType.get();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, typeViewModelTypeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): typeViewModel.type
        flag 1 (0x2L): typeViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
