/*
 * Shows the NtcViewModel's text as the toolbar title. setNtcViewModel, also reached through
 * setVariable with BR.ntcViewModel, stores the model, sets 0x2 and asks for a rebind. A change on
 * the observed text field comes back through onFieldChange at slot 0 and sets 0x1, and
 * invalidateAll sets 0x4. executeBindings takes and clears the flags under the lock, reregisters
 * slot 0 on the current model's text field, and sets the title from its value, or from null when
 * the model or field is missing.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.viewmodel.NtcViewModel;

/**
 * Binds a LinearLayout root holding a toolbar, whose title is the view model's text, and a content
 * frame mapped by id.
 */
public class NtcToolbarBinding extends ToolbarBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Slot 1 is the toolbar, whose title is bound; slot 2 is the content frame.
        VIEW_IDS.put(R.id.common_toolbar, 1);
        VIEW_IDS.put(R.id.content, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    private NtcViewModel mNtcViewModel;

    /**
     * Bits: 0x1 text, 0x2 view model, 0x4 invalidate-all.
     */
    private long dirtyFlags = -1;

    public NtcToolbarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the toolbar and 2 the content frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private NtcToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot: 0 for the view model's text.
        super(bindingComponent, root, 1
            , (Toolbar) bindings[1]
            , (FrameLayout) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, and setRootTag then records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.ntcViewModel == variableId) {
            setNtcViewModel((NtcViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNtcViewModel(@Nullable NtcViewModel viewModel) {
        // Stored before the flag is set so the pass requested below reads the new model; the text
        // observer moves only at that pass.
        this.mNtcViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding that its ntcViewModel property changed.
        notifyPropertyChanged(BR.ntcViewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any other pending bits; 0x4 alone is enough because every test
                // in executeBindings includes it.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the text field registered in executeBindings, so the cast
                // holds.
                return onChangeNtcViewModelText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNtcViewModelText(ObservableField<String> text, int fieldId) {
        // Only a whole-value change marks the title dirty; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags = 0;
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        NtcViewModel viewModel = mNtcViewModel;
        ObservableField<String> viewModelText = null;
        String viewModelTextGet = null;

        // Example: a text change leaves 0x1, a new model 0x2 and invalidateAll 0x4; each ANDs
        // nonzero with 0x7, so any of them refreshes the title.
        if ((flags & 0x7L) != 0) {
            if (viewModel != null) {
                // read ntcViewModel.text
                viewModelText = viewModel.text;
            }
            // Called even with null, which drops the observer on a previous model's text when the
            // model or its field goes away.
            updateRegistration(0, viewModelText);
            if (viewModelText != null) {
                // read ntcViewModel.text.get()
                viewModelTextGet = viewModelText.get();
            }
            this.toolbar.setTitle(viewModelTextGet);
        }
    }
}
