/*
 * Binds a CampItemViewModel to a card layout. The root FrameLayout shows only while a view model
 * is set, two icons follow the outdated and recommended flags, three text views show city, price
 * text and name, and the avatar loads the cover URL. setViewModel and whole-object notifications
 * set bit 0x1 of mDirtyFlags and invalidateAll sets 0x2. executeBindings reads every value once
 * and pushes all of them whenever either bit is set. Access to mDirtyFlags is guarded by
 * synchronized(this), because notifications and the binding pass can run at different times.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;

public class TagCardBinding extends AvatarItemBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Adds R.id.layout_tags as slot 7 of the eight-slot array from mapBindings; slots 0 to 6 come
     * from the tagged views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_tags, 7);
    }
    // views
    private final android.widget.FrameLayout mLayoutRoot;
    private final android.widget.ImageView mTagIcon;
    private final android.widget.ImageView mLeadIcon;
    private final android.widget.TextView mTitleText;
    private final android.widget.TextView mSubtitleText;
    // 0 = com.renrilio.sharecomponent.viewmodel.CampItemViewModel Object,ADMIN
    private static final int INDEX_viewModel_ADMIN = 0;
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
    public TagCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root FrameLayout, 1 a NiceImageView, 2 and 3 ImageViews, 4 to 6
        // TextViews and 7 the AutoLinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    
    private TagCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 4 and 1 go to the base class, whose nameView and avatar fields are used below;
        // one local field is observed.
        super(bindingComponent, root, 1
            , (com.renrilio.goskibase.widget.text.AutoLinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.common.component.basiclib.widget.circleimage.NiceImageView) bindings[1]
            );
        this.mLayoutRoot = (android.widget.FrameLayout) bindings[0];
        this.mLayoutRoot.setTag(null);
        this.mTagIcon = (android.widget.ImageView) bindings[2];
        this.mTagIcon.setTag(null);
        this.mLeadIcon = (android.widget.ImageView) bindings[3];
        this.mLeadIcon.setTag(null);
        this.mTitleText = (android.widget.TextView) bindings[5];
        this.mTitleText.setTag(null);
        this.mSubtitleText = (android.widget.TextView) bindings[6];
        this.mSubtitleText.setTag(null);
        // nameView and avatar are inherited fields, so their tags are cleared here alongside the
        // local views.
        this.nameView.setTag(null);
        this.avatar.setTag(null);
        setRootTag(root);
        // Requests the first binding pass even without a view model, which hides the root until
        // one is set.
        invalidateAll();
    }
    
    //
    // Overrides
    //
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0 :
                result = onChangeViewModel((com.renrilio.sharecomponent.viewmodel.CampItemViewModel) object, fieldId);
                break;
        }
        return result;
    }
    private boolean onChangeViewModel(com.renrilio.sharecomponent.viewmodel.CampItemViewModel Object, int fieldId) {
        // Only BR._all counts; a notification for a single property returns false and leaves the
        // views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which the 0x3 mask in executeBindings treats
                // as a full refresh.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.campItemViewModel is accepted; any other id returns false, so the caller can
        // tell the variable is not handled here.
        if (BR.campItemViewModel == variableId) {
            setViewModel((com.renrilio.sharecomponent.viewmodel.CampItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setViewModel(com.renrilio.sharecomponent.viewmodel.CampItemViewModel ViewModel) {
        // Moves observation in slot 0 onto the new view model; passing null leaves nothing
        // observed.
        updateRegistration(INDEX_viewModel_ADMIN, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.campItemViewModel);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading this.viewModel once keeps every value in this pass from the same view model,
        // even if setViewModel runs meanwhile.
        com.renrilio.sharecomponent.viewmodel.CampItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelGetCover4 = null;
        int viewModelIsOutdatedViewVISIBLEViewGONE2 = 0;
        android.text.SpannableString viewModelGetPriceText18 = null;
        int viewModelIsRecommendedViewVISIBLEViewGONE16 = 0;
        int viewModelGetViewModelNullViewGONEViewVISIBLE = 0;
        boolean viewModelGetOutdated17 = false;
        java.lang.String viewModelGetName20 = null;
        java.lang.String viewModelGetCity6 = null;
        boolean viewModelIsRecommended9 = false;
    
        // Bits 0x1 and 0x2 both lead to the same full read; there is no finer per-property update.
        if((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.cover
                viewModelGetCover4 = viewModel.getCover();
                // read viewModel.city
                viewModelGetCity6 = viewModel.getCity();
                // read viewModel.priceText
                viewModelGetPriceText18 = viewModel.getPriceText();
                // read viewModel.outdated
                viewModelGetOutdated17 = viewModel.isOutdated();
                // read viewModel.name
                viewModelGetName20 = viewModel.getName();
                // read viewModel.recommended
                viewModelIsRecommended9 = viewModel.isRecommended();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelGetOutdated17) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsRecommended9) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if((viewModel) == (null)) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        
            // read viewModel.outdated ? View.VISIBLE : View.GONE
            viewModelIsOutdatedViewVISIBLEViewGONE2 = viewModelGetOutdated17 ? android.view.View.VISIBLE : android.view.View.GONE;
            // read viewModel.recommended ? View.VISIBLE : View.GONE
            viewModelIsRecommendedViewVISIBLEViewGONE16 = viewModelIsRecommended9 ? android.view.View.VISIBLE : android.view.View.GONE;
            // read viewModel == null ? View.GONE : View.VISIBLE
            viewModelGetViewModelNullViewGONEViewVISIBLE = (viewModel) == (null) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: a view model with outdated true and recommended false gives root VISIBLE, tag
        // icon VISIBLE and lead icon GONE; a null view model gives root GONE, both icons GONE, and
        // null texts and cover.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mLayoutRoot.setVisibility((viewModelGetViewModelNullViewGONEViewVISIBLE));
            this.mTagIcon.setVisibility((viewModelIsOutdatedViewVISIBLEViewGONE2));
            this.mLeadIcon.setVisibility((viewModelIsRecommendedViewVISIBLEViewGONE16));
            // City goes to mTitleText, and the SpannableString price text goes to mSubtitleText
            // with its spans kept.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, viewModelGetCity6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitleText, viewModelGetPriceText18);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelGetName20);
            // The cover string is passed to ImageViewUtils.setImageUrl even when it is null.
            com.renrilio.goskibase.utils.ImageViewUtils.setImageUrl(this.avatar, viewModelGetCover4);
        }
    }
}
