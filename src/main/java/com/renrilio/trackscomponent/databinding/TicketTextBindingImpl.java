/*
 * Shows the title ObservableField of a SkiFieldMessageViewModel in the title TextView and keeps it
 * current. The binding observes two objects: slot 0 is the model, registered in setViewModel, and
 * slot 1 is the model's title field, registered in executeBindings. A change notification on
 * either sets its dirty flag and leads to a rebind. executeBindings copies and clears the flags,
 * reads the title through the model and sets it on the TextView, so a null model or a null field
 * shows null text.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.trackscomponent.BR;

public class TicketTextBindingImpl extends TicketTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is mapped by id alone: both the root and the title are found through layout
        // tags, which the constructor clears.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public TicketTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TicketTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the model and its title.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag tied to no variable; it forces the first bind.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setViewModel((com.renrilio.trackscomponent.viewmodel.SkiFieldMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrilio.trackscomponent.viewmodel.SkiFieldMessageViewModel ViewModel) {
        // Registers the new model in slot 0 in place of the previous one, so its change events
        // reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration: 0 for the model, 1 for its
        // title.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.renrilio.trackscomponent.viewmodel.SkiFieldMessageViewModel) object, fieldId);
            case 1 :
                return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.renrilio.trackscomponent.viewmodel.SkiFieldMessageViewModel object, int fieldId) {
        // Only whole-object notifications count here; a notification with a specific field id
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleCommonGetValue = null;
        com.renrilio.trackscomponent.viewmodel.SkiFieldMessageViewModel viewModel = mViewModel;

        // 0x7 covers all three flags, so any change re-reads the whole path from the model to the
        // text.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Registering again on each bind moves the observer to the current title field;
                // passing null drops it when the model or the field is missing.
                updateRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleCommonGetValue = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: after set is called on the title field, slot 1 sets flag 0x2, the rebind
            // reaches this line and the new string is shown.
            TextViewBindingAdapter.setText(this.title, viewModelTitleCommonGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): null
    flag mapping end*/
}
