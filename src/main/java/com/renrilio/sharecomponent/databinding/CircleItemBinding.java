/*
 * Binds a UserItemViewModel to a list item with an avatar, a name text and a checkbox. The view
 * model and its avatar, checked and name fields are registered as local ids 2, 0, 1 and 3. A
 * change on any of them reaches onFieldChange, which sets that source's dirty bit and returns true
 * so a rebind is scheduled. executeBindings takes and clears the dirty bits, re-registers each
 * field it reads so observation follows the current field objects, and then updates only the views
 * whose bits are set.
 */
package com.renrilio.sharecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.utils.ImageViewUtils;
import com.renrilio.goskibase.widget.checkbox.CheckableButton;
import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.UserItemViewModel;

public class CircleItemBinding extends CheckableItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The photo frame takes slot 4 and the care button slot 5; the root is slot 0, the avatar
        // slot 1, the description text slot 2 and the checkbox slot 3.
        sViewsWithIds.put(R.id.fl_photograph, 4);
        sViewsWithIds.put(R.id.care_button, 5);
    }

    private final LinearLayout rootLayout;
    private final TextView descriptionView;

    // dirty flag bits: 0x1 avatar, 0x2 checked, 0x4 view model, 0x8 description, 0x10 invalidate all
    private long mDirtyFlags = -1L;
    public CircleItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, one for each view listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CircleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable ids, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (CheckableButton) bindings[5]
            , (CheckBox) bindings[3]
            , (FrameLayout) bindings[4]
            , (NiceImageView) bindings[1]
            );
        this.selectBox.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView = (TextView) bindings[2];
        this.descriptionView.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Invalidate data binding
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every view mask (0x15, 0x16, 0x1c), so all three views are
                // refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // Has pending data binding updates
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.userItemViewModel == variableId) {
            setViewModel((UserItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(UserItemViewModel ViewModel) {
        // Moves observation of local id 2 to the new view model, so later changes on the old one
        // no longer set bits here.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.userItemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Each case maps a local id to its dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4 and 3 to 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvatar((ObservableField<String>) observable, fieldId);
            case 1 :
                return onChangeViewModelChecked((ObservableField<Boolean>) observable, fieldId);
            case 2 :
                return onChangeViewModel((UserItemViewModel) observable, fieldId);
            case 3 :
                return onChangeViewModelDescription((ObservableField<String>) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(ObservableField<String> ViewModelAvatar, int fieldId) {
        // ObservableField.set notifies with BR._all, so that is the only id that sets a bit; any
        // other id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChecked(ObservableField<Boolean> ViewModelChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(UserItemViewModel ViewModel, int fieldId) {
        // A change on the whole view model sets 0x4, which is part of all three view masks, so
        // every view refreshes.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(ObservableField<String> ViewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserItemViewModel viewModel = mViewModel;
        boolean viewModelGetChecked1 = false;
        String viewModelDescription = null;
        String viewModelAvatarUrl;
        // 0x1f covers all five bits, so this block is skipped only when nothing is dirty.
        if ((0x1fL & dirtyFlags) != 0) {
            // 0x15 is avatar, view model and invalidate-all; for example, if only the checked
            // field changes the flags are 0x2, 0x2 & 0x15 is 0 and the avatar is left alone, while
            // 0x2 & 0x16 is nonzero and the checkbox is updated.
            if ((dirtyFlags & 0x15L) != 0) {
                ObservableField<String> viewModelAvatar;
                if (viewModel != null) {
                    viewModelAvatar = viewModel.avatar;
                } else {
                    viewModelAvatar = null;
                }
                // Re-registering on every pass makes a later set() on this field trigger a rebind,
                // and when the view model is replaced it stops observing the old field.
                updateRegistration(0, viewModelAvatar);
                if (viewModelAvatar != null) {
                    viewModelAvatarUrl = viewModelAvatar.get();
                } else {
                    viewModelAvatarUrl = null;
                }
            } else {
                viewModelAvatarUrl = null;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                ObservableField<Boolean> viewModelChecked;
                if (viewModel != null) {
                    viewModelChecked = viewModel.checked;
                } else {
                    viewModelChecked = null;
                }
                updateRegistration(1, viewModelChecked);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // checked field clears the checkbox.
                viewModelGetChecked1 = ViewDataBinding.safeUnbox(viewModelChecked != null ? viewModelChecked.get() : null);
            }
            // 0x1c is view model, description and invalidate-all.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> viewModelDescription3;
                if (viewModel != null) {
                    // The description text is taken from the view model's name field.
                    viewModelDescription3 = viewModel.name;
                } else {
                    viewModelDescription3 = null;
                }
                updateRegistration(3, viewModelDescription3);
                if (viewModelDescription3 != null) {
                    viewModelDescription = viewModelDescription3.get();
                }
            }
        } else {
            viewModelAvatarUrl = null;
        }
        // Views are written only after all values have been read, each under the same mask that
        // decided whether its value was read.
        if ((0x16L & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectBox, viewModelGetChecked1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, viewModelDescription);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ImageViewUtils.setImageUrl(this.avatarImage, viewModelAvatarUrl);
        }
    }
}
