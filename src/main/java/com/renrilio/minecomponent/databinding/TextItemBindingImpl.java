/*
 * Binds a province list item: the province name goes into a second text view, and the model's text
 * ObservableField goes into the title, which is hidden when that text is null or empty. Two things
 * are observed: the view model itself as local field 0 and its text field as local field 1. Dirty
 * bits 0x1, 0x2 and 0x4 stand for model change, text change and full refresh. executeBindings uses
 * mask 0x5 for the name and mask 0x7 for the title, so a text change alone leaves the name
 * untouched.
 */
package com.renrilio.minecomponent.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.viewmodel.ProvinceItemViewModel;

public class TextItemBindingImpl extends TextItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; all three come from binding tags.
        sViewsWithIds = null;
    }
    private final LinearLayout rootLayout;
    private final TextView valueText;
    private long mDirtyFlags = -1L;

    public TextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields; the title at slot 1 is handed to the base class, and the
        // value text at slot 2 is kept here.
        super(bindingComponent, root, 2 , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass runs both branches even before a model is set, which leaves
        // the value text empty and the title GONE.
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
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProvinceItemViewModel) object, fieldId);
            case 1 :
                return onChangeTextField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification of the model sets 0x1. Single-property notifications return
     * false, so a province name changed that way is not redrawn.
     */
    private boolean onChangeViewModel(ProvinceItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTextField(ObservableField<String> TextField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.viewModel :
                setViewModel((ProvinceItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ProvinceItemViewModel ViewModel) {
        // Registering the model as field 0 is what lets its notifyChange reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean textFieldEmpty = false;
        ObservableField<String> textField = null;
        java.lang.String textFieldGet = null;
        java.lang.String viewModelValue = null;
        ProvinceItemViewModel viewModel = this.viewModel;
        int textFieldEmptyViewVISIBLEViewGONE = 0;

        // getProvinceName is re-read only for a new or wholly changed model or a full refresh,
        // never when just the text field fires.
        if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.value
                    viewModelValue = viewModel.getProvinceName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.text
                    textField = viewModel.text;
                }
                // Re-registers field 1 each time this branch runs, so the listener follows the
                // current model's text field, or is dropped when that field is null.
                updateRegistration(1, textField);

                if (textField != null) {
                    // read viewModel.text.get()
                    textFieldGet = textField.get();
                }

                // read TextUtils.isEmpty(viewModel.text.get())
                textFieldEmpty = TextUtils.isEmpty(textFieldGet);
                if((dirtyFlags & 0x7L) != 0) {
                    if(textFieldEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read TextUtils.isEmpty(viewModel.text.get()) ? View.GONE : View.VISIBLE
                    textFieldEmptyViewVISIBLEViewGONE = textFieldEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // A null model leaves viewModelValue null, which clears the value text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelValue);
        }
        // Text and visibility are written together. Example: text "North" shows the title as
        // VISIBLE, while "", a null field or a null model gives GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, textFieldGet);
            this.titleText.setVisibility(textFieldEmptyViewVISIBLEViewGONE);
        }
    }
}
