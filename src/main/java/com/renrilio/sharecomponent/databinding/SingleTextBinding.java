/*
 * Shows the title of a ShareSummaryViewModel in a single text view inherited from TipTextBinding.
 * setViewModel and two observer slots (the model in slot 0, its title field in slot 1) set dirty
 * bits and request a rebind; executeBindings snapshots and clears the bits under the object lock,
 * re-registers the title observer and writes the current text. Any dirty bit refreshes the text,
 * because one mask covers all three bits.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.sharecomponent.BR;

public class SingleTextBinding extends TipTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no view in this layout is looked up by id, so mapBindings finds both slots
        // without an id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bits: 0x1 model, 0x2 title field, 0x4 invalidate all; -1L marks everything pending at
     * creation.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.shareSummaryViewModel == variableId) {
            setViewModel((com.renrilio.sharecomponent.viewmodel.ShareSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // localize variables for thread safety.
        com.renrilio.sharecomponent.viewmodel.ShareSummaryViewModel viewModel = mViewModel;
        String titleText = null;
        // 0x7 is the union of all three bits. If the model or its title field is null, titleText
        // stays null and the text view is set with null.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.title
            ObservableField<String> title = null;
            if (viewModel != null) {
                title = viewModel.title;
            }
            // Re-registering slot 1 on every bind follows the title field of the current model; a
            // null model registers null, dropping the observer on the previous model's field.
            updateRegistration(1, title);

            if (title != null) {
                titleText = title.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.textView7, titleText);
        }
    }

    public SingleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves slots 0 and 1; bindings[1] becomes the parent's textView7,
        // whose tag is cleared below like the root's.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setViewModel(@Nullable com.renrilio.sharecomponent.viewmodel.ShareSummaryViewModel ViewModel) {
        // Observing the model in slot 0 lets a whole-model notification trigger a re-read of
        // viewModel.title.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shareSummaryViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renrilio.sharecomponent.viewmodel.ShareSummaryViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renrilio.sharecomponent.viewmodel.ShareSummaryViewModel ViewModel, int fieldId) {
        // Only a fieldId equal to BR._all sets a bit and returns true, asking the base class for a
        // rebind; other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
