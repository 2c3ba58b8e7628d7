/*
 * Binds a tab item's label to a toggle view model: the label shows viewModel.text and is colored
 * by viewModel.enabled. The model itself and both fields are registered as observables in slots 0,
 * 1 and 2, so onFieldChange turns a change in any of them into its own dirty bit. executeBindings
 * takes the bits, re-reads only the fields whose masks match and then sets the text, the color or
 * both; the icon gets no binding.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.ToggleItemViewModel;

public class TracksTabItemBinding extends TracksItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the icon is found by id, at slot 2; slot 0 is the root and slot 1 the label.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(android.R.id.icon, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;

    // 0x1: viewModel, 0x2: viewModel.text, 0x4: viewModel.enabled, 0x8: rebind everything
    private long mDirtyFlags;

    public TracksTabItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TracksTabItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 the view model, 1 its text, 2 its enabled flag; the icon and label
        // go to the parent constructor in that order.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((ToggleItemViewModel) object, fieldId);
            case 1:
                return onLabelChanged((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onSelectedChanged((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(ToggleItemViewModel ViewModel, int fieldId) {
        // Only a whole-object change of the view model marks 0x1; a notification for a single
        // property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLabelChanged(ObservableField<java.lang.String> Label, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSelectedChanged(ObservableField<java.lang.Boolean> Selected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public void bindViewModel(@Nullable com.renrilio.trackscomponent.viewmodel.ToggleItemViewModel ViewModel) {
        // Registers the new model in slot 0 before storing it, so a BR._all change on it marks
        // 0x1; passing null drops the old registration.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.itemViewModel is the only variable this binding accepts.
        if (BR.itemViewModel == variableId) {
            bindViewModel((com.renrilio.trackscomponent.viewmodel.ToggleItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
            // 0x8 is in both masks 0xb and 0xd, so the next pass re-reads text and enabled and
            // sets both.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLabelGet = null;
        com.renrilio.trackscomponent.viewmodel.ToggleItemViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelSelectedGet = null;
        boolean viewModelSelectedUnboxed = false;
        int labelTextColor = 0;
        ObservableField<java.lang.String> viewModelLabel = null;
        ObservableField<java.lang.Boolean> viewModelSelected = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb = model (0x1) | text (0x2) | all (0x8). Example: enabled.set(true) sets only
            // 0x4; 0x4 & 0xb is 0, so the text is left alone, while 0x4 & 0xd is 4 and the color
            // becomes white.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    viewModelLabel = viewModel.text;
                }
                updateRegistration(1, viewModelLabel);
                if (viewModelLabel != null) {
                    viewModelLabelGet = viewModelLabel.get();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelSelected = viewModel.enabled;
                }
                updateRegistration(2, viewModelSelected);
                if (viewModelSelected != null) {
                    viewModelSelectedGet = viewModelSelected.get();
                }
                // safeUnbox turns a null Boolean into false, so a null model or unset enabled
                // field gives the grey color.
                viewModelSelectedUnboxed = ViewDataBinding.safeUnbox(viewModelSelectedGet);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelSelectedUnboxed) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // selected items are drawn white, the others grey
                labelTextColor = ViewDataBinding.getColorFromResource(this.label, viewModelSelectedUnboxed ? R.color.common_colorWhite : R.color.common_colorGreyText);
            }
        }
        // Text and color are applied after all reads, each only under its own mask.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelLabelGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.label.setTextColor(labelTextColor);
        }
    }
}
