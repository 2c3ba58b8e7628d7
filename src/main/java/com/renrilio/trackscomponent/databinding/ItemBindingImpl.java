/*
 * Shows a SkiMatchItemViewModel's name in the label of a tab item. Both the model (slot 0) and its
 * name field (slot 1) are observed, so a new model, a model-wide notification or a name change
 * each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and clears the
 * bits, re-reads the name and sets the text.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;

public class ItemBindingImpl extends TracksTabItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image is mapped by id, at slot 2; slot 0 is the root FrameLayout and slot 1 the
        // TextView passed to the superclass.
        sViewsWithIds.put(R.id.image, 2);
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    /**
     * Bits: 0x1 model set or changed, 0x2 name field changed, 0x4 full refresh. The initial -1 is
     * overwritten with 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: the model and its name field.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only itemViewModel is accepted; other ids return false and change nothing.
        if (BR.itemViewModel == variableId) {
            setViewModel((com.renrilio.trackscomponent.viewmodel.SkiMatchItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.renrilio.trackscomponent.viewmodel.SkiMatchItemViewModel ViewModel) {
        // Registering the model itself makes its own notifications reach onChangeViewModel; a null
        // model unregisters slot 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renrilio.trackscomponent.viewmodel.SkiMatchItemViewModel) object, fieldId);
            case 1 :
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renrilio.trackscomponent.viewmodel.SkiMatchItemViewModel ViewModel, int fieldId) {
        // Only BR._all marks the bit, so a notification for a single property id of the model does
        // not cause a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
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
        // Taking and zeroing the flags in one locked step keeps a change signalled during the pass
        // for a later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.renrilio.trackscomponent.viewmodel.SkiMatchItemViewModel viewModel = this.viewModel;
        // viewModel.name.get()
        java.lang.String viewModelNameGet = null;
        // viewModel.name
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;

        // All three bits can change the shown name, so any of them re-reads it.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                // Moves slot 1 onto the current model's name field, or unregisters it when there
                // is none.
                updateRegistration(1, viewModelName);


                // With no model or field the text stays null, which clears label.
                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelNameGet);
        }
    }
}
