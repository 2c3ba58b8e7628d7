/*
 * Binds a popup's title TextView to the title ObservableField of a PopupViewModel. setViewModel,
 * or a change notification from the view model or its title, sets dirty bits and requests a
 * rebind; executeBindings then snapshots and clears those bits, re-registers the title field and
 * pushes its current string into the TextView. Bit 0x1 tracks the title field, 0x2 the view model
 * and 0x4 a full invalidate.
 */
package com.renrilio.goskibase.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.goskibase.BR;
import com.renrilio.goskibase.widget.popupview.PopupViewModel;

public class PopupBindingImpl extends PopupBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRoot;
    @NonNull
    private final android.widget.TextView mTitle;

    // control flags
    private long mDirtyFlags = -1L;
    public PopupBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two views found by binding tag: index 0 is the FrameLayout root and index 1 the
        // title; no ids are looked up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: slot 0 watches the title field and slot 1 the view
        // model itself.
        super(bindingComponent, root, 2
            );
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitle = (TextView) bindings[1];
        this.mTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with the invalidate bit rather than OR-ing it in; since
            // executeBindings tests the combined mask 0x7, this alone forces the title to be
            // re-read.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.popupViewModel == variableId) {
            setViewModel((PopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PopupViewModel ViewModel) {
        // Registering slot 1 on the new view model routes its later change notifications to
        // onPopupChanged; a null argument leaves the slot with nothing observed.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the popupViewModel property changed, then schedules
        // a rebind that will pick up the new title field.
        notifyPropertyChanged(BR.popupViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used in updateRegistration; any unknown slot reports no
        // change and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onPopupChanged((PopupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks the title dirty and returns true; a
        // notification for any specific property id returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPopupChanged(PopupViewModel ViewModel, int fieldId) {
        // Same rule as onTitleChanged, but a whole-object change of the view model sets bit 0x2.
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
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        PopupViewModel viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelTitle = null;

        // Any of the three bits means the title path is re-evaluated; with a null view model the
        // title field and its value both stay null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Re-registering on every pass moves the slot-0 listener to whichever title field
                // the current view model holds, or clears it when there is none.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Writes the title, which may be null, into the TextView through the standard text
            // adapter.
            TextViewBindingAdapter.setText(this.mTitle, viewModelTitleGet);
        }
    }
}
