/*
 * Binds one photo item's check box to a PhotoDetailViewModel: liked sets whether it is checked and
 * sellable sets whether it is shown. setViewModel registers the model and marks it dirty. Later
 * changes to liked or sellable come back through onFieldChange, and each sets its own bit.
 * executeBindings takes and clears the flags under the lock, then re-reads and re-registers only
 * the fields whose masks are hit. It writes just the matching check box properties. Every access
 * to the flags holds the lock on this object.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.PhotoDetailViewModel;

/**
 * Data binding class for one photo item. Bit 0x1 is the view model, 0x2 is liked, 0x4 is sellable
 * and 0x8 is a full invalidation.
 */
public class SkiFieldDayPhotoItemBinding extends CheckFrameBinding {

    /**
     * No included layouts are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // photo is found by id alone and takes slot 2; the constructor never clears its tag.
        sViewsWithIds.put(R.id.photo, 2);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x8.
     */
    private long mDirtyFlags = -1L;

    public SkiFieldDayPhotoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the frame root, 1 is the check box and 2 is the id-only photo image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SkiFieldDayPhotoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots: 0 is the view model, 1 is liked and 2 is sellable.
        super(bindingComponent, root, 3
                , (android.widget.CheckBox) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
        );
        this.checkBox.setTag(null);
        this.frameLayout.setTag(null);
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the slot passed to updateRegistration. executeBindings only ever
        // registers liked on slot 1 and sellable on slot 2, so these casts match what arrives.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renrilio.sharecomponent.viewmodel.PhotoDetailViewModel) object, fieldId);
            case 1 :
                return onChangeCheckedState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.renrilio.sharecomponent.viewmodel.PhotoDetailViewModel viewModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the model dirty; any other field id is
        // ignored and reports false. The two handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCheckedState(androidx.databinding.ObservableField<java.lang.Boolean> viewModelCheckedState, int fieldId) {
        // Worked case: when liked changes, bit 0x2 is set. 0x2 lies inside 0xb but not 0xd, so the
        // next pass rewrites only the checked state.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibility(androidx.databinding.ObservableField<java.lang.Boolean> viewModelVisibility, int fieldId) {
        // Bit 0x4 lies inside 0xd but not 0xb, so a change to sellable reruns only the visibility
        // write.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than photoViewModel is rejected with false, and nothing is stored.
        if (BR.photoViewModel == variableId) {
            setViewModel((com.renrilio.sharecomponent.viewmodel.PhotoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.renrilio.sharecomponent.viewmodel.PhotoDetailViewModel viewModel) {
        // Registering the model in slot 0 means a BR._all notification from it marks bit 0x1,
        // which re-reads both liked and sellable.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the photoViewModel variable changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.photoViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are swapped out under the lock. A notification that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used only when their masks are clear. In that case the matching view
        // write below is skipped too.
        boolean viewModelCheckedStateJavaLangObjectNullViewModelCheckedStateGetBoolean = false;
        int viewModelVisibilityGetViewGONE = 0;
        PhotoDetailViewModel viewModel = mViewModel;

        // 0xf covers all four bits. When none is set, the whole read phase is skipped.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                // With a null model this stays null. Registering null drops the listener on slot
                // 1, so an older liked field stops marking this binding.
                androidx.databinding.ObservableField<java.lang.Boolean> viewModelCheckedState = null;
                if (viewModel != null) {
                    viewModelCheckedState = viewModel.liked;
                }
                updateRegistration(1, viewModelCheckedState);
                // liked drives the check box checked state, and a null value reads as unchecked.
                viewModelCheckedStateJavaLangObjectNullViewModelCheckedStateGetBoolean = ViewDataBinding.safeUnbox(viewModelCheckedState != null ? viewModelCheckedState.get() : null);
            }
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<Boolean> viewModelVisibility = null;
                if (viewModel != null) {
                    viewModelVisibility = viewModel.sellable;
                }
                // Re-registering on each pass points slot 2 at the current model's sellable field
                // and replaces any older one.
                updateRegistration(2, viewModelVisibility);
                boolean viewModelVisibilityGetBoolean = ViewDataBinding.safeUnbox(((viewModelVisibility != null) ? viewModelVisibility.get() : null));

                if ((dirtyFlags & 0xdL) != 0) {
                    if(viewModelVisibilityGetBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // The check box is shown only for sellable items. A null sellable value hides it.
                viewModelVisibilityGetViewGONE = ((viewModelVisibilityGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Writes are one-way. There is no inverse listener here, so user toggles do not update
        // liked.
        if ((dirtyFlags & 0xbL) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelCheckedStateJavaLangObjectNullViewModelCheckedStateGetBoolean);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                this.checkBox.setVisibility(viewModelVisibilityGetViewGONE);
        }
    }
}
