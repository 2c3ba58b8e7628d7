/*
 * Binds a follow-list row to a UserHomeItemViewModel. Setters and observable callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings takes a snapshot of the bits, clears
 * them and writes only the views whose masks match. The model is registered under local id 3, and
 * its vip, zoneTalent and followed fields under 1, 2 and 0, so changes to any of them return
 * through onFieldChange. Texts, avatar and click listener change only with the model, the name
 * colour with vip, and the avatarImage visibility with zoneTalent.
 */
package com.renrilio.minecomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

/**
 * Binds a follow list row: avatar, names, fans count, click handling, name colour from isVip and
 * the avatarImage visibility from isTalent.
 */
public class SearchUserItemBinding extends ItemUserBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout root;
    private final NiceImageView avatar;
    private final LinearLayout careContainer;
    private final TextView fansCountText;
    private final TextView nameText2;
    /**
     * Created on the first bind with a non-null model and then reused, so views keep the same
     * listener object across models.
     */
    private SearchUserItemBinding.ClickListener mClickListener;
    /**
     * Dirty bits: 1 = careState, 2 = isVip, 4 = isTalent, 8 = view model, 16 = full rebind. -1
     * marks everything on first bind.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void setViewModel(UserHomeItemViewModel viewModel) {
        // The model is registered under local field id 3, which maps to case 3 in onFieldChange.
        this.updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 8 falls inside masks 24, 27 and 28, so a new model refreshes every bound view.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 16 clears any other bits; 16 is also in masks 24, 27 and 28, so every view
            // is rewritten.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.itemViewModel == variableId) {
            this.setViewModel((UserHomeItemViewModel)variable);
        } else {
            // Unknown ids return false, so the caller knows the variable was not consumed.
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 are careState, isVip and isTalent; id 3 is the view model.
        switch(localFieldId) {
            case 0:
                return this.onChangeFlagB((ObservableField)object, fieldId);
            case 1:
                return this.onChangeSecondFlag((ObservableField)object, fieldId);
            case 2:
                return this.onChangeThirdFlag((ObservableField)object, fieldId);
            case 3:
                // A BR._all notification from the model itself marks bit 8, which gives the same
                // full refresh as replacing the model.
                return this.onChangeViewModel((UserHomeItemViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFlagB(ObservableField<Boolean> FlagB, int fieldId) {
        // Only a BR._all notification marks bit 1; other field ids return false and cause no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeSecondFlag(ObservableField<Boolean> SecondFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeThirdFlag(ObservableField<Boolean> ThirdFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModel(UserHomeItemViewModel UserHomeItemViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1 counts too, so a new row reports pending work until its first bind.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Snapshot and clear under the lock; a change that arrives while binding sets the
            // flags again for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once into a local, so every view in this pass uses the same model.
        UserHomeItemViewModel viewModel = this.viewModel;
        String viewModelFirstBadgeDesc = null;
        SearchUserItemBinding.ClickListener userDetailClickListener = null;
        String viewModelAvatar = null;
        String viewModelFansCount = null;
        String viewModelNickName = null;
        int nameText2TextColor = 0;
        int avatarImageVisibility = 0;
        // Mask 31 covers every tracked source; 24 is model or full rebind, 27 adds isVip and
        // careState, 28 adds isTalent.
        if ((dirtyFlags & 31L) != 0L) {
            if ((dirtyFlags & 24L) != 0L) {
                if (viewModel != null) {
                    // Every model read happens inside mask 24, so a flag-only change (bits 1, 2 or
                    // 4) leaves the text, avatar and listener untouched.
                    viewModelFirstBadgeDesc = viewModel.getFirstBadgeDesc();
                    // One listener is created lazily and reused; bindViewModel only swaps the
                    // model it forwards to.
                    if (this.mClickListener == null) {
                        this.mClickListener = new SearchUserItemBinding.ClickListener();
                    }

                    // With a null model this stays null, so both click targets are cleared rather
                    // than left pointing at an old model.
                    userDetailClickListener = this.mClickListener.bindViewModel(viewModel);
                    viewModelAvatar = viewModel.getAvatar();
                    viewModelFansCount = viewModel.getFansText();
                    viewModelNickName = viewModel.getNickName();
                }

                // This runs outside the null check, so with no model the format argument is null.
                viewModelFansCount = this.fansCountText.getResources().getString(R.string.common_fans_count, viewModelFansCount);
            }

            boolean UtilIsTalent = false;
            if ((dirtyFlags & 27L) != 0L) {
                ObservableField<Boolean> UtilIsVip = null;
                if (viewModel != null) {
                    // vip is reread on bits 1, 2, 8 or 16, as mask 27 allows; a zoneTalent change
                    // alone (bit 4) skips this block.
                    UtilIsVip = viewModel.vip;
                }

                // Moves the isVip observer to the current model's field, or drops it when none is
                // available.
                this.updateRegistration(1, UtilIsVip);
                Boolean UtilIsVipGet = null;
                if (UtilIsVip != null) {
                    UtilIsVipGet = UtilIsVip.get();
                }

                // This local holds the isVip value despite its name; null reads as false.
                UtilIsTalent = safeUnbox(UtilIsVipGet);
                // Records the vip branch in bit 256 (true) or bit 128 (false); bit 128 decides
                // below whether followed is read at all.
                if ((dirtyFlags & 27L) != 0L) {
                    if (UtilIsTalent) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
            }

            boolean vipImageShow = false;
            if ((dirtyFlags & 28L) != 0L) {
                ObservableField<Boolean> UtilIsTalent2 = null;
                if (viewModel != null) {
                    UtilIsTalent2 = viewModel.zoneTalent;
                }

                // Example: setting zoneTalent to true fires case 2 and sets bit 4. Since 4 & 24
                // and 4 & 27 are 0 and 4 & 28 is 4, only this block and the final visibility write
                // run.
                this.updateRegistration(2, UtilIsTalent2);
                Boolean UtilIsTalent2Get = null;
                if (UtilIsTalent2 != null) {
                    UtilIsTalent2Get = UtilIsTalent2.get();
                }

                vipImageShow = safeUnbox(UtilIsTalent2Get);
                if ((dirtyFlags & 28L) != 0L) {
                    if (vipImageShow) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }

                // Example: isTalent true gives VISIBLE; false or null gives GONE, so the view
                // takes no space.
                avatarImageVisibility = vipImageShow ? View.VISIBLE : View.GONE;
            }

            // careState is only observed while the name is not shown as VIP
            ObservableField<Boolean> subtitleCareButtonVisible = null;
            boolean subtitleCareButtonVisibleAnd = false;
            // Bit 128 is set just above only when isVip is false; otherwise careState is neither
            // read nor registered in this pass.
            if ((dirtyFlags & 128L) != 0L) {
                if (viewModel != null) {
                    subtitleCareButtonVisible = viewModel.followed;
                }

                // Once this is registered, a followed change fires case 0 and sets bit 1; 1 & 27
                // is non-zero, so vip is reread and the name colour is written again.
                this.updateRegistration(0, subtitleCareButtonVisible);
                Boolean subtitleCareButtonVisibleGet = null;
                if (subtitleCareButtonVisible != null) {
                    subtitleCareButtonVisibleGet = subtitleCareButtonVisible.get();
                }

                subtitleCareButtonVisibleAnd = safeUnbox(subtitleCareButtonVisibleGet);
                if ((dirtyFlags & 128L) != 0L) {
                    if (subtitleCareButtonVisibleAnd) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
            }

            // VIP names show orange, others black.
            if ((dirtyFlags & 27L) != 0L) {
                // UtilIsTalent stays false when mask 27 does not match, but the colour is only
                // computed and written under that same mask.
                if (UtilIsTalent) {
                    nameText2TextColor = getColorFromResource(this.nameText, R.color.common_colorOrange);
                } else {
                    nameText2TextColor = getColorFromResource(this.nameText, R.color.black);
                }
            }
        }

        // The avatar, the click listeners and all text are touched only on a model change or full
        // rebind.
        if ((dirtyFlags & 24L) != 0L) {
            // These six writes use values read only in the mask-24 block above and otherwise hold
            // null defaults, which is why they share that mask.
            ImageViewUtils.setImageUrl(this.avatar, viewModelAvatar);
            this.careContainer.setOnClickListener(userDetailClickListener);
            TextViewBindingAdapter.setText(this.fansCountText, viewModelFansCount);
            TextViewBindingAdapter.setText(this.nameText2, viewModelFirstBadgeDesc);
            this.contentFrame.setOnClickListener(userDetailClickListener);
            TextViewBindingAdapter.setText(this.nameText, viewModelNickName);
        }

        if ((dirtyFlags & 27L) != 0L) {
            // The default 0 in nameText2TextColor never reaches the view, because this write uses
            // the mask that computed it.
            this.nameText.setTextColor(nameText2TextColor);
        }

        if ((dirtyFlags & 28L) != 0L) {
            // Visibility is written only under mask 28, so a vip-only change leaves it as it was.
            this.avatarImage.setVisibility(avatarImageVisibility);
        }

    }

    public SearchUserItemBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots, 0 to 8: slots 0 to 7 come from layout binding tags and slot 8 from the
        // care_button id in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SearchUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine views are mapped; the base class receives care_button at slot 8 plus the avatar
        // layout, name text and avatar image.
        super(bindingComponent, root, 4, (CheckableButton)bindings[8], (FrameLayout)bindings[1], (TextView)bindings[5], (ImageView)bindings[3]);
        this.root = (RelativeLayout)bindings[0];
        // Clears the tags mapBindings used to locate each view.
        this.root.setTag(null);
        this.avatar = (NiceImageView)bindings[2];
        this.avatar.setTag(null);
        this.careContainer = (LinearLayout)bindings[4];
        this.careContainer.setTag(null);
        this.fansCountText = (TextView)bindings[6];
        this.fansCountText.setTag(null);
        this.nameText2 = (TextView)bindings[7];
        this.nameText2.setTag(null);
        this.contentFrame.setTag(null);
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        this.setRootTag(root);
        // Sets bit 16 and schedules the first bind.
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // care_button gets slot 8 and is passed to the base class; it has no bound expression
        // here.
        sViewsWithIds.put(R.id.care_button, 8);
    }

    public static class ClickListener implements android.view.View.OnClickListener {
        private UserHomeItemViewModel viewModel;

        /**
         * Returning null for a null model lets callers clear a view's click listener.
         */
        public ClickListener bindViewModel(UserHomeItemViewModel viewModel) {
            // Overwrites the target, so every view already holding this listener now forwards
            // clicks to the newest model.
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Only reachable after bindViewModel returned this, so the model is non-null here.
            this.viewModel.onUserDetailClick(view);
        }
    }
}
