/*
 * Binds a UserHomeSimpleViewModel to a fan row. It maps nine views from the inflated layout and
 * watches the view model plus two of its observable fields. Each change is recorded as a bit in
 * dirtyFlags. Setters and field callbacks set bits and request a rebind. executeBindings later
 * takes and clears the bits under the lock and updates only the views whose inputs changed, so
 * many changes between frames cost one pass.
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
import com.renrilio.goskibase.viewmodel.UserHomeSimpleViewModel;
import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;

public class MineItemFansBinding extends CheckItemBinding {

    /**
     * Both are null because the row has no included layouts and no extra views looked up by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final NiceImageView avatarView;
    private final LinearLayout followLayout;
    private final TextView fansCountText;
    private final TextView nameText;
    /**
     * Created once and reused; each bind points it at the current view model.
     */
    private MineItemFansBinding.UserClickListener clickListener;

    /**
     * Bit set of pending changes. It starts with every bit set, so nothing is skipped before the
     * first invalidateAll. The bit meanings are listed in the flag mapping at the end.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings collects the root and its tagged views into an array of 9 slots, which the
     * private constructor hands out to fields.
     */
    public MineItemFansBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MineItemFansBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up is the number of observable slots this binding can watch, matching
        // localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (com.renrilio.goskibase.widget.checkbox.CheckableButton) bindings[8]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[3]
        );
        // Each view's mapping tag is cleared once the view is held in a field.
        this.careButton.setTag((Object)null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        this.avatarView = (NiceImageView) bindings[2];
        this.avatarView.setTag((Object)null);
        this.followLayout = (LinearLayout) bindings[4];
        this.followLayout.setTag((Object)null);
        this.fansCountText = (TextView) bindings[6];
        this.fansCountText.setTag((Object)null);
        this.nameText = (TextView) bindings[7];
        this.nameText.setTag((Object)null);
        this.container.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.icon.setTag((Object)null);
         // invalidateAll sets bit 0x8, which every mask in executeBindings includes, so the first
         // pass fills every view.
         setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is handled; any other id returns false so the caller knows
        // it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((UserHomeSimpleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(UserHomeSimpleViewModel ViewModel) {
        // Registering the view model in slot 1 lets its later whole-object notifications reach
        // onViewModelChange.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 reruns the avatar, text and listener work (mask 0xa), the follow state (0xb)
            // and the talent icon (0xe).
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
             // Assigning here instead of or-ing drops other bits. Nothing is lost, because 0x8
             // alone falls inside every mask used when binding.
             this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFansCountChange((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onViewModelChange((UserHomeSimpleViewModel) object, fieldId);
            case 2 :
                return onFollowingChange((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(UserHomeSimpleViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFollowingChange(ObservableField<Boolean> FollowingStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFansCountChange(ObservableField<Integer> fansCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared inside the lock, so changes that arrive during this pass
        // stay set for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelAvatar = null;
        String viewModelFansText = null;
        java.lang.String viewModelFansTextJavaLangStringResourcesGetStringCommonFansCountViewModelFansText = null;
        int followingStatusJavaLangBooleanBooleanViewModelFollowStatusGet = 0;
        boolean zoneTalentJavaLangBooleanBooleanViewModelZoneTalentGet = false;
        int zoneTalentJavaLangBooleanBooleanViewModelZoneTalentGetViewGONEViewVISIBLE = 0;
        UserHomeSimpleViewModel ViewModel = this.viewModel;
        MineItemFansBinding.UserClickListener Contextviewmodel = null;
        ObservableField<Integer> viewModelFollowStatus = null;
        String viewModelNickname = null;
        java.lang.Integer viewModelFollowStatusGet = null;
        ObservableField<Boolean> viewModelZoneTalent = null;
        java.lang.Boolean zoneTalentFields = null;
        java.lang.String viewModelTitle = null;

        // 0xf covers the four input bits; the computing blocks run only if at least one of them is
        // set.
        if ((dirtyFlags & (0xfL << 0)) != 0) {


                // Mask 0xa is bit 0x2 (view model) or 0x8 (full refresh). For example, after
                // setViewModel, 0x2 & 0xa is nonzero, so the avatar, texts and click listener are
                // recomputed. A followStatus change alone (0x1) skips this block.
                if ((dirtyFlags & 0xaL) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.avatar
                        viewModelAvatar = ViewModel.getAvatar();
                        // read ViewModel.fansText
                        viewModelFansText = ViewModel.getFansText();
                        // read ViewModel.Nickname
                        viewModelNickname = ViewModel.getNickName();
                        // read ViewModel.title
                        viewModelTitle = ViewModel.getFirstBadgeDesc();
                    }
                    // With a null view model, Contextviewmodel stays null, and the row and
                    // container listeners are cleared below.
                    if (ViewModel != null) {
                        // read ViewModel::onUserDetailClick
                        Contextviewmodel = (clickListener == null) ? (clickListener = new UserClickListener()) : clickListener;
                        Contextviewmodel = Contextviewmodel.withViewModel(ViewModel);
                    }
                    viewModelFansTextJavaLangStringResourcesGetStringCommonFansCountViewModelFansText
                            = this.fansCountText.getResources().getString(R.string.common_fans_count, viewModelFansText);
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.followStatus
                        viewModelFollowStatus = ViewModel.followStatus;
                    }
                    // Registering slot 0 even with a null field drops any earlier registration, so
                    // a replaced view model's followStatus stops triggering rebinds.
                    updateRegistration(0, viewModelFollowStatus);

                    if (viewModelFollowStatus != null) {
                        // read ViewModel.followStatus.get()
                        viewModelFollowStatusGet = viewModelFollowStatus.get();
                    }
                    followingStatusJavaLangBooleanBooleanViewModelFollowStatusGet
                            = safeUnbox(viewModelFollowStatusGet);
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.ZoneTalent
                        viewModelZoneTalent = ViewModel.zoneTalent;
                    }
                    updateRegistration(2, viewModelZoneTalent);

                    if (viewModelZoneTalent != null) {
                        // read ViewModel.ZoneTalent.get()
                        zoneTalentFields = viewModelZoneTalent.get();
                    }
                    // A null zoneTalent value unboxes to false, which makes the icon GONE.
                    zoneTalentJavaLangBooleanBooleanViewModelZoneTalentGet
                            = safeUnbox(zoneTalentFields);
                    // Bits 0x10 and 0x20 only record the branch taken in this local copy; no later
                    // mask reads them.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(zoneTalentJavaLangBooleanBooleanViewModelZoneTalentGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        zoneTalentJavaLangBooleanBooleanViewModelZoneTalentGetViewGONEViewVISIBLE = ((zoneTalentJavaLangBooleanBooleanViewModelZoneTalentGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Views are written only after all values are read, each group under the same mask that
        // computed its values.
        if ((dirtyFlags & 0xaL) != 0) {

            ImageViewUtils.setImageUrl(this.avatarView, viewModelAvatar);
            this.followLayout.setOnClickListener(Contextviewmodel);
                TextViewBindingAdapter.setText(this.fansCountText, (viewModelFansTextJavaLangStringResourcesGetStringCommonFansCountViewModelFansText));
            TextViewBindingAdapter.setText(this.nameText, viewModelTitle);
            this.container.setOnClickListener(Contextviewmodel);
            TextViewBindingAdapter.setText(this.titleText, viewModelNickname);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.careButton.setChecked(followingStatusJavaLangBooleanBooleanViewModelFollowStatusGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.icon.setVisibility(zoneTalentJavaLangBooleanBooleanViewModelZoneTalentGetViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class UserClickListener implements android.view.View.OnClickListener{
        /**
         * Last view model given to withViewModel; onClick forwards to it.
         */
        private UserHomeSimpleViewModel ViewModel;

        public UserClickListener withViewModel(UserHomeSimpleViewModel ViewModel) {
            this.ViewModel = ViewModel;
            // Returning null lets the caller clear a view's listener with one assignment when
            // there is no view model.
            return (ViewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This runs only after a non-null withViewModel, because the binding attaches this
            // listener only in that case.
            this.ViewModel.onUserDetailClick(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.followStatus
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.ZoneTalent
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.ZoneTalent.get() is false
        flag 5 (0x20L): viewModel.ZoneTalent.get() is true
    flag mapping end*/
}
