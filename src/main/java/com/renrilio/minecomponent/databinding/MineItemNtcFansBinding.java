/*
 * Binds one fan-list item by observing the view model object itself in slot 0 and taking the
 * avatar URL, name, date text, badge text, fans count and follow state from its getters.
 * setViewModel registers the new model and sets bit 1, a whole-value change notification from the
 * model also sets bit 1, and invalidateAll sets bit 2. executeBindings snapshots and clears the
 * flags, and when either bit is set it reads every getter and writes every view together.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.utils.ImageViewUtils;
import com.renrilio.goskibase.widget.checkbox.CheckableButton;
import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.viewmodel.UserHomeItemViewModel;

public class MineItemNtcFansBinding extends FollowItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the card (index 7) is found by id; mapBindings fills 0 root, 1 avatar, 2 to 5 the
        // text views and 6 the follow button.
        sViewsWithIds.put(R.id.layout_card, 7);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nicknameText;
    @NonNull
    private final TextView signatureText;
    @NonNull
    private final TextView fansCountText;
    @NonNull
    private final TextView followText;

    public MineItemNtcFansBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, MineItemNtcFansBinding.sIncludes, MineItemNtcFansBinding.sViewsWithIds));
    }

    private MineItemNtcFansBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Index 6 becomes followButton, 1 becomes avatarImage and 7 the card in the base binding;
        // 1 is the observable slot count, used by the view model itself.
        super(bindingComponent, view, 1, (CheckableButton) bindings[6], (NiceImageView) bindings[1], (CardView) bindings[7]);
        followButton.setTag(null);
        avatarImage.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        nicknameText = (TextView) bindings[2];
        nicknameText.setTag(null);
        signatureText = (TextView) bindings[3];
        signatureText.setTag(null);
        fansCountText = (TextView) bindings[4];
        fansCountText.setTag(null);
        followText = (TextView) bindings[5];
        followText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only BR._all marks the item dirty, so a change reported with a specific property id returns
     * false and the views are not refreshed.
     */
    private boolean onChangeViewModel(@NonNull UserHomeItemViewModel viewModel, int localFieldId) {
        if (localFieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 2, which the mask of 3 in executeBindings covers.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((UserHomeItemViewModel) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.userHomeItemViewModel == variableId) {
            setViewModel((UserHomeItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserHomeItemViewModel viewModel) {
        // Moves slot 0 from the old model to the new one, so changes on a replaced model no longer
        // reach onFieldChange; null unregisters the slot.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.userHomeItemViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UserHomeItemViewModel viewModel = this.mViewModel;
        int currentFollowStatus = 0;
        String fansCountText = null;
        String avatar = null;
        String signatureText = null;
        String followText = null;
        String nicknameText = null;

        long dirtyMask = dirtyFlags & 3L;
        if (dirtyMask != 0L) {
            if (viewModel != null) {
                avatar = viewModel.getAvatar();
                currentFollowStatus = viewModel.getCurrentFollowStatus();
                // The signature text view receives getCreateDateStr and the follow text view
                // receives getFirstBadgeDesc.
                signatureText = viewModel.getCreateDateStr();
                followText = viewModel.getFirstBadgeDesc();
                nicknameText = viewModel.getUsername();
                fansCountText = viewModel.getFansCount();
            }
            // The count string is formatted even with no view model, with null as the format
            // argument.
            fansCountText = this.fansCountText.getResources().getString(R.string.common_fans_count, fansCountText);
        }
        if (dirtyMask != 0L) {
            // With no view model the follow button gets 0, and every text and the avatar get null.
            this.followButton.setChecked(currentFollowStatus);
            ImageViewUtils.setImageUrl(this.avatarImage, avatar);
            TextViewBindingAdapter.setText(this.nicknameText, nicknameText);
            TextViewBindingAdapter.setText(this.signatureText, signatureText);
            TextViewBindingAdapter.setText(this.fansCountText, fansCountText);
            TextViewBindingAdapter.setText(this.followText, followText);
        }
    }
}
