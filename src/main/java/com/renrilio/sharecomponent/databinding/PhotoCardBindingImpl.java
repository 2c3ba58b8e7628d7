/*
 * Binds the avatar URL of a UserItemViewModel into a NiceImageView through
 * ImageViewUtils.setImageUrl, using the same dirty-flag scheme: callbacks and setViewModel set
 * bits, and executeBindings consumes them. Slot 0 is the avatar field with bit 0x1, slot 1 is the
 * view model with bit 0x2, and 0x4 marks a full invalidation. Three views are mapped: the root
 * LinearLayout, the avatar image, and a FrameLayout found only by its id.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.viewmodel.UserItemViewModel;

public class PhotoCardBindingImpl extends AvatarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Views that have an id but no binding expression are located by id; fl_photograph is
        // stored at index 2 of the bindings array.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.renrilio.sharecomponent.R.id.fl_photograph, 2);
    }

    // State
    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, which the 0x7 tests in executeBindings treat as
            // a reason to rebind everything.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration calls: slot 0 is the avatar field
        // registered in executeBindings, and slot 1 is the view model registered in setViewModel.
        switch (localFieldId) {
            case 0 : {
                return onChangeField((ObservableField<String>) object, fieldId);
            }
            case 1 : {
                return onChangeViewModel((UserItemViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModel(UserItemViewModel ViewModel, int fieldId) {
        // Only a BR._all notification sets 0x2; any other fieldId returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField(ObservableField<String> Field, int fieldId) {
        // Sets 0x1, the avatar bit, so the next pass reads the URL again; any fieldId other than
        // BR._all is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean __result = true;
        // Any id other than BR.viewModel is refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((com.renrilio.sharecomponent.viewmodel.UserItemViewModel) variable);
        }
        else {
            __result = false;
        }
        return __result;
    }

    @Override
    public void setViewModel(@Nullable com.renrilio.sharecomponent.viewmodel.UserItemViewModel ViewModel) {
        // Uses slot 1 rather than 0 because slot 0 belongs to the avatar field registered during
        // executeBindings.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes that arrive mid-pass for the next
            // rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // localize variables
        com.renrilio.sharecomponent.viewmodel.UserItemViewModel ViewModel = mViewModel;
        androidx.databinding.ObservableField<String> Field = null;
        java.lang.String FieldGet = null;

        // For example, an avatar change alone gives flags 0x1; 0x1 & 0x7 is nonzero, so the field
        // is read and registered again.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.avatar
            Field = (ViewModel != null) ? ViewModel.avatar : null;
            updateRegistration(0, Field);
            // read viewModel.avatar.get()
            FieldGet = (Field != null) ? Field.get() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or a null avatar field passes a null URL to setImageUrl.
            com.renrilio.goskibase.utils.ImageViewUtils.setImageUrl(this.avatarImage, FieldGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.avatar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    public PhotoCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the view count: indexes 0 and 1 are the bound views, and index 2 comes from
        // viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private PhotoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots; the three views go to the base class as FrameLayout, LinearLayout,
        // image, so its linearLayout and avatarImage fields exist before their tags are cleared
        // below.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.common.component.basiclib.widget.circleimage.NiceImageView) bindings[1]
        );
        this.linearLayout.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        // Called last, once the base class holds avatarImage, because the pass it requests writes
        // to that view.
        invalidateAll();
    }

}
