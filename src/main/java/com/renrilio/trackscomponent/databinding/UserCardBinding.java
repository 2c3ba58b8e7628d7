/*
 * Binds a user card layout to a UserHomeViewModel: it looks up nine views once, observes the model
 * and its self and showFollow fields, and on each rebind copies the avatar, nickname, fans count,
 * badge text and a click handler into the views. Changes are recorded as dirty bits under a lock
 * (1 for slot 0, 2 for the model, 4 for showFollow, 8 for a full refresh). executeBindings then
 * redraws only the view groups whose mask shares a bit with the pending flags. The constructor
 * calls invalidateAll, so the first pass fills every view.
 */
package com.renrilio.trackscomponent.databinding;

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
import com.renrilio.goskibase.widget.checkbox.CheckableButton;
import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.UserHomeViewModel;

public class UserCardBinding extends TracksCheckableBinding  {

    /**
     * Both stay null because the layout has no included layouts and no id-only views, so
     * mapBindings finds all nine views by their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    private final RelativeLayout rootLayout;
    private final NiceImageView avatarImage;
    private final LinearLayout actionLayout;
    private final TextView nicknameText;
    private final TextView fansCountText;
    private final TextView signatureText;
    private long dirtyFlags = -1L;
    /**
     * Created lazily in executeBindings and reused on later passes, so a rebind rebinds one
     * instance instead of allocating a new listener.
     */
    private UserClickListener clickListener;

    static{
        sIncludes = null;
        sViewsWithIds = null;
    }

