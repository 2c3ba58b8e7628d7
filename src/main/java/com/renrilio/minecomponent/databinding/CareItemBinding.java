/*
 * Binds a UserHomeItemViewModel to a list row: avatar, nickname, formatted fans count and first
 * badge text, plus text colors that follow the model's followed flag. Setters and change callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later reads and clears those
 * bits and updates only the views they cover. Bit 1 marks a change of the followed field, bit 2 a
 * new or changed view model, and bit 4 a full invalidation. The care button is handed to the base
 * class and is not updated here.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.utils.ImageViewUtils;
import com.renrilio.goskibase.viewmodel.UserHomeItemViewModel;
import com.renrilio.goskibase.widget.checkbox.CheckableButton;
import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;

public class CareItemBinding extends CheckableBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the care button id to slot 5 of the array built by mapBindings; the other five slots
     * hold the remaining views of the layout.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout container;
    private final NiceImageView avatar;
    private final TextView nameText;
    private final TextView fansCountText;
    private final TextView subtitleText;
    /**
     * Starts with every bit set, so a bind is pending from construction; the constructor then
     * replaces it with bit 4 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public void setViewModel(UserHomeItemViewModel viewModel) {
        // Local field 1 watches the view model itself, so its notifications reach
        // onChangeViewModel; registering a new model moves the listener off the previous one.
        this.updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 2 makes the next executeBindings reload the avatar and texts as well as the
            // colors.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 4 alone falls inside both the 7 and 6 masks, so every
            // view is rebound anyway.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.itemViewModel == variableId) {
            this.setViewModel((UserHomeItemViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeCareState((ObservableField)object, fieldId);
            case 1:
                return this.onChangeViewModel((UserHomeItemViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCareState(ObservableField<Boolean> CareState, int fieldId) {
        // Only a whole-object notification (BR._all) marks the row dirty; a notification for a
        // specific property id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModel(UserHomeItemViewModel UserHomeItemViewModel, int fieldId) {
        // Same rule as onChangeCareState, but sets bit 2, which also reloads the texts and avatar.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        UserHomeItemViewModel viewModel = this.viewModel;
        String viewModelFirstBadgeDesc = null;
        String viewModelAvatar = null;
        String viewModelFansCount = null;
        String viewModelNickName = null;
        boolean careButtonIsChecked = false;
        // Example: if only the followed field changed, dirtyFlags is 1; 1 & 7 is nonzero, so the
        // check state and colors are recomputed, while 1 & 6 is zero, so the avatar and texts keep
        // their values.
        if ((dirtyFlags & 7L) != 0L) {
            if ((dirtyFlags & 6L) != 0L) {
                if (viewModel != null) {
                    viewModelAvatar = viewModel.getAvatar();
                    viewModelFansCount = viewModel.getFansText();
                    viewModelNickName = viewModel.getNickName();
                    viewModelFirstBadgeDesc = viewModel.getFirstBadgeDesc();
                }

                // The fans text is inserted into the common_fans_count format string before it is
                // shown.
                viewModelFansCount = this.fansCountText.getResources().getString(R.string.common_fans_count, viewModelFansCount);
            }

            ObservableField<Boolean> CareState = null;
            if (viewModel != null) {
                CareState = viewModel.followed;
            }

            // Registering on every pass moves the listener to the current model's followed field,
            // or removes it when there is no model.
            this.updateRegistration(0, CareState);
            Boolean careStateGet = null;
            if (CareState != null) {
                careStateGet = CareState.get();
            }

            // A null model, a null field or a null value all unbox to false, which selects the
            // unfollowed colors.
            careButtonIsChecked = safeUnbox(careStateGet);
            if ((dirtyFlags & 7L) != 0L) {
                if (careButtonIsChecked) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                }
            }
        }

        int subtitleTextColor = 0;
        int nameTextColor = 0;
        int fansCountTextColor = 0;
        // When followed, the name is white and the fans count and subtitle use the grey hint
        // color; otherwise the name is black and the other two use the inact color.
        if ((dirtyFlags & 7L) != 0L) {
            if (careButtonIsChecked) {
                nameTextColor = getColorFromResource(this.subtitleText, R.color.common_colorGreyHint);
            } else {
                nameTextColor = getColorFromResource(this.subtitleText, R.color.common_color_inact);
            }

            if (careButtonIsChecked) {
                fansCountTextColor = getColorFromResource(this.nameText, R.color.common_colorWhite);
            } else {
                fansCountTextColor = getColorFromResource(this.nameText, R.color.black);
            }

            if (careButtonIsChecked) {
                subtitleTextColor = getColorFromResource(this.fansCountText, R.color.common_colorGreyHint);
            } else {
                subtitleTextColor = getColorFromResource(this.fansCountText, R.color.common_color_inact);
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            ImageViewUtils.setImageUrl(this.avatar, viewModelAvatar);
            TextViewBindingAdapter.setText(this.nameText, viewModelNickName);
            TextViewBindingAdapter.setText(this.fansCountText, viewModelFansCount);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelFirstBadgeDesc);
        }

        if ((dirtyFlags & 7L) != 0L) {
            this.nameText.setTextColor(fansCountTextColor);
            this.fansCountText.setTextColor(subtitleTextColor);
            this.subtitleText.setTextColor(nameTextColor);
        }

    }

    public CareItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CareItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers ids 0 and 1 used in onFieldChange; slot 5 is the care button
        // found by id.
        super(bindingComponent, root, 2, (CheckableButton)bindings[5]);
        this.container = (LinearLayout)bindings[0];
        // The tag is only used by mapBindings to find the view, so it is cleared once the view is
        // captured.
        this.container.setTag(null);
        this.avatar = (NiceImageView)bindings[1];
        this.avatar.setTag(null);
        this.nameText = (TextView)bindings[2];
        this.nameText.setTag(null);
        this.fansCountText = (TextView)bindings[3];
        this.fansCountText.setTag(null);
        this.subtitleText = (TextView)bindings[4];
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        // Schedules the first full bind once all views are captured and the root is linked to this
        // binding.
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.care_button, 5);
    }
}
