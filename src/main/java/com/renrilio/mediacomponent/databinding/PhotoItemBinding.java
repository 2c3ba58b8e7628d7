/*
 * Binds an ImageResourceViewModel to a photo item layout: a FrameLayout root, an ImageButton, a
 * title TextView and the inherited avatarContainer. setViewModel and the observable-field
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits and updates just the views whose masks they hit. The view model's videoFlag
 * drives avatarContainer visibility and its videoTimes drives the title text, and both fields are
 * re-registered on every pass so later changes come back through onFieldChange. Clicks reach the
 * view model through two cached listener objects that are re-pointed at the current view model.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;

public class PhotoItemBinding extends AvatarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only photo_img is looked up by id; mapBindings puts it at slot 4 of the five-slot array,
        // and the super constructor receives it as the NiceImageView.
        sViewsWithIds.put(R.id.photo_img, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRootView;
    @NonNull
    private final android.widget.ImageButton mPhotoButton;
    @NonNull
    private final android.widget.TextView mTitleView;
    // listeners
    private com.renrilio.mediacomponent.databinding.PhotoItemBinding.PhotoDeleteClickListener mDeleteListener;
    private com.renrilio.mediacomponent.databinding.PhotoItemBinding.PhotoSelectClickListener mSelectListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public PhotoItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PhotoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots used with updateRegistration: 0 for the view model,
        // 1 for videoFlag, 2 for videoTimes.
        super(bindingComponent, root, 3
            , (com.common.component.basiclib.widget.circleimage.NiceImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mRootView = (android.widget.FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mPhotoButton = (android.widget.ImageButton) bindings[1];
        this.mPhotoButton.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[3];
        this.mTitleView.setTag(null);
        this.avatarContainer.setTag(null);
        // setRootTag records this binding on the root, and invalidateAll schedules the first full
        // pass, so the views are filled even before any view model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 lies inside every mask tested in executeBindings
                // (0xb, 0x9, 0xd), so the next pass redoes all three groups whatever other bits
                // were set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.imageResourceViewModel is accepted; any other id returns false and changes
        // nothing, and a value of the wrong type fails at the cast.
        if (BR.imageResourceViewModel == variableId) {
            setViewModel((com.renrilio.mediacomponent.viewmodel.ImageResourceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrilio.mediacomponent.viewmodel.ImageResourceViewModel ViewModel) {
        // Registering slot 0 routes notifications from the view model to onFieldChange(0, ...);
        // passing null drops the earlier registration.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 falls in all three masks, so a new view model rewires the listeners,
            // visibility and title on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageResourceViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; the return value tells the
        // framework whether a rebind is needed, and slots outside 0 to 2 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renrilio.mediacomponent.viewmodel.ImageResourceViewModel) object, fieldId);
            case 1 :
                return onChangeVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.renrilio.mediacomponent.viewmodel.ImageResourceViewModel ViewModel, int fieldId) {
        // Only whole-object notifications (BR._all) mark the view model dirty; a property-specific
        // id returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibility(androidx.databinding.ObservableField<java.lang.Boolean> Visibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x2 lies only in mask 0xb, so just the visibility group reruns.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x4 lies only in mask 0xd, so just the title text is rewritten.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives while views
            // are being set marks a new batch instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelVideoFlagGetViewViewGONEViewViewVISIBLE = 0;
        java.lang.String viewModelVideoTimesGet = null;
        // Read once so the whole pass works from a single view model reference.
        com.renrilio.mediacomponent.viewmodel.ImageResourceViewModel viewModel = this.viewModel;
        com.renrilio.mediacomponent.databinding.PhotoItemBinding.PhotoDeleteClickListener viewModelOnPreviewClickAndroidViewViewOnClickListener = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVideoFlagGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVideoFlag = null;
        java.lang.Boolean viewModelVideoFlagGet = null;
        com.renrilio.mediacomponent.databinding.PhotoItemBinding.PhotoSelectClickListener viewModelOnDeleteClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVideoTimes = null;

        // 0xf covers every bit; with none set nothing is computed, and the setter blocks below
        // test the same masks.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is view model, videoFlag or full rebind. Example: after setViewModel only 0x1 is
            // set, 0x1 & 0xb is 0x1, so this block runs.
            if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.videoFlag
                            viewModelVideoFlag = viewModel.videoFlag;
                        }
                        // Re-registered each pass so slot 1 follows the current videoFlag object;
                        // a null here (no view model or no field) unregisters the old one.
                        updateRegistration(1, viewModelVideoFlag);


                        // A missing field or a null Boolean unboxes to false through safeUnbox,
                        // which leaves avatarContainer GONE.
                        if (viewModelVideoFlag != null) {
                            // read viewModel.videoFlag.get()
                            viewModelVideoFlagGet = viewModelVideoFlag.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.videoFlag.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelVideoFlagGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVideoFlagGet);
                    if((dirtyFlags & 0xbL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelVideoFlagGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.videoFlag.get()) ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxViewModelVideoFlagGetViewViewGONEViewViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVideoFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x9 is view model or full rebind; field changes alone (0x2, 0x4) never rewire the
            // click listeners.
            if ((dirtyFlags & 0x9L) != 0) {



                        // The listener objects are created once and reused, with setValue
                        // re-pointing them at the current view model; with a null view model both
                        // locals stay null and the views below lose their click listeners.
                        if (viewModel != null) {
                            // read viewModel::onPreviewClick
                            viewModelOnPreviewClickAndroidViewViewOnClickListener = ((mDeleteListener == null) ? (mDeleteListener = new com.renrilio.mediacomponent.databinding.PhotoItemBinding.PhotoDeleteClickListener()) : mDeleteListener).setValue(viewModel);
                            // read viewModel::onDeleteClick
                            viewModelOnDeleteClickAndroidViewViewOnClickListener = ((mSelectListener == null) ? (mSelectListener = new com.renrilio.mediacomponent.databinding.PhotoItemBinding.PhotoSelectClickListener()) : mSelectListener).setValue(viewModel);
                        }
            }
            // 0xd is view model, videoTimes or full rebind. Example: a videoTimes change sets only
            // 0x4; 0x4 & 0xb and 0x4 & 0x9 are 0 while 0x4 & 0xd is 4, so only this block and the
            // text setter run.
            if ((dirtyFlags & 0xdL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.videoTimes
                            viewModelVideoTimes = viewModel.videoTimes;
                        }
                        // Same re-registration as slot 1, so the title keeps following the current
                        // videoTimes field.
                        updateRegistration(2, viewModelVideoTimes);


                        if (viewModelVideoTimes != null) {
                            // read viewModel.videoTimes.get()
                            viewModelVideoTimesGet = viewModelVideoTimes.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // The root gets the listener forwarding to onPreviewClick and mPhotoButton the one
            // forwarding to onDeleteClick; both are null when there is no view model.
            this.mRootView.setOnClickListener(viewModelOnPreviewClickAndroidViewViewOnClickListener);
            this.mPhotoButton.setOnClickListener(viewModelOnDeleteClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // VISIBLE only when videoFlag currently holds true, otherwise GONE.
            this.avatarContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVideoFlagGetViewViewGONEViewViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The text passed is null when the view model, the field or its value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, viewModelVideoTimesGet);
        }
    }
    // Listener Stub Implementations
    public static class PhotoSelectClickListener implements android.view.View.OnClickListener{
        /**
         * The view model that onClick forwards to, replaced on each executeBindings pass that
         * takes the 0x9 mask.
         */
        private com.renrilio.mediacomponent.viewmodel.ImageResourceViewModel value;
        /**
         * Returns null for a null value so the caller passes null to setOnClickListener; otherwise
         * returns this same cached instance.
         */
        public PhotoSelectClickListener setValue(com.renrilio.mediacomponent.viewmodel.ImageResourceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeleteClick(arg0); 
        }
    }
    /**
     * Same pattern as the class above but forwarding to onPreviewClick; executeBindings attaches
     * it to the root view and caches it in mDeleteListener.
     */
    public static class PhotoDeleteClickListener implements android.view.View.OnClickListener{
        private com.renrilio.mediacomponent.viewmodel.ImageResourceViewModel value;
        public PhotoDeleteClickListener setValue(com.renrilio.mediacomponent.viewmodel.ImageResourceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPreviewClick(arg0); 
        }
    }
}