    public UserCardBinding(DataBindingComponent bindingComponent, View view){
        // mapBindings walks the inflated tree and returns a 9-element array indexed by binding
        // tag, which the private constructor unpacks.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Only whole-object notifications (BR._all) mark the model dirty; a change reported under a
     * specific property id returns false and triggers no rebind.
     */
    private boolean onChangeUser(UserHomeViewModel User, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 2L;
                }
            return true;
        }
        return false;
    }
    /**
     * Handles local slot 0, which executeBindings registers to viewModel.self; ObservableField.set
     * notifies with BR._all, so setting that field raises bit 1, and only the 0xb group
     * (checkButton visibility) is redrawn.
     */
    private boolean onChangeHideFlag(ObservableField<Boolean> HideFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 1L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 matches mask 0xe but neither 0xa nor 0xb, so a showFollow set redraws only iconImage's
     * visibility.
     */
    private boolean onChangeShowFlag(ObservableField<Boolean> ShowFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 4L;
                }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (this.dirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 8;
            }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 for viewModel.self, 1 for the model, 2
        // for showFollow; the casts assume those types.
        switch(localFieldId) {
            case 0:{
                return onChangeHideFlag((ObservableField<Boolean>)object, fieldId); 
            }
            case 1:{
                return onChangeUser((UserHomeViewModel)object, fieldId); 
            }
            case 2:{
                return onChangeShowFlag((ObservableField<Boolean>)object, fieldId); 
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.item is accepted; any other id returns false so the caller knows the value was
        // not taken, and a value of another type under BR.item throws ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setViewModel((UserHomeViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(UserHomeViewModel viewModel) {
        // Moves slot 1's observation to the new model, or drops it for null, so that later
        // notifications reach onChangeUser.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
                // Bit 2 lies inside all three inner masks, so a new model refreshes every bound
                // view on the next pass.
                this.dirtyFlags |= 2L;
            }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags inside the lock means a change arriving while views
        // update sets fresh bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelNickName = null;
        ObservableField<java.lang.Boolean> self = null;
        java.lang.String fansCountTextResourcesGetStringRStringCommonFansCountViewModelFansText = null;
        java.lang.Boolean viewModelShowFollow = null;
        java.lang.String viewModelBadgeDesc = null;
        ObservableField<java.lang.Boolean> showFollow = null;
        UserClickListener viewModelOpenUserDetailAndroidViewViewOnClickListener = null;
        int showFollowViewVISIBLEViewGONE = 0;
        UserClickListener viewModelOpenUserDetailAndroidViewViewOnClickListener1 = null;
        int selfViewGONEViewVISIBLE = 0;
        UserHomeViewModel viewModel = this.mViewModel;
        java.lang.String viewModelFansText = null;
        java.lang.String viewModelAvatar = null;
        java.lang.Boolean viewModelSelf = null;

        // Example: flags 0x4 fail 0xa and 0xb but pass 0xe, so only showFollow is read and only
        // iconImage changes.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                    // With a null model these values stay null, yet the fans string below is still
                    // formatted, with a null argument.
                    if(viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.getAvatar();
                        // read viewModel.fansText
                        viewModelFansText = viewModel.getFansText();
                        // read viewModel.nickName
                        viewModelNickName = viewModel.getNickName();
                        // read viewModel.badgeDesc
                        viewModelBadgeDesc = viewModel.getBadgeDesc();

                        // read (viewModel)::openUserDetail
                        viewModelOpenUserDetailAndroidViewViewOnClickListener = this.clickListener;
                        // bind returns the cached listener only for a non-null model; for a null
                        // model the value stays null.
                        if (viewModelOpenUserDetailAndroidViewViewOnClickListener == null) {
                            viewModelOpenUserDetailAndroidViewViewOnClickListener = new UserClickListener();
                            this.clickListener = viewModelOpenUserDetailAndroidViewViewOnClickListener;
                        }
                        viewModelOpenUserDetailAndroidViewViewOnClickListener1 = viewModelOpenUserDetailAndroidViewViewOnClickListener.bind(viewModel);
                    }

                // read @string/common_fans_count
                fansCountTextResourcesGetStringRStringCommonFansCountViewModelFansText = fansCountText.getResources().getString(R.string.common_fans_count, viewModelFansText);
            }
            if ((dirtyFlags & 0xbL) != 0) {
                    if(viewModel != null) {
                        // read viewModel.self
                        self = viewModel.self;
                    }
                // Runs even when self is null, so observation moves off a field of an earlier
                // model and onto the current one.
                updateRegistration(0, self);


                if ((dirtyFlags & 0xbL) != 0) {

                        // A null field or value unboxes to false, so checkButton stays VISIBLE and
                        // only an explicit true hides it.
                        if(self != null) {
                            // read viewModel.self.get()
                            viewModelSelf = self.get();
                        }
                        if((dirtyFlags & 0xbL) != 0) {
                            if(ViewDataBinding.safeUnbox(viewModelSelf)) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                        // read safeUnbox(viewModel.self.get()) ? View.GONE : View.VISIBLE
                        selfViewGONEViewVISIBLE = ((ViewDataBinding.safeUnbox(viewModelSelf)) ? (View.GONE) : (View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if(viewModel != null) {
                        // read viewModel.showFollow
                        showFollow = viewModel.showFollow;
                    }
                // Re-registers slot 2 to the current showFollow field, or clears it when the model
                // or field is null.
                updateRegistration(2, showFollow);


                if ((dirtyFlags & 0xeL) != 0) {

                        // Here null unboxes to false as well, so iconImage is GONE unless
                        // showFollow holds true, the opposite default to self.
                        if(showFollow != null) {
                            // read viewModel.showFollow.get()
                            viewModelShowFollow = showFollow.get();
                        }
                        if((dirtyFlags & 0xeL) != 0) {
                            if(ViewDataBinding.safeUnbox(viewModelShowFollow)) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                        // read safeUnbox(viewModel.showFollow.get()) ? View.VISIBLE : View.GONE
                        showFollowViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(viewModelShowFollow)) ? (View.VISIBLE) : (View.GONE));
                }
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {
            this.checkButton.setVisibility(selfViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ImageViewUtils.setImageUrl(this.avatarImage, viewModelAvatar);
            // actionLayout and container share one listener that opens user detail; a null
            // listener from a null model clears both click handlers.
            this.actionLayout.setOnClickListener(viewModelOpenUserDetailAndroidViewViewOnClickListener1);
            TextViewBindingAdapter.setText(this.nicknameText, viewModelNickName);
            TextViewBindingAdapter.setText(this.fansCountText, fansCountTextResourcesGetStringRStringCommonFansCountViewModelFansText);
            TextViewBindingAdapter.setText(this.signatureText, viewModelBadgeDesc);
            this.container.setOnClickListener(viewModelOpenUserDetailAndroidViewViewOnClickListener1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.iconImage.setVisibility(showFollowViewVISIBLEViewGONE);
        }
    }
    private UserCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches observation slots 0 to 2; the array indexes come from
        // mapBindings.
        super(bindingComponent, root, 3
            , (CheckableButton) bindings[4], (FrameLayout) bindings[1], (ImageView) bindings[3]
            );
        this.checkButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (NiceImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.actionLayout = (LinearLayout) bindings[5];
        this.actionLayout.setTag(null);
        this.nicknameText = (TextView) bindings[6];
        this.nicknameText.setTag(null);
        this.fansCountText = (TextView) bindings[7];
        this.fansCountText.setTag(null);
        this.signatureText = (TextView) bindings[8];
        this.signatureText.setTag(null);
        this.container.setTag(null);
        this.iconImage.setTag(null);
        // setRootTag links this binding to its root view, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * bind returns null for a null model, so any listener that gets installed always holds a model
     * when onClick runs.
     */
    public static class UserClickListener implements android.view.View.OnClickListener{
        private UserHomeViewModel viewModel;
        public UserClickListener bind(UserHomeViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null ? null : this);
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.openUserDetail(arg0);
        }
    }
}
