/*
 * Binds a CropPhotoViewModel to a layout so that a tap on its button calls the model's
 * onConfirmClick. The public constructor maps the layout into a six-slot view array. It hands the
 * TextView, toolbar, top view and UCropView to the superclass and keeps the root and the button
 * itself. setViewModel and invalidateAll raise a dirty bit and request a rebind. executeBindings
 * then clears the bits and attaches one reused CropPhotoClickListener, or null when no model is
 * set. No observable is registered, so only a new model or a full invalidation changes the
 * binding.
 */
package com.renrilio.mediacomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.viewmodel.CropPhotoViewModel;
import com.yalantis.ucrop.view.UCropView;

public class CropPhotoBinding extends AbstractCropPhotoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ucrop, 2);
        sViewsWithIds.put(R.id.top_view, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.selected_album, 5);
    }
    
    private final RelativeLayout mRootLayout;

    private final Button mSelectAlbumButton;

    /**
     * Created on the first bind that has a model and reused afterwards; bindModel only swaps the
     * model it forwards to.
     */
    private CropPhotoClickListener mCallback;

    // Bit 1: view model changed; bit 2: full rebind requested
    private long mDirtyFlags = -1L;

    public CropPhotoBinding(DataBindingComponent bindingComponent, View root) {
        // Six is the array size and must cover the highest slot index, 5, that the private
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings runs after the latest setViewModel or invalidateAll,
        // because both leave a nonzero flag.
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
            // Replaces the flags rather than ORing into them. executeBindings masks with 3, so
            // this bit alone is enough to reattach the listener.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean variableSet = true;
        // Any other id returns false, so a caller setting variables by id can tell this binding
        // does not use it. An obj of another type throws ClassCastException.
        if (BR.cropPhotoViewModel == variableId) {
            this.setViewModel((CropPhotoViewModel) obj);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(CropPhotoViewModel viewModel) {
        // No updateRegistration is made here. With zero local fields, changes inside the model
        // never trigger a rebind on their own; only assigning a model does.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.cropPhotoViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CropPhotoViewModel viewModel = this.viewModel;
        CropPhotoBinding.CropPhotoClickListener clickListener = null;
        // Mask 3 covers both bits. For example, flags of 1 after setViewModel give 1 & 3 = 1, so
        // the listener is refreshed.
        long viewModelDirty = dirtyFlags & 3L;
        // With a null model no listener is built and clickListener stays null, so the button below
        // has its click handler removed.
        if (viewModelDirty != 0L && viewModel != null) {
            CropPhotoBinding.CropPhotoClickListener callback = this.mCallback;
            if (callback == null) {
                callback = new CropPhotoBinding.CropPhotoClickListener();
                this.mCallback = callback;
            }
            clickListener = callback.bindModel(viewModel);
        }

        // Skipped when neither bit is set, which leaves the button's current listener in place.
        if (viewModelDirty != 0L) {
            this.mSelectAlbumButton.setOnClickListener(clickListener);
        }

    }

    private CropPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 4, 3 and 2 go to the superclass in its parameter order: TextView, Toolbar, top
        // View, UCropView.
        super(bindingComponent, root, 0, (TextView) bindings[5], (Toolbar) bindings[4], (View) bindings[3], (UCropView) bindings[2]);
        this.mRootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mRootLayout.setTag((Object) null);
        this.mSelectAlbumButton = (Button) bindings[1];
        this.mSelectAlbumButton.setTag((Object) null);
        this.setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pass sets the button listener
        // even before a model arrives.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observables and has no local field to
        // react to.
        return false;
    }

    public static class CropPhotoClickListener implements View.OnClickListener{
        private CropPhotoViewModel viewModel;

        /**
         * Returns null for a null model, so the caller can pass the result straight to
         * setOnClickListener.
         */
        public CropPhotoBinding.CropPhotoClickListener bindModel(CropPhotoViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            // Uses the model captured by the last bindModel call. The listener is attached only
            // while that model is non-null.
            this.viewModel.onConfirmClick(v);
        }
    }

}
