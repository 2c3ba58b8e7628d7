/*
 * Binds a share home layout to a TimeZoneFragmentViewModel. An image view is shown only while the
 * model's hasNewPhotos observable holds true, and a tab container forwards clicks to the model's
 * onMyPhotoClick. The view model itself is not observed. Instead, hasNewPhotos is registered as
 * slot 0 during each executeBindings pass, so its changes set bit 0x1 and schedule a rebind.
 * setViewModel sets 0x2 and invalidateAll sets 0x4, and these bits decide whether the visibility,
 * the click listener or both are rewritten. The title frame, tab layout and view pager are only
 * located and handed to the base class.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.component.basiclib.widget.tablayout.SlidingTabLayout;
import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.TimeZoneFragmentViewModel;

public class ShareHomeBinding extends TimeZoneFragmentBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_title, 3);
        sViewsWithIds.put(R.id.shareHomeTab, 4);
        sViewsWithIds.put(R.id.shareViewPager, 5);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final FrameLayout mTabContainer;
    // variables
    private TabClickListener mTabListener;
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings pass resets the flags.
     */
    private long mDirtyFlags = -1;

    public ShareHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the tab container, 2 the image view, and 3 to 5 are filled
        // through the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShareHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, slot 0, which holds the hasNewPhotos field
        // rather than the view model.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[3]
                , (SlidingTabLayout) bindings[4]
                , (ViewPager) bindings[5]
                , (ImageView) bindings[2]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTabContainer = (FrameLayout) bindings[1];
        this.mTabContainer.setTag(null);
        // imageView is the base-class field filled from slot 2; it is the view whose visibility
        // follows hasNewPhotos.
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both the 0x7 and the 0x6 masks, so a full refresh writes both the
            // image visibility and the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast is unchecked; slot 0 only ever receives the ObservableField<Boolean>
                // registered in executeBindings.
                return onChangeHasNewPhotos((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHasNewPhotos(ObservableField<Boolean> HasNewPhotos, int fieldId) {
        // Only a whole-object notification marks bit 0x1; any other field id is ignored and no
        // rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(@Nullable TimeZoneFragmentViewModel viewModel) {
        // The model is stored without updateRegistration, so the click target is refreshed only by
        // calling this method again, not by a notification from the model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setViewModel((TimeZoneFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasNewPhotos = null;
        com.renrilio.sharecomponent.viewmodel.TimeZoneFragmentViewModel viewModel = this.viewModel;
        boolean androidDatabindingUtilBoolean1sviewModelHasNewPhotosGet = false;
        java.lang.Boolean viewModelHasNewPhotosGet = null;
        int androidDatabindingUtilBoolean1viewVISIBLEViewGONE = 0;
        com.renrilio.sharecomponent.databinding.ShareHomeBinding.TabClickListener viewModelOnMyPhotoClickViewModelAndroidViewViewComRenrilioSharecomponentViewmodelTimeZoneFragmentViewModel = null;


        // 0x7 covers hasNewPhotos (0x1), the view model (0x2) and a full refresh (0x4).
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasNewPhotos
                    viewModelHasNewPhotos = viewModel.hasNewPhotos;
                }
                // Registering on every pass moves the listener to whichever field object the
                // current model holds; a null model unregisters slot 0.
                updateRegistration(0, viewModelHasNewPhotos);


                // A null model, a null field or a null stored value all become false through
                // safeUnbox. Example: with the model unset the value read is null, safeUnbox gives
                // false, and the image is set to GONE.
                if (viewModelHasNewPhotos != null) {
                    // read viewModel.hasNewPhotos.get()
                    viewModelHasNewPhotosGet = viewModelHasNewPhotos.get();
                }


                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.hasNewPhotos.get())
                androidDatabindingUtilBoolean1sviewModelHasNewPhotosGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasNewPhotosGet);
            // The 0x8 and 0x10 bits only record the branch in the local copy; no later check reads
            // them.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidDatabindingUtilBoolean1sviewModelHasNewPhotosGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read android.databinding.ViewDataBinding.safeUnbox(viewModel.hasNewPhotos.get()) ? android.view.View.VISIBLE : android.view.View.GONE
            androidDatabindingUtilBoolean1viewVISIBLEViewGONE = androidDatabindingUtilBoolean1sviewModelHasNewPhotosGet ? android.view.View.VISIBLE : android.view.View.GONE;

            // A change to hasNewPhotos alone (0x1) skips this block and the setOnClickListener
            // call below, so the existing listener stays in place.
            if((dirtyFlags & 0x6L) != 0) {
                // With a null model the listener variable stays null, so the container's click
                // listener is cleared.
                if(viewModel != null) {
                        // the click listener is created once and re-bound to the current view model
                        viewModelOnMyPhotoClickViewModelAndroidViewViewComRenrilioSharecomponentViewmodelTimeZoneFragmentViewModel = (((mTabListener == null) ? (mTabListener = new TabClickListener()) : mTabListener).setValue(viewModel));
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            this.mTabContainer.setOnClickListener(viewModelOnMyPhotoClickViewModelAndroidViewViewComRenrilioSharecomponentViewmodelTimeZoneFragmentViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.imageView.setVisibility(androidDatabindingUtilBoolean1viewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class TabClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the model whose onMyPhotoClick receives each click; it is replaced on every
         * setValue call.
         */
        private TimeZoneFragmentViewModel model;
        public TabClickListener setValue(TimeZoneFragmentViewModel model) {
            this.model = model;
            // Returning null for a null model makes the binding clear the container's listener
            // rather than install one whose model is null.
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Runs only after a non-null setValue, because a null result is never installed as a
            // listener.
            this.model.onMyPhotoClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.hasNewPhotos
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
