/*
 * Binds one country row: a CountryItemViewModel's name, code and checked state drive two
 * TextViews' text and colour and an ImageView's visibility. setViewModel (or setVariable) stores
 * the model, registers it as observed field 0, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. When the rebind runs, executeBindings takes and clears the flags
 * under the object lock, reads the model once and writes all three views. A whole-object change
 * reported by the model re-marks bit 0x1 through onFieldChange.
 */
package com.renrilio.logincomponent.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.logincomponent.BR;
import com.renrilio.logincomponent.R;

public class CountryCodeItemBinding extends PhoneCodeBindingBase  {

    /**
     * No included layouts and no id-mapped views are declared, so both tables handed to
     * mapBindings are null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    // Dirty flag
    private   long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root and returns a four-slot array of views, which the private
     * constructor unpacks by index.
     */
    public CountryCodeItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CountryCodeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observed field (the model, local id 0); slot 1 becomes the inherited
        // viewName.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared after lookup so the views no longer carry binding tags; setRootTag then
        // ties the root to this binding.
        this.viewName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The code TextView comes from slot 2, not slot 1, because slot 1 was already given to
        // viewName.
        this.mboundView1 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[3];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starting invalidated makes the first executeBindings fill every view even before any
        // model is set.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 rather than OR-ing; executeBindings tests 0x3, so a full refresh
     * still covers a pending model bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set, i.e. until executeBindings consumes them; the initial -1
     * counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.countryViewModel is accepted and any other id returns false; a value of another type
     * under that id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.countryViewModel == variableId) {
            setViewModel((com.renrilio.logincomponent.viewmodel.CountryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrilio.logincomponent.viewmodel.CountryItemViewModel ViewModel) {
        // Observation moves to the new model before the field is replaced, then the dirty bit and
        // property notification follow and a rebind is scheduled.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.countryViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in setViewModel, is observed; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renrilio.logincomponent.viewmodel.CountryItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renrilio.logincomponent.viewmodel.CountryItemViewModel ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the model dirty; single-property
        // notifications return false and leave the views as they are.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock means a change arriving during binding sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCountryName = null;
        java.lang.String viewModelCountryCode = null;
        boolean viewModelChecked = false;
        int viewModelIsCheckedViewVISIBLEViewGONE = 0;
        int viewModelIsCheckedViewColorCommonColorBlueTextLightViewColorCommonColorBlackDrak = 0;
        int viewModelIsCheckedViewColorCommonColorBlueTextLightViewColorCommonColorBlackDrak1 = 0;
        // Reading the field once keeps one model for the whole pass even if setViewModel runs
        // meanwhile.
        com.renrilio.logincomponent.viewmodel.CountryItemViewModel viewModel = this.viewModel;


        // 0x3 matches either the model bit 0x1 or the full-refresh bit 0x2; after invalidateAll
        // the flags are 0x2, and 0x2 & 0x3 = 0x2, so this branch runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay: null texts and unchecked, which yields GONE
                // and the common_colorBlackDrak colour.
                if (viewModel != null) {
                    // read viewModel.countryName
                    viewModelCountryName = viewModel.getCountryName();
                    // read viewModel.countryCode
                    viewModelCountryCode = viewModel.getCountryCode();
                    // read viewModel.checked
                    viewModelChecked = viewModel.isChecked();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelChecked) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.checked ? View.VISIBLE : View.GONE
                viewModelIsCheckedViewVISIBLEViewGONE = ((viewModelChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.checked ? @color/common_colorBlueTextLight : @color/common_colorBlackDrak
                viewModelIsCheckedViewColorCommonColorBlueTextLightViewColorCommonColorBlackDrak = ((viewModelChecked) ? (getColorFromResource(viewName, R.color.common_colorBlueTextLight)) : (getColorFromResource(viewName, R.color.common_colorBlackDrak)));
                // read viewModel.checked ? @color/common_colorBlueTextLight : @color/common_colorBlackDrak
                viewModelIsCheckedViewColorCommonColorBlueTextLightViewColorCommonColorBlackDrak1 = ((viewModelChecked) ? (getColorFromResource(mboundView1, R.color.common_colorBlueTextLight)) : (getColorFromResource(mboundView1, R.color.common_colorBlackDrak)));
        }
        // The checked state drives both text colours and the check icon in the same pass, so they
        // always reflect the same model read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewName, viewModelCountryName);
            this.viewName.setTextColor(viewModelIsCheckedViewColorCommonColorBlueTextLightViewColorCommonColorBlackDrak);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCountryCode);
            this.mboundView1.setTextColor(viewModelIsCheckedViewColorCommonColorBlueTextLightViewColorCommonColorBlackDrak1);
            this.mboundView2.setVisibility(viewModelIsCheckedViewVISIBLEViewGONE);
        }
    }

}
