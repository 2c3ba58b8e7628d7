/*
 * Data-binding class for a user list row. It keeps the row's views in step with a
 * UserHomeItemViewModel and with that model's vip, zoneTalent and checked observable fields.
 * Setting the view model, or a change in a watched observable, sets a bit in dirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits and touches only the views whose
 * inputs changed. The view model supplies the avatar, nickname, badge text and click listener, vip
 * picks the nickname color, and zoneTalent shows or hides the icon image.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.utils.ImageViewUtils;
import com.renrilio.goskibase.viewmodel.UserHomeItemViewModel;
import com.renrilio.goskibase.widget.checkbox.CheckableButton;
import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;

/**
 * Extends CheckableItemBinding, which declares the viewModel, subtitleText, iconFrame and
 * iconImage fields this class reads and writes.
 */
public class ItemCareTrackBinding extends CheckableItemBinding {

    /**
     * No included layouts, so mapBindings has no includes to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the ids of views that have no binding expressions to their slots in the bindings array;
     * the constructor hands slots 7 to 9 to the parent.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final NiceImageView avatarImage;

    @NonNull
    private final LinearLayout contentLayout;

    @NonNull
    private final TextView flagText;
    /**
     * Created lazily on the first pass that has a view model, then reused; contentLayout and
     * iconFrame both get this same instance.
     */
    private CareClickListener careClickListener;

