/*
 * Concrete binding that shows a TextItemViewModel's text field in a single TextView. It observes
 * two things: the view model itself in slot 1, registered when it is set, and its text
 * ObservableField in slot 0, re-registered on each binding pass. A whole-object change to either
 * sets a dirty bit, and executeBindings then re-reads text and pushes its value to the TextView.
 */
package com.renrilio.mediacomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.mediacomponent.BR;

public class TextItemBinding extends SingleFieldBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; both views come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 text field changed, 0x2 view model set or changed, 0x4 full invalidation; -1
     * forces the first pass.
     */
    private long mDirtyFlags = -1;
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.TextView textView;


    public TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }
    private TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for viewModel.text and 1 for the view model itself.
        super(bindingComponent, root, 2
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.textItemViewModel == variableId) {
            setViewModel((com.renrilio.mediacomponent.viewmodel.TextItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.renrilio.mediacomponent.viewmodel.TextItemViewModel viewModel) {
        // Registering first moves observation from the previous model to this one, or drops it
        // when the model is null.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.textItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeField((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.renrilio.mediacomponent.viewmodel.TextItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeField(ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the view model itself notifies with BR._all; it uses bit 0x2 like setViewModel,
     * so the text field is looked up again and re-registered.
     */
    private boolean onChangeViewModel(com.renrilio.mediacomponent.viewmodel.TextItemViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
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
        java.lang.String fieldGet = null;
        com.renrilio.mediacomponent.viewmodel.TextItemViewModel viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelField = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.text
                    viewModelField = viewModel.text;
                }
                // Re-registers slot 0 on whichever text field the model now holds, so replacing
                // the field object keeps updates coming; a null value stops observation.
                updateRegistration(0, viewModelField);


                if (viewModelField != null) {
                    // read viewModel.text.get()
                    fieldGet = viewModelField.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a text change sets 0x1, 0x1 & 0x7 is non-zero, and the view gets
            // text.get(); any null along the way sets null text.
            TextViewBindingAdapter.setText(this.textView, fieldGet);
        }
    }
}
