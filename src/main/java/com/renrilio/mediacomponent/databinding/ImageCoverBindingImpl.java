/*
 * Drives two overlay views of an image cover item from a CoverItemViewModel's selected flag. When
 * the flag is true the progress view shows and the placeholder hides; when it is false or missing,
 * the reverse. The view model (local field 1) and its selected field (local field 0) are both
 * registered as observables, so a whole-model notification or a field change marks a dirty bit and
 * requests a rebind. executeBindings then re-reads the flag, re-registers the current field and
 * applies both visibilities.
 */
package com.renrilio.mediacomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.BR;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.viewmodel.CoverItemViewModel;

public class ImageCoverBindingImpl extends AvatarItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the cover image is found by id. The container, placeholder and progress views at
        // slots 0 to 2 are found by binding tags.
        sViewsWithIds.put(R.id.image_cover, 3);
    }
    // views
    private final FrameLayout frameContainer;
    private final View placeholderView;
    private final View progressView;

    // control flags
    private long mDirtyFlags = -1L;
    public ImageCoverBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private ImageCoverBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // There are two local observable slots: 0 for the selected field and 1 for the view model
        // itself.
        super(bindingComponent, view, 2
            , (ImageView) bindings[3]
            );
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.placeholderView = (View) bindings[1];
        this.placeholderView.setTag(null);
        this.progressView = (View) bindings[2];
        this.progressView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. With 0x1 (flag changed) and 0x2 (model changed or
                // replaced) it makes up the 0x7 mask.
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
        // The local field id is the slot passed to updateRegistration: 0 is the selected field and
        // 1 is the view model.
        switch(localFieldId) {
            case 0 :
                return onChangeViewModelFlag((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((CoverItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFlag(ObservableField<Boolean> ViewModelFlag, int fieldId) {
        // Only BR._all, the whole-object notification, marks the bit. A property-specific id
        // returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CoverItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.coverItemViewModel == variableId) {
            setViewModel((CoverItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CoverItemViewModel ViewModel) {
        // Moves the slot-1 listener from the previous model to this one, so whole-model
        // notifications from it reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.coverItemViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CoverItemViewModel viewModel = mViewModel;
        // Zero equals View.VISIBLE, so the placeholder stays visible unless the flag turns out
        // true.
        int placeholderVisibility = 0;
        int progressVisibility;

        if ((dirtyFlags & 0x7L) != 0) {
                // A null model gives a null field. safeUnbox turns a null value into false.
                ObservableField<Boolean> viewModelFlag = viewModel != null ? viewModel.selected : null;
                // Registering on every pass keeps the slot-0 listener on whichever field object
                // the current model exposes; registering null drops the old one.
                updateRegistration(0, viewModelFlag);
                boolean viewModelFlagGet = safeUnbox(viewModelFlag != null ? viewModelFlag.get() : null);
                if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelFlagGet) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                // Example: selected true gives progress VISIBLE and placeholder GONE. Selected
                // false or null gives progress GONE and placeholder VISIBLE.
                progressVisibility = viewModelFlagGet ? View.VISIBLE : View.GONE;
                if (viewModelFlagGet) {
                    placeholderVisibility = View.GONE;
                }
        }
        else {
            progressVisibility = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.placeholderView.setVisibility(placeholderVisibility);
            this.progressView.setVisibility(progressVisibility);
        }
    }
}