    /**
     * Pending-work bits: 0x1 checked, 0x2 vip, 0x4 zoneTalent, 0x8 view model and 0x10 full
     * rebind. executeBindings adds higher bits for branch results. Every access happens under
     * synchronized(this).
     */
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.care_button, 7);
        sViewsWithIds.put(R.id.ll_content, 8);
        sViewsWithIds.put(R.id.tv_flag, 9);
    }

    public ItemCareTrackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 10 is the size of the bindings array, which holds view slots 0 to 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x10 is in every input mask tested (0x1f, 0x18, 0x1b,
            // 0x1c), so the next pass rebinds all views.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Only a BR._all notification counts; any other field id is ignored and returns false, so no
     * rebind is requested.
     */
    private boolean onViewModelChanged(UserHomeItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, which repeats the vip read and the nickname color on the next pass.
     */
    private boolean onVipChanged(ObservableField<Boolean> vip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4, which repeats the zoneTalent read and the iconImage visibility.
     */
    private boolean onZoneTalentChanged(ObservableField<Boolean> zoneTalent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x1. Because 0x1 lies in the 0x1b mask, a checked change also repeats the vip read and
     * the color.
     */
    private boolean onCheckedChanged(ObservableField<Boolean> checked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 checked, 1 vip, 2 zoneTalent, 3 view
        // model. The 4 passed to the parent constructor is the number of these slots.
        switch (localFieldId) {
            case 0:
                return onCheckedChanged((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onVipChanged((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onZoneTalentChanged((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onViewModelChanged((UserHomeItemViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and leaves the state
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((UserHomeItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserHomeItemViewModel ViewModel) {
        // Moves the slot-3 registration from the old model to the new one before storing it, so
        // the old model's changes no longer reach this binding.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock. Changes made while the views are being
        // set then mark new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int androidColor = 0;
        UserHomeItemViewModel viewModel = this.viewModel;
        String viewModelFirstBadgeDesc = null;
        int androidColorBlack = 0;
        int androidColorOrange = 0;
        boolean viewModelCheckedGetValue = false;
        CareClickListener viewModelSetViewModelViewModelOnUserDetailClickAndroidViewViewOnClickListener = null;
        boolean viewModelVipGetValue = false;
        boolean viewModelZoneTalentGetValue = false;
        String viewModelNickName = null;
        String viewModelAvatar = null;
        int viewModelZoneTalentViewVISIBLEViewGONE = 0;
        ObservableField<Boolean> viewModelVip1 = null;
        ObservableField<Boolean> viewModelZoneTalent1 = null;
        ObservableField<Boolean> viewModelChecked1 = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Text, avatar and listener come only from the view model, so they are read only on
            // 0x8 or 0x10. With a null view model they stay null and are passed to the views as
            // null.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewModelFirstBadgeDesc = viewModel.getFirstBadgeDesc();
                if (this.careClickListener == null) {
                    this.careClickListener = new CareClickListener();
                }
                viewModelSetViewModelViewModelOnUserDetailClickAndroidViewViewOnClickListener = this.careClickListener.setViewModel(viewModel);
                viewModelAvatar = viewModel.getAvatar();
                viewModelNickName = viewModel.getNickName();
            }
            if ((dirtyFlags & 0x1bL) != 0) {

                if (viewModel != null) {
                    viewModelVip1 = viewModel.vip;
                }
                // Re-registers slot 1 on every vip pass, so the binding follows the vip field of a
                // newly set model. With no model the field is null and safeUnbox yields false.
                updateRegistration(1, viewModelVip1);

                viewModelVipGetValue = ViewDataBinding.safeUnbox(viewModelVip1 != null ? viewModelVip1.get() : null);
                // 0x100 marks vip true and 0x80 marks vip false. Only 0x80 is tested later, to
                // decide whether to resolve black.
                if ((dirtyFlags & 0x1bL) != 0) {
                    if (viewModelVipGetValue) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    viewModelZoneTalent1 = viewModel.zoneTalent;
                }
                // Same pattern as vip: slot 2 follows the current model's zoneTalent, and a null
                // field reads as false.
                updateRegistration(2, viewModelZoneTalent1);

                viewModelZoneTalentGetValue = ViewDataBinding.safeUnbox(viewModelZoneTalent1 != null ? viewModelZoneTalent1.get() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelZoneTalentGetValue) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // True gives VISIBLE; false or a null field gives GONE.
                final int viewModelZoneTalentViewVISIBLEViewGONE1 = viewModelZoneTalentGetValue ? View.VISIBLE : View.GONE;
                viewModelZoneTalentViewVISIBLEViewGONE = viewModelZoneTalentViewVISIBLEViewGONE1;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // Runs only when vip read false. It registers slot 0 so that checked changes reach
            // this binding, and it resolves black for the nickname. When vip is true, this pass
            // does not touch the checked registration.
            if (viewModel != null) {
                viewModelChecked1 = viewModel.checked;
            }
            updateRegistration(0, viewModelChecked1);

            viewModelCheckedGetValue = ViewDataBinding.safeUnbox(viewModelChecked1 != null ? viewModelChecked1.get() : null);
            if ((dirtyFlags & 0x80L) != 0) {
                if (viewModelCheckedGetValue) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }


            {
                // Colors are resolved through subtitleText's context.
                androidColorBlack = ViewDataBinding.getColorFromResource(this.subtitleText, R.color.black);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1bL) != 0) {

            // Worked case: vip flips to true, so onVipChanged sets 0x2 and 0x1b matches. The read
            // then sets 0x100 rather than 0x80, so black is skipped and common_colorOrange is
            // used.
            if (viewModelVipGetValue) {
                {
                    androidColorOrange = ViewDataBinding.getColorFromResource(this.subtitleText, R.color.common_colorOrange);
                }

                {
                    androidColor = androidColorOrange;
                }
            } else {
                {
                    androidColor = androidColorBlack;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Applied only on 0x8 or 0x10, matching where these values were read.
            ImageViewUtils.setImageUrl(this.avatarImage, viewModelAvatar);
            this.contentLayout.setOnClickListener(viewModelSetViewModelViewModelOnUserDetailClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.flagText, viewModelFirstBadgeDesc);
            this.iconFrame.setOnClickListener(viewModelSetViewModelViewModelOnUserDetailClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelNickName);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.subtitleText.setTextColor(androidColor);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.iconImage.setVisibility(viewModelZoneTalentViewVISIBLEViewGONE);

        }
    }

    private ItemCareTrackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 4 is the number of local observable slots. The six views that follow are slots 7, 8, 9,
        // 1, 5 and 3, passed in the order the parent constructor takes them.
        super(bindingComponent, root, 4
                , (CheckableButton) bindings[7]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[9]
                , (FrameLayout) bindings[1]
                , (TextView) bindings[5]
                , (ImageView) bindings[3]
        );
        // All bits stay set until invalidateAll below replaces them with 0x10.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tags that mapBindings used to find each view.
        this.rootLayout.setTag(null);
        this.avatarImage = (NiceImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.contentLayout = (LinearLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.flagText = (TextView) bindings[6];
        this.flagText.setTag(null);
        this.iconFrame.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forwards a click, with the clicked view, to onUserDetailClick of the view model set last.
     */
    public static class CareClickListener implements View.OnClickListener {
        private UserHomeItemViewModel viewModel;

        public CareClickListener setViewModel(UserHomeItemViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model, so a row without a model gets no click listener.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onUserDetailClick(arg0);
        }
    }
}
