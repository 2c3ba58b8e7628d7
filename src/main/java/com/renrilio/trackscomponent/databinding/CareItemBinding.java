/*
 * Binds one user list row: it puts a UserItemViewModel's avatar URL and nickname into the row,
 * sends clicks on the nickname text and the check container to the view model's openUserDetail,
 * and shows or hides the status image from the view model's checkable field. Changes are tracked
 * as bits in pendingFlags. setViewModel, onFieldChange and invalidateAll set bits and request a
 * rebind. executeBindings then takes the bits under the lock, clears them, and updates only the
 * views those bits cover. The flag mapping comment above setViewModel lists each bit.
 */
package com.renrilio.trackscomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.trackscomponent.BR;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.viewmodel.UserItemViewModel;

public class CareItemBinding extends CheckItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by resource id instead of by binding tag, and each is mapped to its
     * slot in the bindings array; care_button goes to slot 5, which the private constructor hands
     * to the superclass as the checkbox.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.care_button, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final NiceImageView avatarImage;
    @NonNull
    private final TextView careText;
    // listeners
    @Nullable
    private CareClickListener clickListener;
    // 设置脏标志位
    private long pendingFlags = -1L;

    public CareItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the root for 6 views: tagged views fill slots 0 to 4 and the id-mapped checkbox
        // fills slot 5. No included layouts are resolved because sIncludes is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CareItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the checkable ObservableField
        // and slot 1 for the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (CheckBox) bindings[5]
                , (FrameLayout) bindings[1]
                , (ImageView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (NiceImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.careText = (TextView) bindings[4];
        this.careText.setTag(null);
        this.checkContainer.setTag(null);
        this.statusImage.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Bit 0x4 alone falls inside both the 0x6 and 0x7 masks
            // in executeBindings, so every view is rebound.
            pendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate-all bit, counts as a pending binding.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 数据更新
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for checkable and 1 for the view
        // model. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onCheckedChanged((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onViewModelChanged((UserItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onCheckedChanged(ObservableField<Boolean> object, int fieldId) {
        // Only a whole-object notification (BR._all) sets bit 0x1. Returning true tells the base
        // class a rebind is needed, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                pendingFlags |= (long) 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(UserItemViewModel ViewModel, int fieldId) {
        // The view model follows the same rule with bit 0x2, which covers avatar, nickname,
        // listeners and status visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                pendingFlags |= (long) 2L;
            }
            return true;
        }
        return false;
    }

    // 更新 UI
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        boolean statusVisible0 = false;
        java.lang.String viewModelAvatar = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCheckable = null;
        com.renrilio.trackscomponent.viewmodel.UserItemViewModel viewModel = this.viewModel;
        int statusVisible1 = 0;
        java.lang.String viewModelNickName = null;
        CareClickListener clickListenerJavaLangObjectNull = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Avatar, nickname and listener are read only when the view model itself changed or
            // everything was invalidated. With a null view model they stay null, and those nulls
            // are passed to the views below.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.getAvatar();
                    // One listener instance is kept and reused across rebinds; setValue just
                    // points it at the current view model.
                    if (clickListener == null) {
                        clickListener = new CareClickListener();
                    }
                    clickListenerJavaLangObjectNull = clickListener.setValue(viewModel);
                    // read viewModel.nickName
                    viewModelNickName = viewModel.getNickName();
                }
            }
            if (viewModel != null) {
                // read viewModel.checkable
                viewModelCheckable = viewModel.checkable;
            }
                // Slot 0 is re-registered on every pass, so the binding observes whichever
                // checkable field the current view model holds; a null view model passes null.
                updateRegistration(0, viewModelCheckable);


                // read viewModel.checkable.get()
                java.lang.Boolean viewModelCheckableGet = null;
                if (viewModelCheckable != null) {
                    viewModelCheckableGet = viewModelCheckable.get();
                }


                // safeUnbox turns a missing field or a null value into false, so the status image
                // is hidden in those cases.
                statusVisible0 = ViewDataBinding.safeUnbox(viewModelCheckableGet);
                if((dirtyFlags & 0x7L) != 0) {
                    if(statusVisible0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE. For example, after checkable.set(false)
                // only bit 0x1 is dirty, so the image is hidden while the avatar and nickname are
                // left untouched.
                statusVisible1 = ((statusVisible0) ? (0) : (8));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.renrilio.goskibase.utils.ImageViewUtils.setImageUrl(this.avatarImage, viewModelAvatar);
            this.careText.setOnClickListener(clickListenerJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.careText, viewModelNickName);
            this.checkContainer.setOnClickListener(clickListenerJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.statusImage.setVisibility(statusVisible1);
        }
    }
    // callback impls
    public static class CareClickListener implements android.view.View.OnClickListener{
        private UserItemViewModel value;
        /**
         * Returns null for a null view model, so the views receive no click listener rather than
         * one whose onClick would have no model to call.
         */
        public CareClickListener setValue(UserItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, either the nickname text or the check container, on to the
            // view model.
            this.value.openUserDetail(arg0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.checkable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): viewModel.checkable false
        flag 4 (0x10L): viewModel.checkable true
    flag mapping end*/
    @Override
    public void setViewModel(@Nullable UserItemViewModel ViewModel) {
        // Observes the new view model in slot 1 and drops the previous registration, so its
        // whole-object notifications reach onViewModelChanged.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            pendingFlags |= 0x2L;
        }
        // Tells observers of this binding that the userViewModel variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.userViewModel);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.userViewModel is accepted. Any other id returns false so callers can tell the
        // variable does not belong to this layout.
        if (BR.userViewModel == variableId) {
            setViewModel((UserItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
