/*
 * Binds a ClickEventViewModel to an image item so that a tap on the image calls the model's
 * onClick. The model is registered as observable slot 0, so a whole-object change notification
 * from it sets the same dirty bit as assigning a new model. setViewModel, invalidateAll and such
 * notifications each lead to a rebind. executeBindings then attaches one reused
 * ImageItemClickListener to the image, or clears the listener when the model is null.
 */
package com.renrilio.mediacomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.viewmodel.ClickEventViewModel;

public class ImageItemBinding extends AbstractImageViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings fills both slots from layout tags: the root goes to 0 and the
     * image to 1.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout mRootLayout;

    private ImageItemClickListener mCallback;

    // Bit 1: view model changed; bit 2: full rebind requested
    private long mDirtyFlags = -1L;

    public ImageItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 2 matches slots 0 (root) and 1 (image).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Reacts only to BR._all, the id a whole-object notification carries. A notification for a
     * single property returns false and leaves the binding untouched.
     */
    private boolean onViewModelChanged(ClickEventViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, by setViewModel.
        switch (localFieldId) {
            case 0: {
                return onViewModelChanged((ClickEventViewModel) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean variableSet = true;
        // Any other id returns false; an obj of another type throws ClassCastException.
        if (BR.clickEventViewModel == variableId) {
            this.setViewModel((ClickEventViewModel) obj);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(ClickEventViewModel viewModel) {
        // Moves the change listener from the previous model to this one, or drops it for null, so
        // later notifications from an old model no longer reach onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.clickEventViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ClickEventViewModel viewModel = this.viewModel;
        ImageItemBinding.ImageItemClickListener clickListener = null;
        // Mask 3 is the model bit 1 ORed with the full-rebind bit 2. For example, a notification
        // from the model sets 1 and reattaches the listener with the same model.
        long viewModelDirty = dirtyFlags & 3L;
        // A null model leaves clickListener null, so the image below loses its click handler.
        if (viewModelDirty != 0L && viewModel != null) {
            ImageItemBinding.ImageItemClickListener callback = this.mCallback;
            if (callback == null) {
                callback = new ImageItemBinding.ImageItemClickListener();
                this.mCallback = callback;
            }
            clickListener = callback.bindModel(viewModel);
        }

        if (viewModelDirty != 0L) {
            this.image.setOnClickListener(clickListener);
        }

    }

    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observable slot used for the model. bindings[1] is
        // the image handed to the superclass.
        super(bindingComponent, root, 1, (ImageView) bindings[1]);
        this.image.setTag((Object) null);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag((Object) null);
        this.setRootTag(root);
        // Starts with the full-rebind bit, so the first pass sets the image's listener.
        this.invalidateAll();
    }

    public static class ImageItemClickListener implements View.OnClickListener{
        private ClickEventViewModel viewModel;

        public ImageItemBinding.ImageItemClickListener bindModel(ClickEventViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets executeBindings pass the result directly to
            // setOnClickListener.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            // Forwards the tapped view to the model captured by the latest bindModel call.
            this.viewModel.onClick(v);
        }
    }
}
