/*
 * Binds a profile row to a SkiFieldItemViewModel. The model's name field becomes the nameText
 * text, and its icon field is loaded into the avatar. One shared listener on the avatar, button
 * and name text forwards taps to openSkiFieldPhotos. setViewModel and the change callbacks only
 * raise bits in mDirtyFlags and request a rebind; executeBindings later snapshots and clears those
 * bits and refreshes only the views whose masks they touch.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;

/**
 * The button, avatar and nameText views and mViewModel are inherited; this class fills the views
 * from slots 3, 1 and 2.
 */
public class ItemProfileBinding extends RecommendPhotoSkiFieldItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout rootLayout;
    // listeners
    private ItemClickListener clickListener;

    public ItemProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are reserved for the registrations below: 0 for name, 1 for the view
        // model itself and 2 for icon.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (com.common.component.basiclib.widget.circleimage.NiceImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.button.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is the full-refresh bit and appears in every mask used by executeBindings
                // (0xb, 0xe and 0xa), so all three view updates run on the next pass.
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.renrilio.sharecomponent.viewmodel.SkiFieldItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.renrilio.sharecomponent.viewmodel.SkiFieldItemViewModel ViewModel) {
        // Registering the model as local field 1 routes its own change events to
        // onChangeViewModel. Bit 0x2 is included in all three masks, so a new model recomputes the
        // name, the icon and the listener.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelIconGet = null;
        com.renrilio.sharecomponent.viewmodel.SkiFieldItemViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIcon = null;
        com.renrilio.sharecomponent.databinding.ItemProfileBinding.ItemClickListener viewModelOnSkiFieldClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb covers name, view model and full refresh. For example, if only the name
            // field changed, the flags are 0x1: 0x1 & 0xb is non-zero, but 0x1 & 0xe and 0x1 & 0xa
            // are zero, so only the text is reset. The read string, possibly null, passes through
            // CommonUtils.removePrefixSymbol before it is used.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    // Registration is redone on each pass so that a new model's name field
                    // replaces the old one as local field 0; with a null model, null is
                    // registered.
                    updateRegistration(0, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }


                    // read com.common.component.basiclib.utils.CommonUtils.removePrefixSymbol(viewModel.name.get())
                    viewModelNameGet = com.common.component.basiclib.utils.CommonUtils.removePrefixSymbol(viewModelNameGet);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.icon;
                    }
                    // Icon follows the same pattern, registered as local field 2 under mask 0xe.
                    updateRegistration(2, viewModelIcon);


                    if (viewModelIcon != null) {
                        // read viewModel.icon.get()
                        viewModelIconGet = viewModelIcon.get();
                    }




            }
            if ((dirtyFlags & 0xaL) != 0) {



                    // The listener is created on first use and then only retargeted. For a null
                    // model the variable stays null, so the three views below lose their click
                    // handlers.
                    if (viewModel != null) {
                        // read ((viewModel)!=(null))?(viewModel::openSkiFieldPhotos):((com.renrilio.sharecomponent.databinding.ItemProfileBinding.ItemClickListener)(null))
                        viewModelOnSkiFieldClickAndroidViewViewOnClickListener = (((viewModel)==(null)) ? (null) : ((clickListener) == null ? (clickListener = new com.renrilio.sharecomponent.databinding.ItemProfileBinding.ItemClickListener()) : clickListener) .withViewModel(viewModel));
                    }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A single listener instance serves all three views, so a tap on any of them has the
            // same effect.
            this.avatar.setOnClickListener(viewModelOnSkiFieldClickAndroidViewViewOnClickListener);
            this.button.setOnClickListener(viewModelOnSkiFieldClickAndroidViewViewOnClickListener);
            this.nameText.setOnClickListener(viewModelOnSkiFieldClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The icon string is handed to ImageViewUtils.setImageUrl even when it is null.
            com.renrilio.goskibase.utils.ImageViewUtils.setImageUrl(this.avatar, viewModelIconGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelNameGet);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration order (0 name, 1 view model, 2 icon). Each handler
        // sets its own bit and returns true, so the library schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.renrilio.sharecomponent.viewmodel.SkiFieldItemViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            // ObservableField.set notifies with BR._all, which marks the name bit 0x1; any other
            // field id returns false and causes no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.renrilio.sharecomponent.viewmodel.SkiFieldItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            // BR._all on the icon field sets bit 0x4, which only mask 0xe contains, so just the
            // avatar image is reloaded.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private com.renrilio.sharecomponent.viewmodel.SkiFieldItemViewModel value;
        public ItemClickListener withViewModel(com.renrilio.sharecomponent.viewmodel.SkiFieldItemViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the click handler instead of
            // installing a listener with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openSkiFieldPhotos(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.icon
        flag 3 (0x8L): null
    flag mapping end*/
}
