/*
 * Binds a SkiPhotoViewModel to a photo item layout by attaching a click listener to an ImageView
 * that forwards clicks to the view model's onClick. setViewModel, or a whole-object change
 * notification from the view model, sets a dirty bit and requests a rebind. executeBindings then
 * takes and clears the bits and, when a relevant bit is set, attaches or removes the listener.
 * mDirtyFlags is shared between notifications and the binding pass, so every read or write of it
 * happens inside synchronized(this).
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;

public class SelectedPhotoBinding extends ImageItemBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.selected_photo to slot 2 of the array built by mapBindings; slots 0 and 1 come
     * from the layout's tagged views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.selected_photo, 2);
    }
    // views
    private final android.widget.ImageView mPhotoView;
    // listeners
    private OnClickListenerImpl mOldHandler;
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
    public SelectedPhotoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the FrameLayout root, 1 the photo ImageView and 2 the NiceImageView
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    private SelectedPhotoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, index 0 for the view model, which matches the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (com.common.component.basiclib.widget.circleimage.NiceImageView) bindings[2]
            );
        this.mPhotoView = (android.widget.ImageView) bindings[1];
        // Clears the tags that mapBindings used to locate these views.
        this.mPhotoView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first binding pass runs even before a view model is
        // set.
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
                result = onChangeViewModel((com.renrilio.sharecomponent.viewmodel.SkiPhotoViewModel) object, fieldId);
                break;
        }
        return result;
    }
    private boolean onChangeViewModel(com.renrilio.sharecomponent.viewmodel.SkiPhotoViewModel Object, int fieldId) {
        // Only whole-object notifications mark bit 0x1; any other field id returns false and
        // causes no rebind.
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
                // Assigns rather than ORs, because 0x2 alone is enough: executeBindings treats 0x1
                // and 0x2 alike under mask 0x3.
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
        if (BR.skiPhotoViewModel == variableId) {
            setViewModel((com.renrilio.sharecomponent.viewmodel.SkiPhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setViewModel(com.renrilio.sharecomponent.viewmodel.SkiPhotoViewModel ViewModel) {
        // Moves the observer in local slot 0 onto the new view model, so later notifications from
        // it reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.skiPhotoViewModel);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step; a change that arrives during the pass sets
            // new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrilio.sharecomponent.viewmodel.SkiPhotoViewModel viewModel = this.viewModel;
        com.renrilio.sharecomponent.databinding.SelectedPhotoBinding.OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
    
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel::onClick
                viewModelOnClickAndroidViewViewOnClickListener = ((mOldHandler == null) ? (mOldHandler = new OnClickListenerImpl()) : mOldHandler).bind(viewModel);
            }

            // With a null view model the listener stays null, so this call removes any earlier
            // click handler.
            this.mPhotoView.setOnClickListener((viewModelOnClickAndroidViewViewOnClickListener));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrilio.sharecomponent.viewmodel.SkiPhotoViewModel value;
        /**
         * Returns null for a null view model so the caller clears the click listener; one instance
         * is kept in mOldHandler and reused on every rebind.
         */
        public OnClickListenerImpl bind(com.renrilio.sharecomponent.viewmodel.SkiPhotoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the bound view model.
            this.value.onClick(arg0); 
        }
    }
}
