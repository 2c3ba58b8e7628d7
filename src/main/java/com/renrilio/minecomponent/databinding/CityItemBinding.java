/*
 * Keeps a city row's text in step with a CityItemViewModel. setItemViewModel, also reached through
 * setVariable, registers the model itself in observer slot 0 and sets bit 0x1. The model's own
 * property notifications come back through onFieldChange and set the same bit for BR._all or
 * BR.text, while invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock
 * and, when either bit is set, writes getCityName() into the TextView.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.viewmodel.CityItemViewModel;

/**
 * Binds a LinearLayout row whose TextView shows the item view model's city name, and refreshes it
 * when the model reports a change to BR.text.
 */
public class CityItemBinding extends TextItemBindingBase  {

    /**
     * Null since the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * No views are mapped by id; both views are found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView textView;

    /**
     * Starts with all bits set so the row counts as pending until it is first bound.
     */
    private long dirtyFlags = -1;

    public CityItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root LinearLayout and 1 for the tagged TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private CityItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is tracked, local field 0, which is the item view model registered
        // in the setter.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is found by its binding tag, which is cleared once the view is held.
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // Called last so the first pass sees the fields above already set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked like every other access to dirtyFlags, so a bit set on another thread is seen.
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
        // Any other id leaves the binding unchanged and returns false.
        if (BR.itemViewModel == variableId) {
            setItemViewModel((CityItemViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable CityItemViewModel _itemViewModel) {
        // Registering before the assignment moves the change listener from the old model to the
        // new one, so the old model no longer triggers rebinds.
        updateRegistration(0, _itemViewModel);
        this.itemViewModel = _itemViewModel;
        synchronized(this) {
            // 0x1 marks the item view model as changed; executeBindings tests it together with the
            // 0x2 "everything" bit.
            dirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its own itemViewModel property changed, before the
        // rebind is requested.
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: the 0x2 bit alone makes the next pass rebind
                // everything.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private boolean onItemViewModelChanged(CityItemViewModel ItemViewModel, int fieldId) {
        // A whole-object change or BR.text marks the row dirty; changes to other properties return
        // false and cause no rebind.
        if (fieldId == BR._all || fieldId == BR.text) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 matches the registration slot used in setItemViewModel.
                return onItemViewModelChanged((CityItemViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    @SuppressWarnings("IfCanBeSwitch")
    protected void executeBindings() {
        // This local shadows the field; from here on only the copied value is tested.
        long dirtyFlags = 0;
        // Copy and clear under the lock so flags set during the bind are kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemViewModelCityName = null;
        // Read once into a local so both blocks below work with the same model.
        com.renrilio.minecomponent.viewmodel.CityItemViewModel itemViewModel = this.itemViewModel;

        // Mask 0x3 covers the model bit 0x1 and the "everything" bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // Example: after setItemViewModel the flags hold 0x1, and 0x1 & 0x3 is 1, so the
                // name is read; after invalidateAll they hold 0x2 and the same path runs.
                if (itemViewModel != null) {
                    // read itemViewModel.cityName
                    itemViewModelCityName = itemViewModel.getCityName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model the name stays null, so the text is set from null instead of being
            // left unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemViewModelCityName);
        }
    }
}
