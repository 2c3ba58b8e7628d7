/*
 * Binds a CheckableTextViewModel to one CheckBox: the model's text field becomes the checkbox
 * label and its checked field becomes the checked state. Setters and change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings then reads and clears those bits under
 * the lock, re-reads just the fields whose bits are set, moves the listeners to the current
 * fields, and writes the values into the checkbox. Bits used: 0x1 checked changed, 0x2 label
 * changed, 0x4 model replaced or notified, 0x8 full invalidate.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class CheckItemBindingImpl extends CheckItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public CheckItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are no included layouts and no id map, so mapBindings collects the layout's two
        // views into indexes 0 (the LinearLayout) and 1 (the CheckBox).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CheckItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots match the cases in onFieldChange: checked field 0, label field 1,
        // view model 2.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[0]
            , (CheckBox) bindings[1]
            );
        // The views' binding tags are cleared once the views have been captured.
        this.rootLayout.setTag(null);
        this.checkBox.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so that the first executeBindings pushes the initial label and
        // checked state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in both masks tested later, 0xd and 0xe, so a full invalidate
                // refreshes the text and the checked state.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the checkableTextViewModel id is accepted. Any other id returns false, which tells
        // the caller that this layout does not own that variable.
        if (com.renrilio.sharecomponent.BR.checkableTextViewModel == variableId) {
            setViewModel((com.renrilio.sharecomponent.viewmodel.CheckableTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.renrilio.sharecomponent.viewmodel.CheckableTextViewModel ViewModel) {
        // Watches the new model in slot 2, so its own change notifications arrive in
        // onViewModelChanged. Registering a new object replaces the listener on the previous one.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both the 0xd and 0xe masks, so a new model re-reads both checked and text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.renrilio.sharecomponent.BR.checkableTextViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number given to updateRegistration selects the handler. An unknown slot returns
        // false and nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onCheckedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onViewModelChanged((com.renrilio.sharecomponent.viewmodel.CheckableTextViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onCheckedChanged(androidx.databinding.ObservableField<java.lang.Boolean> viewModelChecked, int fieldId) {
        // Only the _all notification marks the checked bit. Any other property id returns false
        // and causes no rebind.
        if (fieldId == com.renrilio.sharecomponent.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(androidx.databinding.ObservableField<java.lang.String> viewModelLabel, int fieldId) {
        if (fieldId == com.renrilio.sharecomponent.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(com.renrilio.sharecomponent.viewmodel.CheckableTextViewModel ViewModel, int fieldId) {
        if (fieldId == com.renrilio.sharecomponent.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while binding is
        // running sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLabel = null;
        // The model is read once into a local, so the whole pass uses the same object even if
        // setViewModel runs at the same moment.
        com.renrilio.sharecomponent.viewmodel.CheckableTextViewModel viewModel = this.viewModel;
        boolean viewModelCheckedGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelChecked = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabel1 = null;

        // 0xf covers all four bits; with none set there is nothing to read.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd = 0x1 (checked) | 0x4 (model) | 0x8 (invalidate). A label-only change (0x2)
                // skips this block.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            viewModelChecked = viewModel.checked;
                        }
                        // Registering the current field moves the listener from the old model's
                        // field to the new one; passing null drops it.
                        updateRegistration(0, viewModelChecked);

                        if (viewModelChecked != null) {
                            // safeUnbox turns a null Boolean into false, so an empty field leaves
                            // the box unchecked.
                            viewModelCheckedGet = safeUnbox(viewModelChecked.get());
                        }
                }
                // 0xe = 0x2 (label) | 0x4 (model) | 0x8 (invalidate).
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            viewModelLabel1 = viewModel.text;
                        }
                        updateRegistration(1, viewModelLabel1);

                        if (viewModelLabel1 != null) {
                            viewModelLabel = viewModelLabel1.get();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // viewModelLabel stays null when the model or its text field is null, so the label is
            // set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, viewModelLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelCheckedGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
