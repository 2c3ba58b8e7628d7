/*
 * Binds one SkillLevelViewModel to a list row made of a LinearLayout with a title, a subtitle and
 * a divider. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads the view model,
 * and writes text, colors and divider visibility. The view model itself is watched as observable
 * slot 0, so a whole-object change notification from it marks the row dirty again.
 */
package com.renrilio.logincomponent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renrilio.logincomponent.BR;
import com.renrilio.logincomponent.R;
import com.renrilio.logincomponent.viewmodel.SkillLevelViewModel;

public class CountryItemBinding extends CountryItemBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 means the view model was set or notified, and bit 0x2 means a full invalidate; any
     * nonzero value counts as pending. The value starts as all ones, and the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    private final View divider;
    private final TextView subtitleText;
    private final TextView titleText;
    public CountryItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots are found by binding tag, since no ids are mapped: root, title, subtitle and
        // divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CountryItemBinding(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // The 1 reserves one observable slot, which setViewModel uses to watch the view model.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each captured view's tag held the marker the mapping matched on, so it is cleared once
        // the view is stored.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        setRootTag(root);
        // Forces a first full pass even if no view model is ever set, so the views get empty-state
        // values: null text, unchecked colors and a visible divider.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than skillLevelViewModel, so the caller can tell the
        // variable was not consumed.
        boolean variableSet = true;
        if (BR.skillLevelViewModel == variableId) {
            setViewModel((SkillLevelViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SkillLevelViewModel ViewModel) {
        // Moves the slot 0 observer from the previous view model to this one, so only the current
        // object can trigger onViewModelChanged.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.skillLevelViewModel);
        // The rebind is scheduled rather than run here, so several setter calls in a row end in a
        // single executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((SkillLevelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(SkillLevelViewModel ViewModel, int fieldId) {
        // Only a whole-object notification marks the row dirty. A notifyPropertyChanged for a
        // single field id returns false and leaves the views as they are until the next
        // setViewModel or invalidateAll.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being written sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelShowName = null;
        // viewModel.isChecked ? @android:color/common_colorBlueTextLight : @android:color/common_color_inact
        int viewModelIsCheckedCommonColorBlueTextLightCommonColorInact = 0;
        // viewModel.isChecked ? @android:color/common_colorWhite : @android:color/common_translet
        int viewModelIsCheckedCommonColorWhiteCommonTranslet = 0;
        // viewModel.isChecked ? @android:color/common_colorBlueTextLight : @android:color/common_colorGreyHint
        int viewModelIsCheckedCommonColorBlueTextLightCommonColorGreyHint = 0;
        // viewModel.isSelected ? View.GONE : View.VISIBLE
        int viewModelIsSelectedViewGONEViewVISIBLE = 0;
        // viewModel
        SkillLevelViewModel viewModel = this.viewModel;
        // viewModel.desc
        String viewModelDesc = null;

        // Either bit (view model replaced or full invalidate) recomputes every value at once.
        if ((dirtyFlags & 0x3L) != 0) {
                // viewModel.isSelected
                boolean viewModelIsSelected = false;
                // viewModel.isChecked
                boolean viewModelIsChecked = false;
                // A null view model skips the reads, leaving selected and checked false and both
                // strings null.
                if (viewModel != null) {
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected();
                    // read viewModel.showName
                    viewModelShowName = viewModel.getShowName();
                    // read viewModel.desc
                    viewModelDesc = viewModel.getDesc();
                    // read viewModel.isChecked
                    viewModelIsChecked = viewModel.isChecked();
                }

                if(viewModelIsSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsChecked) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // read viewModel.isSelected ? View.GONE : View.VISIBLE
                viewModelIsSelectedViewGONEViewVISIBLE = ((viewModelIsSelected) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.isChecked ? @android:color/common_colorBlueTextLight : @android:color/common_colorGreyHint
                viewModelIsCheckedCommonColorBlueTextLightCommonColorGreyHint = getColorFromResource(subtitleText, (viewModelIsChecked) ? (R.color.common_colorBlueTextLight) : (R.color.common_colorGreyHint));
                // read viewModel.isChecked ? @android:color/common_colorWhite : @android:color/common_translet
                viewModelIsCheckedCommonColorWhiteCommonTranslet = getColorFromResource(rootLayout, (viewModelIsChecked) ? (R.color.common_colorWhite) : (R.color.common_translet));
                // read viewModel.isChecked ? @android:color/common_colorBlueTextLight : @android:color/common_color_inact
                viewModelIsCheckedCommonColorBlueTextLightCommonColorInact = getColorFromResource(titleText, (viewModelIsChecked) ? (R.color.common_colorBlueTextLight) : (R.color.common_color_inact));
            }


        // All five views are written together, and the background becomes a ColorDrawable of the
        // chosen color. Example: checked gives a white row with a light-blue title and subtitle;
        // unchecked gives a translet background, an inact title and a grey-hint subtitle.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(viewModelIsCheckedCommonColorWhiteCommonTranslet));
            TextViewBindingAdapter.setText(this.titleText, viewModelShowName);
            this.titleText.setTextColor(viewModelIsCheckedCommonColorBlueTextLightCommonColorInact);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelDesc);
            this.subtitleText.setTextColor(viewModelIsCheckedCommonColorBlueTextLightCommonColorGreyHint);
            // The divider is GONE when the item is selected, so a selected row shows no separator.
            this.divider.setVisibility(viewModelIsSelectedViewGONEViewVISIBLE);
        }
    }

}
