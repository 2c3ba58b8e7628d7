/*
 * Binds a SkiFieldPhotoViewModel to a photo screen: the model's fieldNameText becomes the title
 * text, and a reusable listener on the title forwards taps to openFieldDetail. setViewModel and
 * onFieldChange only raise bits in mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears those bits, then updates the text and listener according to which bits were set.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;

public class SkiFieldPhotoBinding extends SkiFieldPhotoBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The toolbar and content frame are found by id into slots 2 and 3; slot 0 is the root
        // LinearLayout and slot 1 the title, which this table does not list.
        sViewsWithIds.put(R.id.common_toolbar, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private SkiFieldClickListener clickListener;

    public SkiFieldPhotoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SkiFieldPhotoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single registration, fieldNameText at id 0. The
        // model object itself is not registered, so it causes a rebind only through setViewModel.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the full-refresh bit and lies in both masks 0x7 and 0x6, so the first
                // pass sets both the title text and its listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.photoViewModel == variableId) {
            setViewModel((com.renrilio.sharecomponent.viewmodel.SkiFieldPhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.renrilio.sharecomponent.viewmodel.SkiFieldPhotoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.photoViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock, so a change arriving mid-pass
            // sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFieldNameTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldNameText = null;
        com.renrilio.sharecomponent.viewmodel.SkiFieldPhotoViewModel viewModel = this.viewModel;
        com.renrilio.sharecomponent.databinding.SkiFieldPhotoBinding.SkiFieldClickListener viewModelOpenFieldDetailAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.fieldNameText
                        viewModelFieldNameText = viewModel.fieldNameText;
                    }
                    // Re-registering on each pass moves observation to the current model's field;
                    // with a null model, null is registered and the old field no longer triggers
                    // rebinds.
                    updateRegistration(0, viewModelFieldNameText);


                    if (viewModelFieldNameText != null) {
                        // read viewModel.fieldNameText.get()
                        viewModelFieldNameTextGet = viewModelFieldNameText.get();
                    }
            // For example, a change to fieldNameText alone gives flags 0x1: 0x1 & 0x7 is non-zero
            // but 0x1 & 0x6 is zero, so only the text is reset and the listener is left as it was.
            if ((dirtyFlags & 0x6L) != 0) {



                    // For a null model the listener stays null, and the title's click handler is
                    // cleared below.
                    if (viewModel != null) {
                        // read (viewModel)!=(null)?(viewModel::openFieldDetail):((com.renrilio.sharecomponent.databinding.SkiFieldPhotoBinding.SkiFieldClickListener)(null))
                        viewModelOpenFieldDetailAndroidViewViewOnClickListener = (((viewModel)==(null)) ? (null) : ((clickListener) == null ? (clickListener = new com.renrilio.sharecomponent.databinding.SkiFieldPhotoBinding.SkiFieldClickListener()) : clickListener) .withViewModel(viewModel));
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.title.setOnClickListener(viewModelOpenFieldDetailAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelFieldNameTextGet);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            // ObservableField.set notifies with BR._all, which marks bit 0x1; any other field id
            // returns false and leads to no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    // Listener Stub Implementations
    public static class SkiFieldClickListener implements android.view.View.OnClickListener{
        private com.renrilio.sharecomponent.viewmodel.SkiFieldPhotoViewModel value;
        public SkiFieldClickListener withViewModel(com.renrilio.sharecomponent.viewmodel.SkiFieldPhotoViewModel value) {
            this.value = value;
            // Returns null for a null model, so setOnClickListener receives null rather than a
            // listener without a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openFieldDetail(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fieldNameText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
