/*
 * Binds a FeedItemViewModel whose title, description, shares, hot, duration and hasVideo values
 * live in ObservableFields, keeping six views in step with them. The view model and each field
 * occupy one of seven observed slots, and each slot sets its own bit in mDirtyFlags on a
 * whole-object change; invalidateAll uses 0x80. executeBindings takes and clears the bits, then
 * tests each value's own bit together with 0x2 and 0x80. A hit re-reads and re-registers that
 * field and updates the views that show it. Replacing the view model therefore refreshes
 * everything, while one field change touches only its own views.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;

public class TechItemBinding extends ImageBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Adds R.id.tech_img as slot 7 of the eight-slot array from mapBindings; slots 0 to 6 are the
     * tagged root, text and image views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tech_img, 7);
    }
    // views
    private final android.widget.LinearLayout mRootLayout;
    private final android.widget.TextView mNameText;
    private final android.widget.ImageView mIconImage;
    private final android.widget.TextView mLevelText;
    private final android.widget.TextView mPriceText;
    private final android.widget.TextView mDescText;
    private final android.widget.TextView mTagText;
    // 0 = androidx.databinding.ObservableField Object,ADMIN
    private static final int INDEX_viewModelTitle_ADMIN = 0;
    // 1 = com.renrilio.sharecomponent.viewmodel.FeedItemViewModel Object,ADMIN
    private static final int INDEX_viewModel_ADMIN = 1;
    // 2 = androidx.databinding.ObservableField Object,ADMIN
    private static final int INDEX_viewModelDescription_ADMIN = 2;
    // 3 = androidx.databinding.ObservableField Object,ADMIN
    private static final int INDEX_viewModelSharesText_ADMIN = 3;
    // 4 = androidx.databinding.ObservableField Object,ADMIN
    private static final int INDEX_viewModelHasVideo_ADMIN = 4;
    // 5 = androidx.databinding.ObservableField Object,ADMIN
    private static final int INDEX_viewModelHotText_ADMIN = 5;
    // 6 = androidx.databinding.ObservableField Object,ADMIN
    private static final int INDEX_viewModelDurationText_ADMIN = 6;
    // Collect all dirty (modified) flags into this value
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    //
    // Constructors
    //
    /**
     * Constructor
     *
     * @param bindingComponent the data binding component
     * @param root the inflated root view
     */
    public TechItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root LinearLayout, 1 and 3 to 6 are TextViews, 2 is an ImageView,
        // and 7 is the ImageView passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    
    private TechItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed local fields, one for each INDEX constant above.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[7]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mNameText = (android.widget.TextView) bindings[1];
        this.mNameText.setTag(null);
        this.mIconImage = (android.widget.ImageView) bindings[2];
        this.mIconImage.setTag(null);
        this.mLevelText = (android.widget.TextView) bindings[3];
        this.mLevelText.setTag(null);
        this.mPriceText = (android.widget.TextView) bindings[4];
        this.mPriceText.setTag(null);
        this.mDescText = (android.widget.TextView) bindings[5];
        this.mDescText.setTag(null);
        this.mTagText = (android.widget.TextView) bindings[6];
        this.mTagText.setTag(null);
        setRootTag(root);
        // Sets only 0x80, which every mask in executeBindings includes, so the first pass fills
        // all views.
        invalidateAll();
    }
    
    //
    // Overrides
    //
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number given at registration. The cases must stay in step with
        // the INDEX constants: slot 1 is the view model and the other slots are its fields.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.renrilio.sharecomponent.viewmodel.FeedItemViewModel) object, fieldId);
            case 2 :
                return onChangeDescriptionField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSharesTextField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeHasVideoField((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeHotTextField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDurationTextField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleField(androidx.databinding.ObservableField<java.lang.String> TitleField, int fieldId) {
        // Bit layout: 0x1 title, 0x2 view model, 0x4 description, 0x8 shares text, 0x10 hasVideo,
        // 0x20 hot text, 0x40 duration text, 0x80 full refresh; each handler below reacts only to
        // BR._all.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.renrilio.sharecomponent.viewmodel.FeedItemViewModel Object, int fieldId) {
        // The view-model bit 0x2 is part of every mask in executeBindings, so a whole-object
        // change on the view model re-reads all six fields.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionField(androidx.databinding.ObservableField<java.lang.String> DescriptionField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharesTextField(androidx.databinding.ObservableField<java.lang.String> SharesTextField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasVideoField(androidx.databinding.ObservableField<Boolean> HasVideoField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHotTextField(androidx.databinding.ObservableField<java.lang.String> HotTextField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDurationTextField(androidx.databinding.ObservableField<java.lang.String> DurationTextField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, discards pending bits, since 0x80 already covers every
                // group.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including a single field bit still waiting for its pass.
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
        // Only BR.feedItemViewModel is handled; other ids return false.
        if (BR.feedItemViewModel == variableId) {
            setViewModel((com.renrilio.sharecomponent.viewmodel.FeedItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setViewModel(com.renrilio.sharecomponent.viewmodel.FeedItemViewModel ViewModel) {
        // Registers the view model in slot 1. Its fields are registered later in executeBindings,
        // because the ObservableField instances it holds are known only when those fields are
        // read.
        updateRegistration(INDEX_viewModel_ADMIN, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.feedItemViewModel);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by a notification during this pass
            // wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrilio.sharecomponent.viewmodel.FeedItemViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField viewModelTitle = null;
        java.lang.String viewModelHotTextGet12 = null;
        int viewModelHasVideoViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField viewModelDescription = null;
        androidx.databinding.ObservableField viewModelDurationText = null;
        androidx.databinding.ObservableField viewModelHasVideo = null;
        java.lang.Boolean viewModelHasVideoGetInt16 = null;
        java.lang.String viewModelTitleGetInt1 = null;
        androidx.databinding.ObservableField viewModelSharesText = null;
        androidx.databinding.ObservableField viewModelHotText = null;
        java.lang.String viewModelDescriptionGetInt3 = null;
        java.lang.String viewModelDurationTextGetInt24 = null;
        java.lang.String viewModelSharesTextGetInt5 = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelHasVideoGet15 = false;
    
        // 0x83 is title bit 0x1, view-model bit 0x2 and full refresh 0x80. Example: a title change
        // sets 0x1, and 0x1 & 0x83 is nonzero, so the title is re-read; 0x1 & 0x86 is zero, so the
        // description block is skipped.
        if((dirtyFlags & 0x83L) != 0) {
        
            if (viewModel != null) {
                // read ViewModel.title
                viewModelTitle = viewModel.title;
            }
            // Re-registering on every pass moves the observer onto whatever title field the
            // current view model holds; with a null view model the field is null and the slot is
            // cleared.
            updateRegistration(INDEX_viewModelTitle_ADMIN, viewModelTitle);

            // A null field leaves the title text null for mLevelText.
            if (viewModelTitle != null) {
                // read ViewModel.title.get()
                viewModelTitleGetInt1 = (java.lang.String) viewModelTitle.get();
            }
        }
        // 0x86 is description bit 0x4 plus 0x2 and 0x80.
        if((dirtyFlags & 0x86L) != 0) {
        
            if (viewModel != null) {
                // read ViewModel.description
                viewModelDescription = viewModel.description;
            }
            updateRegistration(INDEX_viewModelDescription_ADMIN, viewModelDescription);

            if (viewModelDescription != null) {
                // read ViewModel.description.get()
                viewModelDescriptionGetInt3 = (java.lang.String) viewModelDescription.get();
            }
        }
        // 0x8a is shares-text bit 0x8 plus 0x2 and 0x80.
        if((dirtyFlags & 0x8aL) != 0) {
        
            if (viewModel != null) {
                // read ViewModel.sharesText
                viewModelSharesText = viewModel.sharesText;
            }
            updateRegistration(INDEX_viewModelSharesText_ADMIN, viewModelSharesText);

            if (viewModelSharesText != null) {
                // read ViewModel.sharesText.get()
                viewModelSharesTextGetInt5 = (java.lang.String) viewModelSharesText.get();
            }
        }
        // 0x92 is hasVideo bit 0x10 plus 0x2 and 0x80.
        if((dirtyFlags & 0x92L) != 0) {
        
            if (viewModel != null) {
                // read ViewModel.hasVideo
                viewModelHasVideo = viewModel.hasVideo;
            }
            updateRegistration(INDEX_viewModelHasVideo_ADMIN, viewModelHasVideo);

            // safeUnbox below turns both a missing field and a null Boolean into false, so either
            // case maps to View.GONE.
            if (viewModelHasVideo != null) {
                // read ViewModel.hasVideo.get()
                viewModelHasVideoGetInt16 = (java.lang.Boolean) viewModelHasVideo.get();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.hasVideo.get())
            androidDatabindingViewDataBindingSafeUnboxViewModelHasVideoGet15 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasVideoGetInt16);
            if((dirtyFlags & 0x92L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxViewModelHasVideoGet15) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        
            // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.hasVideo.get()) ? View.VISIBLE : View.GONE
            viewModelHasVideoViewVISIBLEViewGONE = androidDatabindingViewDataBindingSafeUnboxViewModelHasVideoGet15 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0xa2 is hot-text bit 0x20 plus 0x2 and 0x80.
        if((dirtyFlags & 0xa2L) != 0) {
        
            if (viewModel != null) {
                // read ViewModel.hotText
                viewModelHotText = viewModel.hotText;
            }
            updateRegistration(INDEX_viewModelHotText_ADMIN, viewModelHotText);

            if (viewModelHotText != null) {
                // read ViewModel.hotText.get()
                viewModelHotTextGet12 = (java.lang.String) viewModelHotText.get();
            }
        }
        // 0xc2 is duration-text bit 0x40 plus 0x2 and 0x80.
        if((dirtyFlags & 0xc2L) != 0) {
        
            if (viewModel != null) {
                // read ViewModel.durationText
                viewModelDurationText = viewModel.durationText;
            }
            updateRegistration(INDEX_viewModelDurationText_ADMIN, viewModelDurationText);

            if (viewModelDurationText != null) {
                // read ViewModel.durationText.get()
                viewModelDurationTextGetInt24 = (java.lang.String) viewModelDurationText.get();
            }
        }
        // The view updates reuse the same masks, so each view is written only when a value it
        // shows was re-read in this pass; otherwise its local would still be null and would wipe
        // the view.
        if ((dirtyFlags & 0xc2L) != 0) {
            // mNameText shows the duration text here and also takes its visibility from hasVideo
            // below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNameText, viewModelDurationTextGetInt24);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            // mNameText and mIconImage share one visibility: VISIBLE when hasVideo is true, GONE
            // when it is false or unset.
            this.mNameText.setVisibility((viewModelHasVideoViewVISIBLEViewGONE));
            this.mIconImage.setVisibility((viewModelHasVideoViewVISIBLEViewGONE));
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // Title goes to mLevelText, description to mPriceText, hot text to mDescText and
            // shares text to mTagText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLevelText, viewModelTitleGetInt1);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPriceText, viewModelDescriptionGetInt3);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mDescText, viewModelHotTextGet12);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTagText, viewModelSharesTextGetInt5);
        }
    }
}
