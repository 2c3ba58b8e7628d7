/*
 * Binds the media choice screen to a MediaChoiceViewModel: clicks on the title view go to the
 * model, and two observable booleans drive the tab bar. previewEnabled shows or hides the radio
 * group. multiSelect decides which of the two radio buttons is checked, which one is drawn larger
 * and which divider appears. The model itself is stored without being observed, so only its two
 * registered fields (slots 0 and 1), a new model or invalidateAll cause a rebind. executeBindings
 * tests a separate mask for each group of views, so each view is touched only when a bit it
 * depends on is dirty.
 */
package com.renrilio.mediacomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.viewmodel.MediaChoiceViewModel;

public class MediaChoiceBindingImpl extends MediaChoiceBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Six views are reached by id at slots 7 to 12. Slots 0 to 6 are the tagged views that
        // receive bound values.
        sViewsWithIds.put(R.id.top_view, 7);
        sViewsWithIds.put(R.id.common_toolbar, 8);
        sViewsWithIds.put(R.id.selected_album, 9);
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.empty_view, 11);
        sViewsWithIds.put(R.id.empty_view_content, 12);
    }
    // listeners
    private MediaChoiceClickListener mViewModelOnChooseClickAndroidViewViewOnClickListener;

    // control flags
    private long mDirtyFlags = -1L;
    public MediaChoiceBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }
    private MediaChoiceBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // There are two local observable slots: slot 0 ends up holding previewEnabled and slot 1
        // holds multiSelect.
        super(bindingComponent, view, 2
            , (RadioGroup) bindings[2]
            , (Toolbar) bindings[8]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[10]
            , (FrameLayout) bindings[11]
            , (TextView) bindings[12]
            , (RadioButton) bindings[3]
            , (View) bindings[4]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[9]
            , (View) bindings[7]
            , (RadioButton) bindings[5]
            , (View) bindings[6]
            );
        // Clears the binding tags on the seven bound views, including the root item layout.
        this.mRadioGroup.setTag(null);
        this.mTitleView.setTag(null);
        this.mFirstRadioButton.setTag(null);
        this.mDividerTop.setTag(null);
        this.mItemLayout.setTag(null);
        this.mSecondRadioButton.setTag(null);
        this.mDividerBase.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 means previewEnabled changed, 0x2 means multiSelect changed, 0x4
                // means the model was replaced and 0x8 means a full rebind, so 0xf covers every
                // reason to bind.
                mDirtyFlags = 8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Whatever the handler names say, slot 0 is the field read from previewEnabled and slot 1
        // the one read from multiSelect.
        switch(localFieldId) {
            case 0 :
                return onChangeModelSelected((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeModelEmpty((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSelected(ObservableField<Boolean> ModelSelected, int fieldId) {
        // Only a whole-object notification (BR._all) counts; any other field id returns false
        // without a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmpty(ObservableField<Boolean> ModelEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.mediaChoiceViewModel == variableId) {
            setViewModel((MediaChoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MediaChoiceViewModel ViewModel) {
        // There is no updateRegistration here, so the model is not observed; only the two fields
        // read from it in executeBindings are.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mediaChoiceViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MediaChoiceViewModel viewModel = mViewModel;
        float firstRadioTextSize;
        boolean secondRadioChecked;
        MediaChoiceClickListener viewModelOnChooseClickAndroidViewViewOnClickListener;
        float secondRadioTextSize;
        int dividerBaseVisibility;
        boolean firstRadioChecked;
        int radioGroupVisibility;
        int dividerTopVisibility;

        if ((dirtyFlags & 0xfL) != 0) {
            // Default for the lower divider; it is overwritten with VISIBLE below when multiSelect
            // is false.
            dividerBaseVisibility = View.GONE;
            // 0xd is 0x1, 0x4 and 0x8, so the radio group depends on previewEnabled, a model
            // change or a full rebind, but not on multiSelect.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<Boolean> viewModelShowTabs = viewModel != null ? viewModel.previewEnabled : null;
                // Registering on each pass moves the slot-0 listener to the current field. A null
                // model registers null, and safeUnbox then gives false, which hides the group.
                updateRegistration(0, viewModelShowTabs);
                boolean showTabs = safeUnbox(viewModelShowTabs != null ? viewModelShowTabs.get() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (showTabs) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                radioGroupVisibility = showTabs ? View.VISIBLE : View.GONE;
            }
            else {
                radioGroupVisibility = 0;
            }
            // 0xe is 0x2, 0x4 and 0x8, the bits that can change anything derived from multiSelect.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Boolean> viewModelFirstTabChecked = viewModel != null ? viewModel.multiSelect : null;
                updateRegistration(1, viewModelFirstTabChecked);
                firstRadioChecked = safeUnbox(viewModelFirstTabChecked != null ? viewModelFirstTabChecked.get() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (firstRadioChecked) {
                            dirtyFlags |= 0x20L | 0x80L | 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x10L | 0x40L | 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Example: multiSelect true checks the first button at the common_sp_18 size and
                // leaves the second unchecked at common_sp_15, with the top divider VISIBLE and
                // the base divider GONE; false swaps all four.
                dividerTopVisibility = firstRadioChecked ? View.VISIBLE : View.GONE;
                secondRadioTextSize = firstRadioChecked
                        ? mSecondRadioButton.getResources().getDimension(R.dimen.common_sp_15)
                        : mSecondRadioButton.getResources().getDimension(R.dimen.common_sp_18);
                if (!firstRadioChecked) {
                    dividerBaseVisibility = View.VISIBLE;
                }
                firstRadioTextSize = mFirstRadioButton.getResources().getDimension(firstRadioChecked ? R.dimen.common_sp_18 : R.dimen.common_sp_15);
                // The second button is always the inverse of the first, so exactly one is checked
                // after a bind.
                secondRadioChecked = safeUnbox(!firstRadioChecked);
            }
            else {
                // These values are never applied: they are used only under 0xe, which this branch
                // has ruled out.
                firstRadioTextSize = 0.0F;
                dividerTopVisibility = 0;
                secondRadioChecked = false;
                secondRadioTextSize = 0.0F;
                dividerBaseVisibility = 0;
                firstRadioChecked = false;
            }
            // 0xc is 0x4 and 0x8, so the listener changes only when the model is replaced or
            // everything is rebound.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                if (mViewModelOnChooseClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnChooseClickAndroidViewViewOnClickListener = new MediaChoiceClickListener();
                }
                viewModelOnChooseClickAndroidViewViewOnClickListener = mViewModelOnChooseClickAndroidViewViewOnClickListener.setModel(viewModel);
            }
            else {
                // With a null model this null is applied at the 0xc step and clears the title's
                // click handler.
                viewModelOnChooseClickAndroidViewViewOnClickListener = null;
            }
        }
        else {
            firstRadioChecked = false;
            dividerTopVisibility = 0;
            secondRadioTextSize = 0.0F;
            dividerBaseVisibility = 0;
            firstRadioTextSize = 0.0F;
            radioGroupVisibility = 0;
            secondRadioChecked = false;
            viewModelOnChooseClickAndroidViewViewOnClickListener = null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mRadioGroup.setVisibility(radioGroupVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mTitleView.setOnClickListener(viewModelOnChooseClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mFirstRadioButton, firstRadioChecked);
            // getDimension returned a pixel value, and this adapter applies it as a pixel text
            // size.
            TextViewBindingAdapter.setTextSize(this.mFirstRadioButton, firstRadioTextSize);
            this.mDividerTop.setVisibility(dividerTopVisibility);
            CompoundButtonBindingAdapter.setChecked(this.mSecondRadioButton, secondRadioChecked);
            TextViewBindingAdapter.setTextSize(this.mSecondRadioButton, secondRadioTextSize);
            this.mDividerBase.setVisibility(dividerBaseVisibility);
        }
    }
    // Listener Stub Implementations
    public static class MediaChoiceClickListener implements View.OnClickListener{
        private MediaChoiceViewModel value;
        public MediaChoiceClickListener setModel(MediaChoiceViewModel self) {
            this.value = self;
            // Returning null for a null model means no listener is installed.
            return self == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onChooseClick(arg0); 
        }
    }
}
