/*
 * Binds a LabelViewModel to a row: the model's label field is shown in titleText. The superclass
 * receives the RecyclerView and TextView found in the layout, plus the viewModel field.
 * setViewModel and the two change callbacks set bits in mDirtyFlags. executeBindings clears those
 * bits, re-registers the label field and writes its text. Bits: 0x1 label field changed, 0x2 model
 * replaced or notified, 0x4 full invalidate.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.sharecomponent.R;

public class ColorItemBindingImpl extends ClothDescItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // cloth_color maps to index 2, which the constructor casts to RecyclerView. Indexes 0 and
        // 1, the root layout and the title, are found without the id map.
        sViewsWithIds.put(R.id.cloth_color, 2);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * -1 sets every bit until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ColorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three views: root layout, title text and the color list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ColorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: the label field is 0, the view model is 1.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        // Only the title and the root have their tags cleared; the list is located through its id.
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask in executeBindings, so a full invalidate rewrites
                // the title.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the labelViewModel id is accepted; any other id returns false.
        if (com.renrilio.sharecomponent.BR.labelViewModel == variableId) {
            setViewModel((com.renrilio.sharecomponent.viewmodel.LabelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.renrilio.sharecomponent.viewmodel.LabelViewModel ViewModel) {
        // Slot 1 watches the model itself; its notifications arrive in onViewModelChanged.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.renrilio.sharecomponent.BR.labelViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onViewModelChanged((com.renrilio.sharecomponent.viewmodel.LabelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onNameChanged(androidx.databinding.ObservableField<java.lang.String> viewModelName, int fieldId) {
        // Only _all notifications mark bit 0x1; other property ids return false.
        if (fieldId == com.renrilio.sharecomponent.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(com.renrilio.sharecomponent.viewmodel.LabelViewModel ViewModel, int fieldId) {
        if (fieldId == com.renrilio.sharecomponent.BR._all) {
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
        com.renrilio.sharecomponent.viewmodel.LabelViewModel viewModel = this.viewModel;
        java.lang.String viewModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;

        // The title is the only output, so all three bits share mask 0x7. For example, a label
        // change alone (0x1) still re-reads viewModel.label.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelName = viewModel.label;
                }
                // Moves the slot 0 listener to the current model's label field, or drops it when
                // the model or field is null.
                updateRegistration(0, viewModelName);

                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
        }
        // The text is written only after registration, with null when no model or field is
        // present.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelNameGet);
        }
    }
}
