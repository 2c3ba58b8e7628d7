/*
 * Binds a UserHeaderViewModel to a header made of a linear layout, a NiceImageView avatar and a
 * text view: avatarUrl is loaded into the avatar through ImageViewUtils.setImageUrl, and subtitle
 * is written into nameView, which is hidden with GONE whenever that text is null or empty. The
 * model is watched in slot 0, avatarUrl in slot 1 and subtitle in slot 2; their changes set bits
 * 0x1, 0x2 and 0x4, and executeBindings uses the masks 0xb and 0xd to redo only the avatar or only
 * the text. invalidateAll sets the sourceless bit 0x8, which both masks contain, to force a full
 * pass.
 */
package com.renrilio.sharecomponent.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.goskibase.utils.ImageViewUtils;
import com.renrilio.sharecomponent.BR;
import com.renrilio.sharecomponent.viewmodel.UserHeaderViewModel;

public class UserInfoBinding extends ShareAvatarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id lookups, all three views come from binding tags at indexes 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public UserInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: the model, avatarUrl and subtitle.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[0]
            , (NiceImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Tags are cleared on all three mapped views once they are captured.
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies both 0xb and 0xd, so avatar and text are both rewritten on
                // the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((UserHeaderViewModel) object, fieldId);
            case 1 :
                // Slot 1 is the avatarUrl field registered in executeBindings; its handler
                // onChangeTitle sets bit 0x2, which only the avatar mask 0xb includes.
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(UserHeaderViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is only in the 0xd mask, so a subtitle change redoes text and visibility without
     * reloading the avatar.
     */
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only userHeaderViewModel; other ids return false.
        if (BR.userHeaderViewModel == variableId) {
            setModel((UserHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable UserHeaderViewModel Model) {
        // Slot 0 is moved to the new model before it is stored, so events from a replaced model no
        // longer mark this binding dirty.
        updateRegistration(0, Model);
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userHeaderViewModel);
        // Bit 0x1 is in both masks, so a new model refreshes avatar and text on the scheduled
        // pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so bits set during binding wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> Avatar = null;
        ObservableField<String> Title = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelect = false;
        UserHeaderViewModel ViewModel = this.viewModel;
        String AvatarGet = null;
        String TitleGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxSelectViewGONEViewVISIBLE = 0;

        // 0xf covers the four source bits; with none set the pass does nothing.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {
                    // read avatar
                    Avatar = ViewModel != null?ViewModel.avatarUrl:null;
                    // Registering slot 1 each time tracks the current model's avatarUrl field, or
                    // nothing for a null model.
                    updateRegistration(1, Avatar);


                    if (Avatar != null) {
                        // read avatar.get()
                        AvatarGet = Avatar.get();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                    // read subtitle
                    Title = ViewModel != null?ViewModel.subtitle:null;
                    // The local named Title holds the subtitle field, registered in slot 2.
                    updateRegistration(2, Title);


                    if (Title != null) {
                        // read subtitle.get()
                        TitleGet = Title.get();
                    }


                    // read android.text.TextUtils.isEmpty(subtitle.get())
                    androidxDatabindingViewDataBindingSafeUnboxSelect = TextUtils.isEmpty(TitleGet);
                // TextUtils.isEmpty is true for both null and the empty string, so a missing
                // model, missing field or blank subtitle all yield GONE, while a subtitle of "abc"
                // yields VISIBLE. The 0x10 and 0x20 bits go only into the local copy, marking
                // which side was taken.
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxSelect) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(subtitle.get()) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxSelectViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxSelect) ? (View.GONE) : (View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null URL reaches setImageUrl when the model or its avatarUrl field is null.
            ImageViewUtils.setImageUrl(this.avatarImage, AvatarGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.nameView, TitleGet);
            // GONE removes nameView from layout, so an empty subtitle takes no space; text and
            // visibility come from the same value read in this pass.
            this.nameView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSelectViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): avatar
        flag 2 (0x4L): subtitle
        flag 3 (0x8L): null
        flag 4 (0x10L): android.text.TextUtils.isEmpty(subtitle.get()) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): android.text.TextUtils.isEmpty(subtitle.get()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
