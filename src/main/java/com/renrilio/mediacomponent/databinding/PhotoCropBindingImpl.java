/*
 * Connects the photo crop screen to a PhotoCropViewModel: its cropEnabled observable hides the
 * recycler view while true, and clicks on the confirm button go to the model's onConfirmClick.
 * cropEnabled is registered at local slot 0, so changing it marks bit 0x1 and requests a rebind. A
 * new model marks 0x2 and invalidateAll marks 0x4. executeBindings reads and clears these bits
 * under the lock, updates the recycler view's visibility on any of them, and updates the confirm
 * listener only on 0x2 or 0x4.
 */
package com.renrilio.mediacomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.viewmodel.PhotoCropViewModel;
import com.yalantis.ucrop.view.UCropView;

public class PhotoCropBindingImpl extends PhotoCropBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The top view, toolbar and crop view are found by id at slots 3 to 5. The root, confirm
        // button and recycler view are tagged at slots 0 to 2.
        sViewsWithIds.put(R.id.top_view, 3);
        sViewsWithIds.put(R.id.common_toolbar, 4);
        sViewsWithIds.put(R.id.crop_image, 5);
    }
    // views
    private final LinearLayout rootLayout;
    // listeners
    private PhotoCropClickListener clickListener;

    // control flags
    private long mDirtyFlags = -1L;
    public PhotoCropBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private PhotoCropBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // There is one local observable slot, used for cropEnabled.
        super(bindingComponent, view, 1
            , (Toolbar) bindings[4]
            , (UCropView) bindings[5]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[3]
            );
        // Clears the binding tags on the three tagged views now that mapBindings has located them.
        this.recyclerView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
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
        switch(localFieldId) {
            case 0 :
                // The handler named for loading receives the cropEnabled field, the only field
                // registered at slot 0.
                return onChangeModelLoading((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(ObservableField<Boolean> ModelLoading, int fieldId) {
        // Only the whole-object id BR._all marks the bit; other ids return false and cause no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.photoCropViewModel == variableId) {
            setViewModel((PhotoCropViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PhotoCropViewModel ViewModel) {
        // The model is not registered as an observable, so only a cropEnabled change, a new model
        // or invalidateAll rebinds the screen.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.photoCropViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhotoCropViewModel viewModel = this.viewModel;
        // Zero is View.VISIBLE, the result whenever cropEnabled is false or absent.
        int recyclerViewVisibility = 0;
        View.OnClickListener viewModelOnConfirmClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // A null model yields a null field, which clears the slot-0 registration, and
                // safeUnbox reads it as false.
                ObservableField<Boolean> modelLoading = viewModel != null ? viewModel.cropEnabled : null;
                updateRegistration(0, modelLoading);
                boolean modelLoadingGet = safeUnbox(modelLoading != null ? modelLoading.get() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                if (modelLoadingGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Example: cropEnabled true hides the recycler view (GONE); false or null leaves it
            // VISIBLE.
            if (modelLoadingGet) {
                recyclerViewVisibility = View.GONE;
            }
            // 0x6 holds the model and full-rebind bits, so a cropEnabled change alone leaves the
            // listener untouched.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                if (clickListener == null) {
                        clickListener = new PhotoCropClickListener();
                }
                viewModelOnConfirmClickAndroidViewViewOnClickListener = clickListener.setModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null model the listener stays null, which removes any click handler from the
            // confirm button.
            this.confirmButton.setOnClickListener(viewModelOnConfirmClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class PhotoCropClickListener implements View.OnClickListener{
        private PhotoCropViewModel value;
        public PhotoCropClickListener setModel(PhotoCropViewModel self) {
            this.value = self;
            // A null model yields null, so no listener is attached.
            return self == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onConfirmClick(arg0); 
        }
    }
}
