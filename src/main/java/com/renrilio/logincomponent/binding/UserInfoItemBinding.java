/*
 * Binds a CareGroupItemViewModel to a row with an avatar image, a status icon, a name and a
 * description. setViewModel watches the view model as observable slot 0 and marks bit 0x1, while
 * invalidateAll marks 0x2. executeBindings takes and clears both bits under the lock, reads four
 * values from the view model and writes them to the views in one step. A whole-object change
 * notification from the view model marks the row dirty again, so the views follow it until it is
 * replaced.
 */
package com.renrilio.logincomponent.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.logincomponent.BR;
import com.renrilio.logincomponent.viewmodel.CareGroupItemViewModel;

public class UserInfoItemBinding extends UserInfoBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 means the view model was set or notified, and 0x2 means a full invalidate. The value
     * starts as all ones until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    private final NiceImageView avatarImage;
    private final TextView descText;
    private final ImageView statusImage;
    private final TextView nameText;
    public UserInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots are found by binding tag: root, avatar, status icon, name and description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserInfoItemBinding(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // One observable slot, reserved for the view model.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (NiceImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.statusImage = (ImageView) bindings[2];
        this.statusImage.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.descText = (TextView) bindings[4];
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.careGroupItemViewModel == variableId) {
            setViewModel((CareGroupItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CareGroupItemViewModel ViewModel) {
        // Moves the observer from the previous view model to this one, or drops it when the new
        // value is null.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.careGroupItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((CareGroupItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(CareGroupItemViewModel ViewModel, int fieldId) {
        // A notification for a single property id returns false and leaves the views as they are;
        // only a whole-object change marks 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot is taken and zeroed under the lock, so a change that arrives during the
            // writes schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.imageUrl
        String viewModelImageUrl = null;
        // viewModel.isShowStatus ? View.VISIBLE : View.GONE
        int viewModelIsShowStatusViewVISIBLEViewGONE = 0;
        // viewModel.description
        String viewModelDescription = null;
        // viewModel
        CareGroupItemViewModel viewModel = this.viewModel;
        // viewModel.displayName
        String viewModelDisplayName = null;

        // Either bit recomputes all four values. The status icon follows isChecked(): it is
        // VISIBLE when true and GONE when false.
        if ((dirtyFlags & 0x3L) != 0) {
            // viewModel.isShowStatus
            boolean viewModelIsShowStatus = false;
            // With a null view model the inputs stay null or false, so the row shows no text,
            // hides the status icon and passes a null URL to the image loader.
            if (viewModel != null) {
                // read viewModel.isShowStatus
                viewModelIsShowStatus = viewModel.isChecked();
                // read viewModel.description
                viewModelDescription = viewModel.getDescription();
                // read viewModel.imageUrl
                viewModelImageUrl = viewModel.getImageUrl();
                // read viewModel.displayName
                viewModelDisplayName = viewModel.getDisplayName();
            }
            if (viewModelIsShowStatus) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }

            // read viewModel.isShowStatus ? View.VISIBLE : View.GONE
            viewModelIsShowStatusViewVISIBLEViewGONE = viewModelIsShowStatus ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The avatar is loaded through ImageViewUtils.setImageUrl, which receives null when
            // the view model or its URL is absent.
            com.renrilio.goskibase.utils.ImageViewUtils.setImageUrl(this.avatarImage, viewModelImageUrl);
            this.statusImage.setVisibility(viewModelIsShowStatusViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.nameText, viewModelDisplayName);
            TextViewBindingAdapter.setText(this.descText, viewModelDescription);
        }
    }

}
