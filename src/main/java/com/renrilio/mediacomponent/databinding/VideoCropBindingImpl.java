/*
 * Binds a VideoCropViewModel to the video crop screen. It wires the confirm button's click to the
 * model's onConfirm and shows or hides an image view from the model's cropping flag. Bit 0x1 of
 * dirtyFlags is the cropping field, 0x2 the model and 0x4 a full invalidation. executeBindings
 * clears the bits under the lock, recomputes the listener and visibility for the matching masks,
 * and re-registers the cropping field so its changes arrive through onFieldChange.
 */
package com.renrilio.mediacomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.video.VideoSelectionView;
import com.renrilio.goskibase.widget.video.VideoViewTouch;
import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.viewmodel.VideoCropViewModel;

public class VideoCropBindingImpl extends VideoCropBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 8 are found by id; slots 1 (confirm button) and 2 (image view) come from binding
     * tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_view, 3);
        sViewsWithIds.put(R.id.common_toolbar, 4);
        sViewsWithIds.put(R.id.video_duration_time, 5);
        sViewsWithIds.put(R.id.selection_view, 6);
        sViewsWithIds.put(R.id.preview_layout, 7);
        sViewsWithIds.put(R.id.preview, 8);
    }
    private final RelativeLayout rootLayout;
    private final TextView confirmButton;
    /**
     * Created lazily on the first bind with a model, then reused and pointed at each new model.
     */
    private CropClickListener clickListener;

    // Starts with every flag set so the first rebind updates all views.
    private long dirtyFlags = 0xffffffffffffffffL;

    public VideoCropBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    private VideoCropBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the single observable slot, used for the model's cropping field.
        super(bindingComponent, view, 1
            , (Toolbar) bindings[4]
            , (VideoViewTouch) bindings[8]
            , (RelativeLayout) bindings[7]
            , (VideoSelectionView) bindings[6]
            , (ImageView) bindings[2]
            , (View) bindings[3]
            , (TextView) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton = (TextView) bindings[1];
        this.confirmButton.setTag(null);
        this.imageView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both 0x6 and 0x7, so a full invalidation refreshes the click
                // listener and the visibility.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.cropViewModel == variableId) {
            setViewModel((VideoCropViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(VideoCropViewModel ViewModel) {
        // The model is stored but not registered as an observable, so only changes to its cropping
        // field, not to the model object itself, trigger rebinds.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cropViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableField<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot-and-clear under the lock so a change arriving during binding is kept for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean ViewModelLoadingGet = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        ObservableField<Boolean> ViewModelLoading = null;
        VideoCropViewModel ViewModel = mViewModel;

        CropClickListener viewModelOnConfirmAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x6L) != 0 && ViewModel != null) {
                        // reuse the bound click listener
                        CropClickListener boundListener = clickListener;
                        // Reusing one instance avoids a new allocation on each rebind; withModel
                        // re-targets it.
                        if (boundListener == null) {
                            boundListener = new CropClickListener();
                            this.clickListener = boundListener;
                        }
                        viewModelOnConfirmAndroidViewViewOnClickListener = boundListener.withModel(ViewModel);
                }
                else {
                        viewModelOnConfirmAndroidViewViewOnClickListener = null;
                }


                if (ViewModel != null) {
                    // read ViewModel.loading
                    ViewModelLoading = ViewModel.cropping;
                }
                // Called even with null, which detaches any listener left on the previous model's
                // cropping field.
                updateRegistration(0, ViewModelLoading);


                // read safeUnbox(ViewModel.loading.get())
                boolean viewModelLoadingGetValue = ViewDataBinding.safeUnbox(ViewModelLoading != null ? ViewModelLoading.get() : ViewModelLoadingGet);
            // Sets bits only on the local copy; the visibility decision is taken from the boolean
            // just read.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoadingGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(ViewModel.loading.get()) ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = viewModelLoadingGetValue ? View.VISIBLE : View.GONE;
        }
        // When a null model is bound under 0x6, a null listener is set here, which clears the
        // button's click handling.
        if ((dirtyFlags & 0x6L) != 0) {
            this.confirmButton.setOnClickListener(viewModelOnConfirmAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.imageView.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
    }

    /**
     * Forwards clicks to whichever model withModel last received.
     */
    public static class CropClickListener implements View.OnClickListener{
        private VideoCropViewModel model;
        public CropClickListener withModel(VideoCropViewModel model) {
            this.model = model;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener to clear the click handler.
            return (model == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view through so the model's onConfirm receives it.
            model.onConfirm(arg0);
        }
    }
}
